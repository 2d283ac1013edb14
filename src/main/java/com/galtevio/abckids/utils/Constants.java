/*
 * Holds compile-time feature switches and tuning values: phone and tablet letter size ratios,
 * alpha levels, timers, the hint interval, the starting level and the music volume.
 */
package com.galtevio.abckids.utils;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Constants {

    // static final booleans are compile-time constants, so callers inline them; after changing
    // one, recompile the classes that read it.
    public static final boolean HAS_HUD = false;
    public static final boolean IS_BOTTOM_LETTER_HAS_BG = true;

    public static final boolean IS_DEBUG = false;
    public static final float TOUCHABLE_RESET_TIMER = 0.4f;
    public static final float LETTER_SIZE_RATIO = 1.05f;
    public static final float LETTER_SIZE_RATIO_TABLET = 0.6f;

    public static final float LETTER_SIZE_RATIO_FLASHCARD = 1.5f;
    public static final float LETTER_SIZE_RATIO_FLASHCARD_TABLET = 1.0f;

    public static final float HUD_BG_ALPHA = 0.35f;
    public static final float LETTER_HINT_ALPHA = 0.5f;
    public static final float LETTER_BACKGROUND_ALPHA = 0.15f;

    public static final int LETTERS_MATCH_HINT_INTERVAL = 3;

    public static final int LEVEL = 1;

    public static final float LEVEL_COMPLETED_REWARD_ANIMATION_DURATION = 3f;

    public static final float BG_MUSIC_VOLUME = 0.05f;

    public static final float SNOW_DURATION = 30f;
    public static final float SNOW_RESTING = 15f;
}
