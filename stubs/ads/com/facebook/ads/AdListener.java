/*
 * Stand-in for the ad network SDK (stubs/ads): no ad server is reachable here, so it serves
 * what the SDK serves a registered test device, and no fill to any other.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
