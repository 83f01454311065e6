package com.app.photokeyboard.restclient;

import com.app.photokeyboard.utils.AuthorizationInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds a single lazily built Retrofit instance for every API call.
 */
public class APIClient {
    private static Retrofit retrofit = null;
    private static final String TAG = "APIClient";

    public static Retrofit getClient() {

        if (null == retrofit) {
            // The plain client goes to the interceptor. Only authenticatedClient is used by
            // Retrofit.
            OkHttpClient client = new OkHttpClient();
            OkHttpClient authenticatedClient = new OkHttpClient.Builder()
                    .addInterceptor(new AuthorizationInterceptor(client))
                    .build();

            // Retrofit requires the base URL to end in "/", and relative endpoint paths resolve
            // under /api/. Calls run on the subscribing thread unless the caller schedules them
            // elsewhere. The "api.base.url" setting points the app at another server.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://keyboard.example/api/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(authenticatedClient)
                    .build();
        }
        return retrofit;
    }
}
