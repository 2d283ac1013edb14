/*
 * Static compile-time values: a pro flag and the two ad placement identifiers that the launcher
 * reads.
 */
package com.galtevio.abckids;

public final class Constants {
    public static final boolean IS_PRO = false;
    public static final String FB_PLACEMENT_ID_BANNER = "YOUR_BANNER_PLACEMENT_ID";
    public static final String FB_PLACEMENT_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_PLACEMENT_ID";

}
