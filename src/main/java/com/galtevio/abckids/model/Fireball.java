/*
 * A textured actor that remembers a home position it can be sent back to, and carries acting and
 * has-position flags that it only stores for callers to set and read. It keeps the stage it was
 * built with, so addToStage needs no argument.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Fireball extends BaseActor {
    private float originalPosX;
    private float originalPosY;
    private boolean isActing;
    private boolean hasPosition;
    private Stage stage;

    public Fireball(Texture texture, Stage stage) {
        super(texture);

        this.stage = stage;
    }

    public void addToStage() {
        stage.addActor(this);
    }

    public void update(float delta) {
        setPosition(getX(), getY());

    }

    /**
     * Moves the actor at once as well as storing the point, so a later resetPos returns here.
     */
    public void setOriginPos(float originalPosX, float originalPosY) {
        this.originalPosX = originalPosX;
        this.originalPosY = originalPosY;

        // reset to the position
        setPosition(this.originalPosX, this.originalPosY);
    }

    /**
     * Before any setOriginPos call both stored coordinates are 0.
     */
    public void resetPos() {
        setPosition(originalPosX, originalPosY);
    }

    public void setActing(boolean isActing) {
        this.isActing = isActing;
    }

    public boolean isActing() {
        return this.isActing;
    }

    public void setHasPosition(boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    public boolean hasPosition() {
        return hasPosition;
    }
}
