/*
 * Lazily builds one Retrofit instance and one OkHttpClient, then keeps them in static fields for
 * the whole process. Every service interface therefore shares the same base URL, Gson converter,
 * timeouts and cache. The Context is read only when the client is first built, to find the cache
 * directory.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;
    private static OkHttpClient httpClient = null;

    public static <S> S createService(Class<S> serviceClass, Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                               .baseUrl("https://backend.example/v1.0/")
                               .addConverterFactory(GsonConverterFactory.create())
                               .client(getHttpClient(context))
                               .build();
        }
        return retrofit.create(serviceClass);
    }

    public static OkHttpClient getHttpClient(Context context) {
        if (httpClient == null) {
            // Connect, write and read are each capped at 6 seconds, and callTimeout limits the
            // whole call to 6 seconds as well. Up to 10 MiB of responses are cached in the app
            // cache directory.
            httpClient = new OkHttpClient.Builder()
                                 .callTimeout(6, TimeUnit.SECONDS)
                                 .connectTimeout(6, TimeUnit.SECONDS)
                                 .writeTimeout(6, TimeUnit.SECONDS)
                                 .readTimeout(6, TimeUnit.SECONDS)
                                 .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                                 .build();
        }
        return httpClient;
    }
}
