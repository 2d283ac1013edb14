/*
 * Plays a celebration from four particle effects, one anchored at each screen corner, loaded and
 * started in the constructor and scaled up four times. When isReady is true, update advances all
 * four and draws them inside its own batch.begin/end pair. On the first call after a ready run it
 * resets them once, so the next ready run starts fresh. dispose frees all four effects.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Disposable;

public class RewardAnimation implements Disposable {

    private ParticleEffect pLeftTop, pLeftBottom, pRightTop, pRightBottom;
    private boolean isReset = false;

    public RewardAnimation() {
        // Left Top

        if (pLeftTop == null) {
            pLeftTop = new ParticleEffect();
            pLeftTop.load(Gdx.files.internal("particle/left_top_yellow.p"), Gdx.files.internal("particle"));
            // Only the first emitter is placed, using the screen size in pixels at construction
            // time, so a later resize does not move it.
            pLeftTop.getEmitters().first().setPosition(0, Gdx.graphics.getHeight());
            pLeftTop.scaleEffect(4f);
            pLeftTop.start();
        }

        // Left Bottom
        if (pLeftBottom == null) {
            pLeftBottom = new ParticleEffect();
            pLeftBottom.load(Gdx.files.internal("particle/left_bottom_yellow.p"), Gdx.files.internal("particle"));
            pLeftBottom.getEmitters().first().setPosition(0, 0);
            pLeftBottom.scaleEffect(4f);
            pLeftBottom.start();
        }

        // Right Top
        if (pRightTop == null) {
            pRightTop = new ParticleEffect();
            pRightTop.load(Gdx.files.internal("particle/right_top_yellow.p"), Gdx.files.internal("particle"));
            pRightTop.getEmitters().first().setPosition(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            pRightTop.scaleEffect(4f);
            pRightTop.start();
        }

        // Right Bottom
        if (pRightBottom == null) {
            pRightBottom = new ParticleEffect();
            pRightBottom.load(Gdx.files.internal("particle/right_bottom_yellow.p"), Gdx.files.internal("particle"));
            pRightBottom.getEmitters().first().setPosition(Gdx.graphics.getWidth(), 0);
            pRightBottom.scaleEffect(4f);
            pRightBottom.start();
        }
    }

    /**
     * Call outside any other begin/end pair on the same batch, since begin is called here while
     * isReady is true.
     */
    public void update(float delta, Batch batch, boolean isReady) {
        if (isReady) {
            pLeftTop.update(delta);
            pLeftBottom.update(delta);
            pRightTop.update(delta);
            pRightBottom.update(delta);

            batch.begin();
            pLeftTop.draw(batch);
            pLeftBottom.draw(batch);
            pRightTop.draw(batch);
            pRightBottom.draw(batch);
            batch.end();

            // isReset marks that the effects have run since their last reset, so the reset happens
            // once per change from ready to not ready rather than every frame.
            if (!isReset) {
                isReset = true;
            }
        } else {
            if (isReset) {
                pLeftTop.reset();
                pLeftBottom.reset();
                pRightTop.reset();
                pRightBottom.reset();
                isReset = false;
            }
        }
    }

    @Override
    public void dispose() {
        pLeftTop.dispose();
        pLeftBottom.dispose();
        pRightTop.dispose();
        pRightBottom.dispose();
    }
}
