package com.zenvetec.dpboss.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that talks to the server. Its address is the system property
 * "dpboss.server", a server on this machine by default.
 */
public class RetrofitClient {

    public static Retrofit getRetrofit() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dpboss.server", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views and show toasts, so they run on the main thread.
                .callbackExecutor(mainThread::post)
                .build();
    }
}
