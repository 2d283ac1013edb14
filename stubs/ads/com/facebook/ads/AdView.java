/*
 * Stand-in for the ad network SDK (stubs/ads): no ad server is reachable here, so it serves
 * what the SDK serves a registered test device, and no fill to any other.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view where the banner would show. */
public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener == null) return;
        if (AdSettings.isServed()) {
            adListener.onAdLoaded(this);
        } else {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public void destroy() {
        adListener = null;
    }
}
