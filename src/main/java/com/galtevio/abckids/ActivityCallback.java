/*
 * Same single exit-app hook as the listener package's interface, in the root package.
 */
package com.galtevio.abckids;

public interface ActivityCallback {
    void onExitApp();
}
