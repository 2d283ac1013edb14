/*
 * Helpers for HUD labels: joining a list of strings with the level number, and turning a
 * caller-supplied pixmap into a solid-colour Drawable background. getPixmap supplies a 2x2
 * RGBA8888 pixmap, which the background builders fill completely, giving a texture of one flat
 * colour.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.List;

public class HudLabelUtil {

  public static String buildLabelString(List<String> list, int currentLevel) {
    String result = "";
    for (int i = 0; i < list.size(); i++) {
      result += list.get(i);
    }
    // For example, the list ["A", "B"] at level 3 yields "AB * 3"; an empty list yields " * 3".
    result = result + " * " + currentLevel;
    return result;
  }

  public static Drawable buildLabelBackground(Pixmap pixmap, boolean isFullLevelFinished) {

    // Green marks a finished level and yellow an unfinished one, both at HUD_BG_ALPHA
    // transparency.
    if (isFullLevelFinished) {
      pixmap.setColor(new Color(0, 1.0f, 0, Constants.HUD_BG_ALPHA));
      pixmap.fill();
    } else {
      pixmap.setColor(new Color(1.0f, 1.0f, 0, Constants.HUD_BG_ALPHA));
      pixmap.fill();
    }

    // The texture takes the pixmap's pixels as they are after the fill; the pixmap itself stays
    // with the caller.
    Texture textureSolid = new Texture(pixmap);
    Image imageSolid = new Image(textureSolid);

    final Drawable drawableSolid = imageSolid.getDrawable();

    return drawableSolid;
  }

  public static Pixmap getPixmap() {
    final Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
    return pixmap;
  }

  public static Drawable buildLabelBackground_CURRENT_LEVEL(Pixmap pixmap) {
    // This is the same green as a finished level, but fully opaque.
    pixmap.setColor(new Color(0, 1.0f, 0, 1f));
    pixmap.fill();
    Texture textureSolid = new Texture(pixmap);
    Image imageSolid = new Image(textureSolid);

    final Drawable drawableSolid = imageSolid.getDrawable();

    return drawableSolid;
  }
}
