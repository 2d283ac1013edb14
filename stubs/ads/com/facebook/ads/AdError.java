/*
 * Stand-in for the ad network SDK (stubs/ads): no ad server is reachable here, so it serves
 * what the SDK serves a registered test device, and no fill to any other.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
