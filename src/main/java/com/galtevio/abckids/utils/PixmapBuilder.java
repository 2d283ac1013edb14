/*
 * Creates RGBA8888 pixmaps filled with one colour, shaped as a full rectangle, a rectangle with
 * rounded corners, or a circle. The caller owns each returned pixmap and must dispose of it.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;

public class PixmapBuilder {

  public static Pixmap buildPixmapRectangle(int width, int height, Color color) {
    Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
    pixmap.setColor(color);
    pixmap.fill();
    return pixmap;
  }

  public static Pixmap buildPixmapRoundedRectangle(
      int width, int height, int cornerRadius, Color color) {
    Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
    pixmap.setColor(color);
    // The rounded shape is two overlapping bands, inset vertically and horizontally by the radius,
    // plus one circle per corner. For example, 100x60 with radius 10 fills bands of 100x40 and
    // 80x60 and circles at (10,10), (10,50), (90,10) and (90,50).
    pixmap.fillRectangle(0, cornerRadius, pixmap.getWidth(), pixmap.getHeight() - 2 * cornerRadius);
    pixmap.fillRectangle(cornerRadius, 0, pixmap.getWidth() - 2 * cornerRadius, pixmap.getHeight());
    pixmap.fillCircle(cornerRadius, cornerRadius, cornerRadius);
    pixmap.fillCircle(cornerRadius, pixmap.getHeight() - cornerRadius, cornerRadius);
    pixmap.fillCircle(pixmap.getWidth() - cornerRadius, cornerRadius, cornerRadius);
    pixmap.fillCircle(pixmap.getWidth() - cornerRadius, pixmap.getHeight() - cornerRadius, cornerRadius);
    return pixmap;
  }

  public static Pixmap buildPixmapRoundedCircle(int width, int height, int cornerRadius, Color color) {
    Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
    pixmap.setColor(color);

    // The radius comes from the width alone, so a 40x60 pixmap gets a radius-20 circle centred at
    // (20,30).
    int radius = width / 2;
    pixmap.fillCircle(radius, height / 2, radius);
    return pixmap;
  }
}
