/*
 * Actor for one robot head image, sized against 80% of the stage height when added; the
 * hasPosition flag is only stored here, for callers to set and read.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class RobotHead extends BaseActor {

    private boolean hasPosition;

    public Stage stage;
    public RobotHead(Texture texture, Stage stage) {
        super(texture);
        this.stage = stage;
    }

    public void addToStage() {
        setConstraintHeight(stage.getHeight() * 0.8f);
        stage.addActor(this);
    }

    public void setHasPosition(boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    public boolean getHasPosition () {
        return hasPosition;
    }

}
