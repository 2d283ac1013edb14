/*
 * Background image actor sized against the stage height and re-centred on the stage on each
 * update.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class BackgroundImageActor extends BaseActor {
    public Stage stage;

    public BackgroundImageActor(Texture texture, Stage stage) {
        super(texture);
        this.stage = stage;
    }

    public void addToStage() {
        setConstraintHeight(stage.getHeight());
        stage.addActor(this);
    }

    public void update(float dt) {
        setConstraintHeight(stage.getHeight());
        // Centres on both axes; a 600-wide actor on an 800-wide stage gets x = 100.
        setPosition(stage.getWidth()/2 - getWidth()/2, stage.getHeight()/2 - getHeight()/2);
    }
}
