/*
 * Calls the weather API built by WeatherInjection with a region string, the same way the weather
 * screen does. For a known region it checks the city and that there are seven forecast days, dated
 * from today in that region's time zone. For a region the service does not know, it checks that
 * the call fails with HTTP 404.
 */
package com.app.yardbook.framework.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import com.app.yardbook.models.weather.WeatherInfo;
import com.app.yardbook.testutil.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * The weather screen's call: WeatherInjection's WeatherApi with the region the user typed (the
 * screen's own test shows a forecast; this one the dating of its days and the unknown region).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    @Test
    public void theForecastDaysStartTodayInTheRegionAndAnUnknownRegionIsAnError() throws Exception {
        WeatherApi api = WeatherInjection.provideYahooWeatherApi(RuntimeEnvironment.getApplication());

        WeatherInfo info = api.getWeather(new WeatherApi.ParamBuilder().buildParams("austin,tx")).blockingFirst();

        assertEquals("Austin", info.getCity());
        assertEquals(7, info.getDays().size());
        // Today is taken in the America/Chicago zone, not the JVM's zone. Near midnight the two
        // zones can fall on different days, and the first forecast day has to match the region's
        // date.
        LocalDate today = LocalDate.now(ZoneId.of("America/Chicago"));
        // Day names are compared as short English names in Locale.US, so the forecast's day field
        // is expected in that form.
        assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US), info.getDays().get(0).getDay());
        assertEquals(today.plusDays(1).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US), info.getDays().get(1).getDay());

        // blockingFirst rethrows the Retrofit HttpException for a non-2xx answer. If the call
        // returns normally instead, fail ends the test.
        try {
            api.getWeather(new WeatherApi.ParamBuilder().buildParams("Nowhere")).blockingFirst();
            fail("a forecast was served for a region the service doesn't have");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
