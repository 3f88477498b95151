// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here:
// banners show nothing and interstitials report that no ad was filled.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
