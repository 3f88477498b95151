// Stand-in for Facebook Audience Network (com.facebook.ads), which is not rebuilt here:
// banners show nothing and interstitials report that no ad was filled.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
