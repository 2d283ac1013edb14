package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws its region with its own position, origin, size, scale, rotation and colour.
 * Subclasses may swap the region for another texture.
 */
public class BaseActor extends Actor {
    protected TextureRegion region;

    public BaseActor(Texture texture) {
        region = new TextureRegion(texture);
        setSize(texture.getWidth(), texture.getHeight());
    }

    /**
     * Sizes the actor to the given height, keeping the region's aspect ratio.
     */
    public void setConstraintHeight(float height) {
        setSize(region.getRegionWidth() * height / region.getRegionHeight(), height);
    }

    /**
     * Sizes the actor to the given width, keeping the region's aspect ratio.
     */
    public void setConstraintWidth(float width) {
        setSize(width, region.getRegionHeight() * width / region.getRegionWidth());
    }

    public void centerOrigin() {
        setOrigin(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
