/*
 * One lazily created instance carries the ad flow and the counter, while the connection and
 * permission helpers are static and need no instance. Each loadintertialads call makes its own ad
 * object, which shows itself as soon as it loads. The caller's next step therefore runs only from
 * the listener, never directly from the call.
 */
package com.smart.allstrickerforwhatsapp.Data;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.smart.allstrickerforwhatsapp.R;

// Shows an AdMob interstitial before a screen opens (the callback runs once the ad is closed or
// could not be loaded), plus the connection and permission checks the screens share.
public class loadad {

    private static loadad instance;

    // VideoListActivity's tap counter: 1 means the next video opens through an ad.
    public int counter;

    public static loadad getInstance() {
        // Created on first use and kept for the process, so counter keeps its value between
        // screens.
        if (instance == null) {
            instance = new loadad();
        }
        return instance;
    }

    public void loadintertialads(Activity activity, final MyCallback callback) {
        // A new ad per call with nothing cached, so each gated screen waits for a full load.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown at once; the callback waits for onAdClosed.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failure still runs the callback, e.g. with no network, so the caller moves on
                // without an ad.
                callback.callbackCall();
            }

            @Override
            public void onAdClosed() {
                callback.callbackCall();
            }
        });
        // Loading runs in the background, and this method returns before any callback.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public interface MyCallback {
        void callbackCall();
    }

    public static boolean hasActiveInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // null when there is no default network, e.g. in airplane mode; isConnected reports the
        // link only, not that a server is reachable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Stops at the first permission not granted. An empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void permissionAlert(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Permission Required")
                .setMessage("This app needs access to your storage to play and save videos. Please allow it.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The context must be an Activity, or this cast throws. The result goes to
                        // that activity's onRequestPermissionsResult with request code 101.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
