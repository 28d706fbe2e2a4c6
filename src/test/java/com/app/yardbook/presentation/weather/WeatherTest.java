/*
 * Drives the Weather screen end to end against the stub weather service. It opens the screen from
 * the navigation drawer for a saved region, checks the forecast shown, then changes the service's
 * data before a refresh and before a new region is typed into the region dialog. serviceHolds
 * builds a forecast JSON and post sends it to the stub's forecastrss endpoint, so the answer the
 * app gets differs between steps. tearDown posts the Austin entry of stubs/server/weather.json
 * back so the next test starts from the seeded forecast. Waits use idle and idleUntil, which run
 * the main looper while background loads finish.
 */
package com.app.yardbook.presentation.weather;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.framework.shared.network.BaseUrls;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.testutil.AppDriver;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Weather screen from the drawer: the saved region's forecast from the weather service, a
 * refresh, and changing the region.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        // Leaves the access token and profile that a finished login would leave, so MainActivity
        // opens signed in.
        AppDriver.storeSignedInUser();
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    /** The stub server lives as long as the test run: Austin gets its forecast of weather.json back. */
    @After
    public void tearDown() throws Exception {
        // post still works after AppDriver.tearDown because the stub server outlives each test.
        AppDriver.tearDown();
        // Only regions whose location.city is Austin are posted back, so a forecast the test gave
        // another city, such as Denver, stays on the server.
        for (JsonElement region : new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/weather.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("regions")) {
            if (region.getAsJsonObject().getAsJsonObject("location").get("city").getAsString().equals("Austin")) {
                post(region.toString());
            }
        }
    }

    /** Gives the weather service a region's forecast, as its data would change. */
    private static void serviceHolds(String city, String region, int temperature, String text, int code) throws Exception {
        // Ten daily entries, each with low = temperature - 15 and high = temperature + 3; for 91
        // that gives low 76 and high 94.
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // A comma goes before every entry but the first, so the joined array is valid JSON.
            days.append(i == 0 ? "" : ",").append("{\"low\":").append(temperature - 15).append(",\"high\":")
                    .append(temperature + 3).append(",\"text\":\"").append(text).append("\",\"code\":").append(code).append('}');
        }
        // city, region and text are pasted in as they are, so they must not contain quotes or
        // backslashes or the JSON breaks.
        String json = "{\"location\":{\"city\":\"" + city + "\",\"region\":\"" + region + "\",\"country\":\"United States\","
                + "\"timezone_id\":\"UTC\"},\"current_observation\":{\"wind\":{\"speed\":7.0},\"atmosphere\":{\"humidity\":40},"
                + "\"condition\":{\"text\":\"" + text + "\",\"code\":" + code + ",\"temperature\":" + temperature + "}},"
                + "\"forecasts\":[" + days + "]}";
        post(json);
    }

    private static void post(String json) throws Exception {
        // The base URL comes from a system property, and forecastrss is appended to it; if the
        // property is unset, the text "null" is concatenated and the URL cannot be built.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BaseUrls.WEATHER_URL_PROPERTY) + "forecastrss").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than 201 fails the test, in tearDown as well as in a test step.
        assertEquals(201, connection.getResponseCode());
    }

    @Test
    public void theSavedRegionsWeatherIsShownRefreshedAndTheRegionChanged() throws Exception {
        // The region is saved before the activity is built, so the fragment opens on Austin.
        new AppPreferences(app()).setWeatherRegion("Austin, TX");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_weather, 0);
        idle(100);
        WeatherFragment fragment = (WeatherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // idleUntil gives the load up to 30 seconds before failing with a timeout.
        idleUntil(() -> screenText(fragment.getView()).contains("Austin, United States"));

        String shown = screenText(fragment.getView());
        // Passing the whole screen text as the message shows what was on screen if either value is
        // missing.
        assertTrue(shown, shown.contains("78\u00B0F") && shown.contains("Partly Cloudy"));
        assertEquals(5, ((LinearLayout) fragment.getView().findViewById(R.id.layoutDays)).getChildCount());

        // The service's data changes before the refresh, so 91°F can only appear if the refresh
        // fetches again.
        serviceHolds("Austin", "TX", 91, "Sunny", 32);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        idleUntil(() -> screenText(fragment.getView()).contains("91\u00B0F"));
        // The service now holds ten days, but the screen still shows five rows.
        assertEquals(5, ((LinearLayout) fragment.getView().findViewById(R.id.layoutDays)).getChildCount());

        // Denver's forecast is given to the service before the region changes, so the lookup after
        // the dialog can find it.
        serviceHolds("Denver", "CO", 55, "Cloudy", 26);
        fragment.getView().findViewById(R.id.tvLocation).performClick();
        idle(100);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText region = dialog.findViewById(R.id.editText);
        // The dialog starts filled with the saved region.
        assertEquals("Austin, TX", region.getText().toString());
        region.setText("Denver");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> screenText(fragment.getView()).contains("Denver, United States"));

        assertTrue(screenText(fragment.getView()).contains("55\u00B0F"));
        // The region is stored exactly as typed, without a state.
        assertEquals("Denver", new AppPreferences(app()).getWeatherRegion());
    }
}
