package com.smart.allstrickerforwhatsapp;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Shows a Facebook interstitial before a screen opens; the callback runs once the ad is closed
// or could not be loaded.
public class FBloadads {

    private static FBloadads instance;

    // Which ad network the next ad-gated screen uses: true for this one, false for loadad.
    public boolean istrue;

    public static FBloadads getInstance() {
        if (instance == null) {
            instance = new FBloadads();
        }
        return instance;
    }

    public void loadintertialads1(Activity activity, final MyCallback1 callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialAd.destroy();
                callback.callbackCall1();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.destroy();
                callback.callbackCall1();
            }
        });
        interstitialAd.loadAd();
    }

    public interface MyCallback1 {
        void callbackCall1();
    }
}
