package com.app.yardbook.framework.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.yardbook.models.weather.WeatherInfo;
import com.app.yardbook.testutil.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The weather screen's call, as WeatherFragment makes it, against the stub weather service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherInjectionTest {

    private WeatherApi weatherApi;

    @Before
    public void startServer() throws Exception {
        TestServer.start();
        weatherApi = WeatherInjection.provideYahooWeatherApi(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRegionsForecastIsRead() {
        WeatherInfo weather = weatherApi.getWeather(new WeatherApi.ParamBuilder().buildParams("Austin, TX")).blockingFirst();

        assertEquals("Austin", weather.getCity());
        assertEquals("United States", weather.getCountry());
        assertEquals(78, weather.getCondition().getTemperature());
        assertEquals("Partly Cloudy", weather.getCondition().getText());
        assertEquals(58, weather.getAtmosphere().getHumidityInPercent());
        assertEquals(9.0, weather.getWind().getSpeed(), 0);
        assertTrue(weather.getDays().size() >= 6);
        assertEquals(81, weather.getDays().get(0).getHighTemperature());
        assertEquals(62, weather.getDays().get(0).getLowTemperature());
        assertNotNull(weather.getDays().get(0).getDay());
    }
}
