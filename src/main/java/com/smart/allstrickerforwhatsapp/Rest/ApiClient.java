/*
 * Builds a new Retrofit on every call from the static base url, with Gson for bodies.
 */
package com.smart.allstrickerforwhatsapp.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // Set by MyApplication from the api_base_url setting
    public static String baseUrl;

    public static Retrofit getClient() {
        // Retrofit rejects a null base url, so calls must come after MyApplication.onCreate.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
