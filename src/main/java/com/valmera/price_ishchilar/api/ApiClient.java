/*
 * Builds the one Retrofit instance shared by every request, on first use, with a Gson converter
 * and callbacks delivered on the main thread.
 */
package com.valmera.price_ishchilar.api;

import android.os.Handler;
import android.os.Looper;

import com.valmera.price_ishchilar.Splash;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Built once and kept for the life of the process, so the base URL is read from Splash.tz_r()
     * only at the first call.
     */
    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        if (retrofit == null) {
            // Callbacks touch views, so they are handed to the main thread.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Splash.tz_r())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            // Posting to the main looper's Handler runs each callback on the main
                            // thread, after whatever is already queued there.
                            new Handler(Looper.getMainLooper()).post(runnable);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
