/*
 * Kinds of letter label, which LabelContainer uses to choose its touch animation.
 */
package com.galtevio.abckids.model;

public enum LabelType {
    TOP,
    BOTTOM,
    FLASHCARD_LETTER
}
