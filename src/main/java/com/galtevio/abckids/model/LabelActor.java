/*
 * A Label built from text and a style, with an onTouchAnimation method that does nothing.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelActor extends Label {

    public LabelActor(CharSequence text, LabelStyle style, LabelType labelType) {
        super(text, style);
    }

    public void onTouchAnimation() {
    }
}
