/*
 * Builds a Retrofit WeatherApi whose Gson parses WeatherInfo with that class's own deserializer
 * and whose calls return RxJava 2 types.
 */
package com.app.yardbook.framework.weather;

import android.content.Context;

import com.app.yardbook.framework.shared.network.BaseUrls;
import com.app.yardbook.models.weather.WeatherInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wiring for the weather service. Each call builds a new client on the weather base URL.
 */
public final class WeatherInjection {

    /**
     * Private, so the class is used only through its static method.
     */
    private WeatherInjection() { }

    public static WeatherApi provideYahooWeatherApi(Context context) {
        // Only WeatherInfo gets the custom adapter; every other type uses Gson's default
        // reflection.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(WeatherInfo.class, new WeatherInfo.WeatherInfoJsonDeserializer())
                .create();

        // A plain OkHttpClient with its default settings. The context parameter is not read
        // anywhere in this method.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrls.weather())
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(WeatherApi.class);
    }
}
