package com.app.yardbook.framework.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.app.yardbook.models.weather.WeatherInfo;
import com.app.yardbook.testutil.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * The weather screen's call: WeatherInjection's WeatherApi with the region the user typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherApiTest {

    @Test
    public void theForecastOfAKnownRegionIsReadAndAnUnknownRegionIsAnError() throws Exception {
        TestServer.start();
        WeatherApi api = WeatherInjection.provideYahooWeatherApi(RuntimeEnvironment.getApplication());

        WeatherInfo info = api.getWeather(new WeatherApi.ParamBuilder().buildParams("Austin, TX")).blockingFirst();

        assertEquals("Austin", info.getCity());
        assertEquals("United States", info.getCountry());
        assertEquals(30, info.getCondition().getCode());
        assertEquals(78, info.getCondition().getTemperature());
        assertEquals(58, info.getAtmosphere().getHumidityInPercent());
        assertEquals(7, info.getDays().size());
        assertEquals(LocalDate.now(ZoneId.of("America/Chicago")).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US),
                info.getDays().get(0).getDay());
        assertEquals(81, info.getDays().get(0).getHighTemperature());

        try {
            api.getWeather(new WeatherApi.ParamBuilder().buildParams("Nowhere")).blockingFirst();
            fail("a forecast was served for a region the service doesn't have");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
