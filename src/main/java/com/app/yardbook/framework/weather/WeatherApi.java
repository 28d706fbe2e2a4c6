/*
 * Declares a Retrofit interface for GET calls to the forecastrss path, each returning the parsed
 * WeatherInfo as an Observable, with ParamBuilder producing the query map both variants take.
 */
package com.app.yardbook.framework.weather;

import com.app.yardbook.models.weather.WeatherInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface WeatherApi {

    String BASE_URL = "https://weather-ydn-yql.media.yahoo.com/";
    String CLIENT_ID = "YOUR_CLIENT_ID";
    String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    String YAHOO_APP_ID = "YOUR_YAHOO_APP_ID";

    @Headers({
            "Content-Type: application/json",
            "Yahoo-App-Id: " + YAHOO_APP_ID
    })
    @GET("forecastrss")
    Observable<WeatherInfo> getWeather(
            @QueryMap Map<String, String> param);

    /**
     * Same request as above plus a caller-supplied Authorization header sent along with the fixed
     * Content-Type and app-id headers.
     */
    @Headers({
            "Content-Type: application/json",
            "Yahoo-App-Id: " + YAHOO_APP_ID
    })
    @GET("forecastrss")
    Observable<WeatherInfo> getWeather(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> param);


    class ParamBuilder {

        private static final String UTF_8 = "UTF-8";

        /**
         * Returns a new mutable map on each call, with location set to the given text as-is and
         * format fixed to json.
         */
        public Map<String, String> buildParams(String cityInfo) {
            Map<String, String> params = new HashMap<>();
            params.put("location", cityInfo);
            params.put("format", "json");
            return params;
        }

    }

}
