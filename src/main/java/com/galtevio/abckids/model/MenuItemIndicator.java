/*
 * A textured actor that sits horizontally centred on top of a reference actor, sized by
 * setConstraintHeight from 80% of that actor's height, recomputed on every update so it follows
 * moves and resizes.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MenuItemIndicator extends BaseActor {
    private float ratioOfReferActor = 0.8f;
    private Actor mActor;
    public Stage stage;

    public MenuItemIndicator(Texture texture, Stage stage) {
        super(texture);
        this.stage = stage;
    }

    public void setReferActor(Actor actor) {
        this.mActor = actor;
    }

    public void addToStage() {
        // Sizing from the stage height is only a first size until update resizes it from the
        // reference actor.
        setConstraintHeight(stage.getHeight());
        stage.addActor(this);
    }

    public void update(float delta) {
        // setReferActor must come first, since mActor starts null; e.g. a 100 by 50 reference at
        // (200, 10) puts the indicator's bottom at y 60, centred on x 250.
        setConstraintHeight(mActor.getHeight() * ratioOfReferActor);
        setPosition(mActor.getX() + (mActor.getWidth() / 2) - (getWidth() / 2), mActor.getY() + mActor.getHeight());
    }

}
