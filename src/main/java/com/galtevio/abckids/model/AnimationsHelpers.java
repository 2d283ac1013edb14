/*
 * Holds the reward, snow and burst animations, with on/off flags that are fed into them every
 * frame. The setters flip the flags. The batch overload of update drives reward and snow, and the
 * stage overload drives the top and bottom bursts. init must run first.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;

public class AnimationsHelpers implements Disposable{
    private static final String TAG = AnimationsHelpers.class.getSimpleName();
    private RewardAnimation rewardAnimation;
    private SnowAnimations snowAnimations;
    private BurstAnimation burstAnimation;
    private boolean isRewardAnimationEnabled;
    private boolean isAnimateSnowEffect;

    private boolean isBurstAnimateEnabled01;
    private boolean isBurstAnimateEnabled02;

    private BalloonType balloonType;

    public void init() {
        rewardAnimation = new RewardAnimation();
        snowAnimations = new SnowAnimations();
        burstAnimation = new BurstAnimation();
        isRewardAnimationEnabled = false;
        isAnimateSnowEffect = false;
        isBurstAnimateEnabled01 = false;
        isBurstAnimateEnabled02 = false;
    }

    /**
     * Both animations get their flag on every call, so switching an effect off is passed to it
     * rather than skipping its update.
     */
    public void update(float delta, Batch batch) {

        rewardAnimation.update(delta, batch, isRewardAnimationEnabled);
        snowAnimations.update(delta, batch, isAnimateSnowEffect);
    }

    /**
     * BurstAnimation begins and ends the stage batch itself, so this must be called while that
     * batch is not drawing.
     */
    public void update(float delta, Stage stage) {
        burstAnimation.updateTop(delta, stage.getBatch(), isBurstAnimateEnabled01);
        burstAnimation.updateBottom(delta, stage.getBatch(), isBurstAnimateEnabled02);
    }

    public void setRewardAnimationEnabled(boolean rewardAnimationEnabled) {
        this.isRewardAnimationEnabled = rewardAnimationEnabled;
    }

    public void setAnimateSnowEffect(boolean animateSnowEffect) {
        this.isAnimateSnowEffect = animateSnowEffect;
    }

    /**
     * TOP maps to the first burst flag and BOTTOM to the second; a null type throws from the
     * switch.
     */
    public void setBurstAnimationEnabled(boolean burstEnabled, BalloonType balloonType) {

        switch (balloonType) {
            case TOP:
                this.isBurstAnimateEnabled01 = burstEnabled;
                break;

            case BOTTOM:
                this.isBurstAnimateEnabled02 = burstEnabled;
                break;

            default:

        }
    }

    @Override
    public void dispose() {
        rewardAnimation.dispose();
        snowAnimations.dispose();
    }
}
