/*
 * Runs three copies of one snow particle effect, spaced across the top of the screen, and draws
 * them only while the caller passes isActive as true. All three are loaded from the same file and
 * started in the constructor. update() resets them on the first active frame after an inactive
 * spell, so the snow begins falling afresh, and resets them once more when activity stops.
 * dispose() releases the three effects.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Disposable;

public class SnowAnimations implements Disposable {

    private ParticleEffect snowEffectLeft;
    private ParticleEffect snowEffectMiddle;
    private ParticleEffect snowEffectRight;
    private FileHandle snowFile;
    private boolean isReset = false;
    public SnowAnimations() {
        if (snowFile == null) {
            snowFile = Gdx.files.internal("particle/snow_effect.p");
        }

        snowEffectLeft = new ParticleEffect();
        snowEffectLeft.load(snowFile, Gdx.files.internal("particle"));
        ParticleEmitter emitterLeft = snowEffectLeft.getEmitters().first();

        // Only the first emitter of each effect is placed; a y of 1.2 times the screen height
        // starts the flakes above the top edge. On a 1280x720 screen the three sources sit at x =
        // -128, 320 and 768, with y = 864.
        emitterLeft.setPosition(-Gdx.graphics.getWidth() * 0.1f, Gdx.graphics.getHeight() * 1.2f);
        snowEffectLeft.start();

        snowEffectMiddle = new ParticleEffect();
        snowEffectMiddle.load(snowFile, Gdx.files.internal("particle"));
        ParticleEmitter emitterMiddle = snowEffectMiddle.getEmitters().first();

        emitterMiddle.setPosition(Gdx.graphics.getWidth() * 0.25f, Gdx.graphics.getHeight() * 1.2f);
        snowEffectMiddle.start();

        snowEffectRight = new ParticleEffect();
        snowEffectRight.load(snowFile, Gdx.files.internal("particle"));
        ParticleEmitter emitterRight = snowEffectRight.getEmitters().first();

        emitterRight.setPosition(Gdx.graphics.getWidth() * 0.6f, Gdx.graphics.getHeight() * 1.2f);
        snowEffectRight.start();
    }

    /**
     * Draws inside its own begin/end pair, so it must be called while the batch is not already
     * begun, for instance after a Stage.draw().
     */
    public void update(float dt, Batch batch, boolean isActive) {
        if (isActive) {
            if(!isReset) {
                isReset = true;
                snowEffectLeft.reset();
                snowEffectMiddle.reset();
                snowEffectRight.reset();
            }
            snowEffectLeft.update(dt);
            snowEffectMiddle.update(dt);
            snowEffectRight.update(dt);

            batch.begin();
            snowEffectLeft.draw(batch);
            snowEffectMiddle.draw(batch);
            snowEffectRight.draw(batch);
            batch.end();


        } else {
            if (isReset) {
                snowEffectLeft.reset();
                snowEffectMiddle.reset();
                snowEffectRight.reset();
                isReset = false;
            }
        }
    }

    @Override
    public void dispose() {
        snowEffectLeft.dispose();
        snowEffectMiddle.dispose();
        snowEffectRight.dispose();
    }
}
