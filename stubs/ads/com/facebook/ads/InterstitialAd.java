/*
 * Stand-in for the ad network SDK (stubs/ads): no ad server is reachable here, so it serves
 * what the SDK serves a registered test device, and no fill to any other.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adLoaded = AdSettings.isServed();
        if (adListener == null) return;
        if (adLoaded) {
            adListener.onAdLoaded(this);
        } else {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** Shows the loaded ad once; it is then used up. */
    public boolean show() {
        if (!adLoaded) return false;
        adLoaded = false;
        if (adListener != null) adListener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        adLoaded = false;
        adListener = null;
    }
}
