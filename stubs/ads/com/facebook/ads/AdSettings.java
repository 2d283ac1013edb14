/*
 * Stand-in for the ad network SDK (stubs/ads): no ad server is reachable here, so it serves
 * what the SDK serves a registered test device, and no fill to any other.
 */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    /** Only a registered test device is served: the test ads. */
    static boolean isServed() {
        return !testDevices.isEmpty();
    }
}
