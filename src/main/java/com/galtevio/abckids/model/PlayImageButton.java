/*
 * An image button that can pulse forever, fading its alpha to 0.5 and back to 1, 0.2 s each way.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class PlayImageButton extends ImageButtonBase {

    public PlayImageButton(Skin skin, String styleName, Stage stage) {
        super(skin, styleName, stage);
    }

    @Override
    public void addToStage() {
        super.addToStage();
    }

    public void animate() {
        // Any action already on the button blocks this, so calling animate every frame does not
        // stack pulse loops.
        if (this.getActions().size > 0) return;

        this.addAction(Actions.forever(
                Actions.sequence(
                        Actions.alpha(0.5f, 0.2f, Interpolation.fade),
                        Actions.alpha(1.0f, 0.2f, Interpolation.fade))
        ));
    }
}
