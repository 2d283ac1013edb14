/*
 * Abstract libGDX Game base that creates its own skin on construction and disposes it in dispose.
 */
package com.galtevio.abckids;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public abstract class BaseGame extends Game {
    Skin skin = new Skin();

    public abstract void create ();

    @Override
    public void dispose () {
        skin.dispose();
    }
}
