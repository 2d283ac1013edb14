/*
 * Single no-argument hook the host supplies for an exit-app request.
 */
package com.galtevio.abckids.listener;

public interface ActivityCallback {
    void onExitApp();
}
