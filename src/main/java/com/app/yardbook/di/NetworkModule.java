/*
 * Dagger module that builds the HTTP stack as singletons and chains them. Gson feeds the
 * GsonConverterFactory; that factory and the OkHttpClient build the Retrofit instance, from which
 * the API interface is created. Retrofit calls can return RxJava 2 types through the call adapter
 * factory. The client's second interceptor reads the access token from Hawk on every request
 * rather than once, so a token stored after the client is built is still sent.
 */
package com.app.yardbook.di;

import com.app.yardbook.framework.shared.network.BaseUrls;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.shared.network.gson.RoleTypeJsonDeserializer;
import com.app.yardbook.framework.shared.network.gson.RoleTypeJsonSerializer;
import com.app.yardbook.framework.shared.network.gson.ZonedDateTimeJsonDeserializer;
import com.app.yardbook.framework.shared.network.gson.ZonedDateTimeJsonSerializer;
import com.app.yardbook.models.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.hawk.Hawk;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The company server's client, built as Injection.getBribedorApi builds it. The Gson is also the
 * one the app stores and reads the user JSON with, so it carries the ZonedDateTime and RoleType
 * adapters.
 */
@Module
public class NetworkModule {

    @Provides @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonSerializer())
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonDeserializer())
                .registerTypeAdapter(User.RoleType.class, new RoleTypeJsonSerializer())
                .registerTypeAdapter(User.RoleType.class, new RoleTypeJsonDeserializer())
                .create();
    }

    /**
     * Every request gets the stored access_token and android_version_id as query parameters.
     */
    @Provides @Singleton
    OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass requests through without logging anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    // The parameters are appended to any already in the URL, and addQueryParameter
                    // encodes their values; if Hawk holds no token, the default given here is
                    // sent.
                    HttpUrl httpUrl = original.url().newBuilder()
                            .addQueryParameter("access_token", Hawk.get("access_token", ""))
                            .addQueryParameter("android_version_id", String.valueOf(65))
                            .build();

                    // Rebuilds the request with the new URL, keeping its method, headers and body,
                    // and continues the chain.
                    return chain.proceed(original.newBuilder().url(httpUrl).build());
                })
                .build();
    }

    @Provides @Singleton
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
        // The base URL is read once, when this singleton is built; Retrofit rejects a base URL
        // whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(BaseUrls.server())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .build();
    }

    @Provides @Singleton
    YardbookApi provideBribedorApi(Retrofit retrofit) {
        // Creates the proxy that implements the API interface; the singleton scope keeps one for
        // the component.
        return retrofit.create(YardbookApi.class);
    }
}
