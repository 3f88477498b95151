// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here:
// banners show nothing and interstitials report that no ad was filled.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
