/*
 * On every broadcast it receives, checks whether an active network is connected and hands that
 * boolean to the MainActivity given at construction.
 */
package com.smart.allstrickerforwhatsapp.Connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.smart.allstrickerforwhatsapp.Data.loadad;
import com.smart.allstrickerforwhatsapp.MainActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {

    MainActivity mainActivity;

    /**
     * No no-argument constructor, so it can only be registered from code.
     */
    public NetworkChangeReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mainActivity.connectionCallback(loadad.hasActiveInternetConnection(context));
    }
}
