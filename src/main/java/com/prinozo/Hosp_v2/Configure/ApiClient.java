package com.prinozo.Hosp_v2.Configure;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for one hospital server (http://ip:port/). Callbacks run on the
 * main thread, as on a phone. Before a station is chosen ip and port are null: the client then
 * points at localhost, so building the API interfaces never fails.
 */
public class ApiClient {

    public static Retrofit getClient(String ip, String port) {
        String baseUrl = (ip == null || port == null) ? "http://localhost/" : "http://" + ip + ":" + port + "/";
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }
}
