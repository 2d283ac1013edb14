/*
 * Two particle bursts loaded from the same effect file, one for the top slot and one for the
 * bottom. Each update method advances and draws its effect while enabled. It restarts the effect
 * from the beginning on the first frame after being enabled.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Disposable;

public class BurstAnimation implements Disposable{
    private final static String TAG = BurstAnimation.class.getSimpleName();
    private String fileName = "particle/burst.p";
    private String particleImageName = "particle";

    private ParticleEffect burst01;
    private ParticleEffect burst02;

    private boolean isReset01 = false;
    private boolean isReset02 = false;


    public BurstAnimation() {
        if ( burst01 == null ) {
            burst01 = new ParticleEffect();
            burst01.load( Gdx.files.internal( fileName ), Gdx.files.internal( particleImageName ) );
            for (ParticleEmitter emitter: burst01.getEmitters()) {
                // Positions use raw window pixels taken at construction; on a 1920 by 1080 window,
                // x = 1440 + 135 = 1575 and y = 810 for the top burst or 270 for the bottom.
                emitter.setPosition(Gdx.graphics.getWidth() * 0.75f + Gdx.graphics.getHeight() * 0.25f * 0.5f, Gdx.graphics.getHeight() * 0.75f);
            }
            burst01.start();
        }

        if ( burst02 == null ) {
            burst02 = new ParticleEffect();
            burst02.load( Gdx.files.internal( fileName ), Gdx.files.internal( particleImageName ) );
            for (ParticleEmitter emitter: burst02.getEmitters()) {
                emitter.setPosition(Gdx.graphics.getWidth() * 0.75f + Gdx.graphics.getHeight() * 0.25f * 0.5f, Gdx.graphics.getHeight() * 0.25f);
            }
            burst02.start();
        }

    }

    public void updateTop(float dt, Batch batch, boolean isAnimating) {
        if (isAnimating) {
            // The latch is set once per enabled run, so reset happens only on the first enabled
            // frame and the effect then plays on.
            if (!isReset01) {
                isReset01 = true;
                burst01.reset();
            }
            burst01.update(dt);
            // The batch is begun and ended here, so it must not already be drawing when this is
            // called.
            batch.begin();
                burst01.draw(batch);
            batch.end();
        } else {
            // Clearing the latch while disabled makes the next enable restart the effect.
            if (isReset01) {
                isReset01 = false;
            }
        }
    }

    public void updateBottom(float dt, Batch batch, boolean isAnimating) {
        if (isAnimating) {
            if (!isReset02) {
                isReset02 = true;
                burst02.reset();
            }
            burst02.update(dt);
            batch.begin();
                burst02.draw(batch);
            batch.end();
        } else {
            if (isReset02) {
                isReset02 = false;
            }
        }
    }

    @Override
    public void dispose() {
        if (burst01 != null) { burst01.dispose(); }
        if (burst02 != null) { burst02.dispose(); }

    }
}
