/*
 * Stand-in for the ad network SDK (stubs/ads): no ad server is reachable here, so it serves
 * what the SDK serves a registered test device, and no fill to any other.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to start: the stand-in serves from this process. */
    public static void initialize(Context context) {
    }

    /** The SDK runs no process of its own here. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
