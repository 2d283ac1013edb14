/*
 * Five states a flashcard play can be in, from INIT to COMPLETED.
 */
package com.galtevio.abckids.model;

public enum FlashcardState {
    INIT,
    TRAINING,
    FIRING,
    SHOWING_CARD,
    COMPLETED
}
