/*
 * Actor that paints a black rectangle over the whole stage by pausing the sprite batch and drawing
 * with its own shape renderer.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class BackgroundColorActor extends Actor {
    private ShapeRenderer shapeRenderer;
    private Stage stage;
    private static boolean projectionMatrixSet;

    public BackgroundColorActor(Stage stage) {
        this.stage = stage;
        shapeRenderer = new ShapeRenderer();
        projectionMatrixSet = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        // The batch is ended first because a ShapeRenderer and a SpriteBatch cannot both be
        // between begin and end; it restarts afterwards so later actors still draw.
        batch.end();
        if (!projectionMatrixSet) {
            shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        }
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.BLACK);
        shapeRenderer.rect(0,0, stage.getWidth(), stage.getHeight());
        shapeRenderer.end();
        batch.begin();

        super.draw(batch, parentAlpha);
    }
}
