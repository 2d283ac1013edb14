/*
 * An ImageButton styled from a skin by name that keeps the stage it was made for, so addToStage
 * can add it there. It also holds a has-position flag that callers set and read and subclasses can
 * reach directly.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ImageButtonBase extends ImageButton {

    protected boolean hasPosition;
    protected Stage stage;

    public ImageButtonBase(Skin skin, String styleName, Stage stage) {
        super(skin, styleName);

        this.stage = stage;
    }

    public void setHasPosition(boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    public boolean hasPosition() {
        return this.hasPosition;
    }

    public void addToStage() {
        this.stage.addActor(this);
    }


    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
    }
}
