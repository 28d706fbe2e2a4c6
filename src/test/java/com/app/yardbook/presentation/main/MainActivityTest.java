/*
 * Robolectric tests that check the main screen's behaviour through the same paths a user would
 * take: drawer taps, dialog buttons, the back key, and events posted on the EventBus. Before each
 * test a signed-in user is stored through AppDriver and the last sync date is set to now. Each
 * test then builds a MainActivity with start() and reads results from shadows, stored preferences,
 * Hawk, the database or the server. editProfile rewrites the stored user JSON in place. The change
 * only reaches the screen when something reads the user again, such as a new start() or a
 * SyncService callback, so each test edits the profile before that read.
 */
package com.app.yardbook.presentation.main;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.R;
import com.app.yardbook.models.managers.ReviewDialogHandler;
import com.app.yardbook.presentation.calculator.CalculatorsActivity;
import com.app.yardbook.presentation.customer.CustomersFragment;
import com.app.yardbook.presentation.expense.ExpensesFragment;
import com.app.yardbook.presentation.job.JobsFragment;
import com.app.yardbook.presentation.login.LogInActivity;
import com.app.yardbook.presentation.property.PropertiesFragment;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.sync.SettingsFragment;
import com.app.yardbook.presentation.sync.SyncFragment;
import com.app.yardbook.presentation.timeclock.TimeClockFragment;
import com.app.yardbook.presentation.weather.WeatherFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.testutil.AppDriver;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs: the drawer, settings and language, logout, the outside links, leaving
 * the app, the version block, the review prompt and error reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Access token of the stored user. The review test sends it to the server's "me" endpoint to
     * read back that user's record.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        token = AppDriver.storeSignedInUser();
        // Stores the current time as the last sync date, so each test starts with a recent sync on
        // record. The logout test checks that this value drops back to 0.
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    private MainActivity start() {
        // setup() drives the activity through create, start, resume and visible. idle(100) then
        // lets posted work run, so the drawer and the first fragment exist before any assertion.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    /**
     * Parses the stored user as a JSON object, lets the consumer change it in place, and writes
     * the result back. This expects getUserJson to hold an object, which storeSignedInUser
     * provides.
     */
    private static void editProfile(Consumer<JsonObject> edit) {
        AppPreferences preferences = new AppPreferences(app());
        JsonObject profile = new JsonParser().parse(preferences.getUserJson()).getAsJsonObject();
        edit.accept(profile);
        preferences.setUserJson(profile.toString());
    }

    private static void select(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Runs the drawer item as if it were tapped. The idle that follows lets the fragment
        // transaction or activity start complete.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle(100);
    }

    private static Fragment shown(MainActivity activity) {
        // frameLayout holds whichever screen the drawer last opened. The lookup returns null if no
        // fragment is attached there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static AlertDialog latestDialog() {
        // This is the most recently created dialog. The cast assumes an AndroidX AlertDialog and
        // fails with ClassCastException for any other kind.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof JobsFragment);

        // items and screens are parallel arrays: selecting items[i] must show screens[i]. For
        // example, i = 0 taps nav_weather and expects WeatherFragment. The list ends on nav_jobs,
        // which checks that the start screen can be reached again.
        int[] items = {R.id.nav_weather, R.id.nav_time_clock, R.id.nav_customers, R.id.nav_properties,
                R.id.nav_expenses, R.id.nav_sync, R.id.nav_jobs};
        Class<?>[] screens = {WeatherFragment.class, TimeClockFragment.class, CustomersFragment.class,
                PropertiesFragment.class, ExpensesFragment.class, SyncFragment.class, JobsFragment.class};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            assertEquals(screens[i], shown(activity).getClass());
        }

        // The calculators item starts a separate activity instead of swapping the fragment, so the
        // test reads the next started intent.
        select(activity, R.id.nav_calculators);
        assertEquals(CalculatorsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Settings is reached only through the button in the drawer's first header view, not
        // through a menu item.
        navigationView.getHeaderView(0).findViewById(R.id.btnSettings).performClick();
        idle(100);
        assertTrue(shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void theDrawerShowsCustomersPropertiesAndExpensesOnlyToWhoMayUseThem() {
        // Each start() builds a new activity that reads the profile again. This is how each menu
        // below reflects the edit made just before it.
        Menu full = ((NavigationView) start().findViewById(R.id.navigationView)).getMenu();
        assertTrue(full.findItem(R.id.nav_customers).isVisible());
        assertTrue(full.findItem(R.id.nav_properties).isVisible());
        assertTrue(full.findItem(R.id.nav_expenses).isVisible());

        // With role "Limited Access", the customers and properties items are hidden but expenses
        // stays visible.
        editProfile(profile -> profile.addProperty("role_type", "Limited Access"));
        Menu limited = ((NavigationView) start().findViewById(R.id.navigationView)).getMenu();
        assertFalse(limited.findItem(R.id.nav_customers).isVisible());
        assertFalse(limited.findItem(R.id.nav_properties).isVisible());
        assertTrue(limited.findItem(R.id.nav_expenses).isVisible());

        // With role "Admin" but an empty permissions array, customers is visible and expenses is
        // hidden. This shows the expenses item depends on the permissions list, not on the role
        // alone.
        editProfile(profile -> {
            profile.addProperty("role_type", "Admin");
            profile.add("permissions", new JsonArray());
        });
        Menu noExpenses = ((NavigationView) start().findViewById(R.id.navigationView)).getMenu();
        assertTrue(noExpenses.findItem(R.id.nav_customers).isVisible());
        assertFalse(noExpenses.findItem(R.id.nav_expenses).isVisible());
    }

    /** Drawer header → Settings → Language → the given entry; returns the restarted main screen. */
    private static MainActivity chooseLanguage(MainActivity activity, int index) {
        // Settings replaces the fragment in frameLayout, so shown() at the next step returns the
        // settings screen whose language row is clicked.
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        navigationView.getHeaderView(0).findViewById(R.id.btnSettings).performClick();
        idle(100);
        shown(activity).getView().findViewById(R.id.layoutLanguage).performClick();
        ListView languages = latestDialog().getListView();
        // performItemClick needs a row view, so the test takes it from the adapter. Both the
        // position and the id are the given index.
        languages.performItemClick(languages.getAdapter().getView(index, null, languages), index, index);

        // Choosing a language must start a new MainActivity and finish the current one.
        // Robolectric only records the started intent, so the test builds the restarted screen
        // from that intent itself.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle(100);
        return restarted;
    }

    /** The drawer's first and last items, the jobs screen's title and empty text, the logout question. */
    private static String shownTexts(MainActivity activity) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        View jobs = shown(activity).getView();
        TextView noJobs = jobs.findViewById(R.id.tvNoJobs);
        // Waits until the empty-jobs text is visible, so its text is final before it is read.
        idleUntil(() -> noJobs.isShown());
        // This opens the logout question and leaves it open. A caller has to dismiss it, as the
        // Spanish case does with the negative button.
        select(activity, R.id.nav_logout);
        AlertDialog logout = latestDialog();
        return menu.findItem(R.id.nav_jobs).getTitle() + " | " + menu.findItem(R.id.nav_logout).getTitle() + " | "
                + ((TextView) jobs.findViewById(R.id.title)).getText() + " | " + noJobs.getText() + " | "
                + ((TextView) logout.findViewById(android.R.id.message)).getText() + " | "
                + logout.getButton(DialogInterface.BUTTON_POSITIVE).getText();
    }

    @Test
    public void choosingALanguageShowsTheScreensInItAndEnglishComesBack() {
        // Index 1 in the language list is expected to store "es" and index 0 to store "en".
        MainActivity spanish = chooseLanguage(start(), 1);
        assertEquals("es", new AppPreferences(app()).getLanguage());
        assertEquals("Trabajos | Cerrar sesión | Trabajos | No hay trabajos para este día | ¿Realmente desea cerrar"
                + " sesión? Se perderán los datos que aún no se hayan sincronizado. | Aceptar", shownTexts(spanish));
        // Pressing the negative button dismisses the logout question without logging out, so the
        // next language change starts from a signed-in screen.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        MainActivity english = chooseLanguage(spanish, 0);
        assertEquals("en", new AppPreferences(app()).getLanguage());
        assertEquals("Jobs | Log out | Jobs | No jobs for this day | Do you really want to log out? Data not yet"
                + " synced will be lost. | OK", shownTexts(english));
    }

    @Test
    public void logOutClearsEverythingAndGoesBackToLogin() {
        MainActivity activity = start();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // An alarm is scheduled once the main screen starts. Logout must cancel it, which is
        // checked afterwards.
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        // Adds one sync_history row, so an empty table afterwards proves that logout deletes local
        // data.
        BribedorApp.getInstance().getDatabase().execSQL(
                "INSERT INTO sync_history (start_time, finish_time, sync_status) VALUES (1, 2, 2)");

        select(activity, R.id.nav_logout);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(SyncService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // After logout the user JSON may be either null or empty; both count as cleared.
        assertTrue(new AppPreferences(app()).getUserJson() == null || new AppPreferences(app()).getUserJson().isEmpty());
        assertEquals(0, new AppPreferences(app()).getLastSyncDate());
        // The access token lives in Hawk. The default "" stands in when the key is missing, so a
        // deleted token and an empty one both pass.
        assertTrue(Hawk.get("access_token", "").isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(BribedorApp.getInstance().getDatabase(), "sync_history"));
        assertEquals(LogInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreFeaturesOpensTheWebsite() {
        MainActivity activity = start();

        select(activity, R.id.nav_more_features);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected address is compared as a whole string, so the scheme, host and path must
        // all match.
        assertEquals("https://www.lawnplanner.example/users/sign_in", browser.getDataString());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheApp() {
        MainActivity activity = start();

        // The first back press only shows the "press back again" toast and does not finish the
        // activity. A second press after one second, inside the three-second window, does finish
        // it.
        activity.onBackPressed();
        assertEquals(app().getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOutdatedVersionIsBlockedUntilTheMinimumIsMet() {
        MainActivity activity = start();
        // The service is built directly so the test can call onUserReceived without a real sync.
        // The profile is then given a minimum app version above the installed one.
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        editProfile(profile -> profile.addProperty("min_android_app_version", 1000));

        // getSavedUser reads the edited profile, which carries the new minimum version.
        service.onUserReceived(BribedorApp.getInstance().getSavedUser());
        idle(100);
        android.app.AlertDialog block = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(block.isShowing());
        assertEquals(app().getString(R.string.block_dialog_message), shadowOf(block).getMessage().toString());
        // The dialog cannot be cancelled, so the back key cannot get past the block.
        assertFalse(shadowOf(block).isCancelable());

        // Lowering the minimum to 1 and delivering the user again must hide the same dialog
        // instance the test is still holding.
        editProfile(profile -> profile.addProperty("min_android_app_version", 1));
        service.onUserReceived(BribedorApp.getInstance().getSavedUser());
        idle(100);
        assertFalse(block.isShowing());
    }

    @Test
    public void anAdminIsAskedToRateTheAppAndTheAnswerReachesTheServer() throws Exception {
        MainActivity activity = start();
        AppPreferences preferences = new AppPreferences(app());
        // The install time is set 31 days back and the last prompt 8 days back, so the prompt's
        // timing conditions are met when the handler is called.
        preferences.setAppInstalledTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31));
        preferences.setLastPromptedTimeForReviewDialog(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));

        ReviewDialogHandler.getInstance().showEnjoyingBribedorDialogIfNeeded(activity);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The first positive button answers the enjoyment question. The second accepts the rating
        // request, which starts the store intent.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.app.yardbook", store.getDataString());
        // The server record is updated in the background, so the test polls "me" as the stored
        // user until google_reviewed_date is no longer null. A failed request is rethrown as an
        // AssertionError.
        idleUntil(() -> {
            try {
                return !AppDriver.api("GET", "me", null, token).contains("\"google_reviewed_date\":null");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void postedErrorsReachCrashReporting() {
        start();
        IllegalStateException error = new IllegalStateException("saving failed");

        // The activity is expected to log a posted ErrorEvent under the crash-reporting tag at
        // ERROR level, carrying the same throwable.
        EventBus.getDefault().post(new ErrorEvent(error));

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            // The test compares the exception by identity (==), so a wrapped or copied exception
            // would not count as reported.
            reported |= item.type == Log.ERROR && item.throwable == error;
        }
        assertTrue(reported);
    }
}
