/*
 * Estimates the screen diagonal in inches from the libGDX pixel size and density.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.Gdx;

public class DeviceSizeUtil {

  /**
   * @return in Inch
   */
  public static float getScreenSizeInches() {
    // Density 1.0 means 160 dots per inch, so a 1600-pixel side at density 2 measures 5 inches.
    float dpiRatio = 160 * Gdx.graphics.getDensity();
    float screenWidthInches = Gdx.graphics.getWidth() / dpiRatio;
    float screenHeightInches = Gdx.graphics.getHeight() / dpiRatio;

    final double xx = Math.pow(screenWidthInches, 2);
    final double yy = Math.pow(screenHeightInches, 2);

    return (float) Math.sqrt(xx + yy);
  }
}
