/*
 * Switches standard alpha blending on and off; between the two calls, colours are mixed using
 * source alpha.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class OpenGL20Util {

  public static void glEnable() {
    Gdx.gl.glEnable(GL20.GL_BLEND);
    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
  }

  public static void glDisable() {
    Gdx.gl.glDisable(GL20.GL_BLEND);
  }
}
