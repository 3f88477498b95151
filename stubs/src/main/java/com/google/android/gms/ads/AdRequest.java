// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not rebuilt here:
// banners show nothing and interstitials report that no ad was filled.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
