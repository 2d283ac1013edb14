/*
 * Chooses font scale factors by platform and screen size. On Android, screens with a diagonal of 7
 * inches or more use the tablet constants and smaller ones use the phone constants. Other
 * platforms get fixed values.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class TextScaleUtils {

  public static float getScaleText(float deviceInch) {
    float scale = 0;
    if (Gdx.app.getType() == Application.ApplicationType.Android) {
      if (deviceInch >= 7f) {
        scale = Constants.LETTER_SIZE_RATIO_TABLET;
      } else {
        scale = Constants.LETTER_SIZE_RATIO;
      }
    } else {
      // On non-Android platforms the screen size is ignored.
      scale = 0.4f;
    }
    return scale;
  }

  /**
   * The HUD scale depends only on the platform, not on screen size.
   */
  public static float getScaleTextHud() {
    float scale = 0;
    if (Gdx.app.getType() == Application.ApplicationType.Android) {
      scale = 0.4f;
    } else {
      scale = 0.2f;
    }
    return scale;
  }

  public static float getScaleTextFlashcard(float deviceInch) {
    float scale = 0;
    if (Gdx.app.getType() == Application.ApplicationType.Android) {
      if (deviceInch >= 7f) {
        scale = Constants.LETTER_SIZE_RATIO_FLASHCARD_TABLET;
      } else {
        scale = Constants.LETTER_SIZE_RATIO_FLASHCARD;
      }
    } else {
      scale = 0.6f;
    }
    return scale;
  }
}
