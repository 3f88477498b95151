// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here:
// banners show nothing and interstitials report that no ad was filled.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
