// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here:
// banners show nothing and interstitials report that no ad was filled.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
