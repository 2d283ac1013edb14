/*
 * Upper and lower balloon slots, choosing position, word and burst.
 */
package com.galtevio.abckids.model;

public enum BalloonType {
    TOP,
    BOTTOM;
}
