/*
 * Runs before any screen: sets the REST base url, then starts Fresco, so ApiClient and image views
 * find both ready.
 */
package com.smart.allstrickerforwhatsapp;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.smart.allstrickerforwhatsapp.Rest.ApiClient;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApiClient.baseUrl = getString(R.string.api_base_url);
        Fresco.initialize(this);
    }
}
