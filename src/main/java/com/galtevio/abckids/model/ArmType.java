/*
 * Enum naming the two arms, left and right.
 */
package com.galtevio.abckids.model;

public enum ArmType {
    LEFT_ARM,
    RIGHT_ARM
}
