/*
 * Tappable balloon in one of two stage slots, showing either a balloon texture or a flashcard
 * picture. setTexture swaps the picture and re-places it, and the action methods make it bob or
 * pop it into view. read reacts to a tap by state: a squash and pop sound while INIT, or, once
 * COMPLETED, the spoken letter, linking words and the card's word. isAnimating locks out taps
 * until a sequence ends, and reset restores INIT and the balloon texture.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.galtevio.abckids.utils.AssetsLoader;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class BalloonActor extends BaseActor {
    /**
     * Ends a tap sequence by clearing the lock that makes read ignore taps.
     */
    private final Runnable rReset = new Runnable() {
        @Override
        public void run() {
            setAnimating(false);
        }
    };
    public Stage stage;
    private FlashcardState state;
    private Flashcard flashcard;
    private AssetsLoader assetsLoader;
    private boolean isAnimating;
    /**
     * True while a balloon texture is shown and false while a flashcard picture is; reset only
     * swaps textures when this is false.
     */
    private boolean isTextureBalloon;
    private BalloonType balloonType;

    public BalloonActor(AssetsLoader assetsLoader, Texture texture, Stage stage, BalloonType balloonType) {
        super(texture);
        this.assetsLoader = assetsLoader;
        this.isTextureBalloon = true;
        this.stage = stage;
        this.balloonType = balloonType;
        state = FlashcardState.INIT;
    }

    public void setTexture(Texture texture, Flashcard flashcard, boolean isTextureBalloon) {
        this.isTextureBalloon = isTextureBalloon;
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.flashcard = flashcard;
        region = new TextureRegion(texture);
        // A quarter of the stage height, e.g. 120 on a 480-high stage; the centred origin makes
        // scale actions grow and shrink about the middle.
        setConstraintHeight(stage.getHeight()*0.25f);
        setOrigin(getWidth()/2, getHeight()/2);
        resetPosition();
    }

    public boolean isTextureBalloon() {
        return isTextureBalloon;
    }

    public void addToStage() {
        setConstraintHeight(stage.getHeight()*0.25f);
        setOrigin(getWidth()/2, getHeight()/2);
        stage.addActor(this);
    }

    public void update(float dt) {
        setPosition(getX(), getY());
    }

    public void resetPosition() {
        switch (balloonType) {
            case TOP:
                // Centre goes at 80% of the width and 75% (TOP) or 25% (BOTTOM) of the height; on
                // an 800 by 480 stage a 120 by 120 actor lands at 580, 300 or 580, 60.
                setPosition(stage.getWidth() * 0.8f - getWidth() / 2, stage.getHeight() * 0.75f - getHeight() / 2);
                break;

            case BOTTOM:
                setPosition(stage.getWidth() * 0.8f - getWidth() / 2, stage.getHeight() * 0.25f - getHeight() / 2);
                break;

            default:

        }
    }

    public void addDefaultActions() {
        clearActions();
        // Bobs up by a tenth of the height and back down over 2.4 s per loop, ending where it
        // started; the distance is fixed from the height at call time.
        addAction(forever(parallel(sequence(
                Actions.moveBy(0, getHeight()*0.1f, 1.2f, Interpolation.fade),
                Actions.moveBy(0, -getHeight()*0.1f, 1.2f, Interpolation.fade))
        )));
    }

    public void showFlashcardActions(Action action) {
        clearActions();
        Runnable rShow = new Runnable() {
            @Override
            public void run() {
                setVisible(true);
            }
        };

        // The instant shrink to 0.01 happens before the actor is shown, so it pops in from nearly
        // nothing over 0.6 s; the caller's action runs only after full size.
        addAction(sequence(scaleTo(0.01f, 0.01f), run(rShow),
                scaleTo(1.0f, 1.0f, 0.6f, Interpolation.fade), action
        ));
    }


    public BalloonType getBalloonType() {
        return balloonType;
    }

    public void read() {
        // Taps during a running sequence are ignored, so the sounds never overlap.
        if (isAnimating) { return; }

        if (state == FlashcardState.INIT) {
            setAnimating(true);
            addAction(sequence(
                    scaleTo(0.5f, 0.5f, 0.2f, Interpolation.fade),
                    scaleTo(1.0f, 1.0f, 0.2f, Interpolation.fade),
                    run(rReset)
            ));

            assetsLoader.getAssetManager().get("audio/sounds/balloon.mp3", Sound.class).play();
        } else if (state == FlashcardState.COMPLETED) {
            if (flashcard == null) { return; }
            // The top balloon speaks word 0 of the flashcard and the bottom balloon speaks word 1.
            int wordIndex = 0;
            switch (balloonType) {
                case TOP:
                    break;

                case BOTTOM:
                    wordIndex = 1;
                    break;

                default:

            }
            final String word = flashcard.getWord(wordIndex);

            // Returning before the lock is set leaves the balloon tappable when the card has no
            // word for this slot.
            if (word == null) { return; }
            setAnimating(true);

            // This squash has no reset step; the lock is released by the sound sequence below,
            // which runs alongside it.
            addAction(sequence(
                    scaleTo(0.5f, 0.5f, 0.2f, Interpolation.fade),
                    scaleTo(1.0f, 1.0f, 0.2f, Interpolation.fade)
            ));

            final String letter = flashcard.getLetter();
            final Runnable playLetter = new Runnable() {
                @Override
                public void run() {
                    assetsLoader.getLetterSound(letter).play();
                }
            };

            final Runnable playIsSound = new Runnable() {
                @Override
                public void run() {
                    assetsLoader.getAssetManager().get("audio/sounds/is.mp3", Sound.class).play();
                }
            };
            final Runnable playForSound = new Runnable() {
                @Override
                public void run() {
                    assetsLoader.getAssetManager().get("audio/sounds/for.mp3", Sound.class).play();
                }
            };
            final Runnable playWordSound = new Runnable() {
                @Override
                public void run() {
                    assetsLoader.getFlashcardSound(word).play();
                }
            };
            // The gaps are 0.6, 0.5, 0.8 and 0.6 s, so the balloon stays locked for 2.5 s of
            // delays after the letter starts.
            addAction(sequence(
                    run(playLetter), delay(0.6f), run(playIsSound), delay(0.5f), run(playForSound), delay(0.8f), run(playWordSound), delay(0.6f), run(rReset)
            ));
        }


    }

    public void setAnimating(boolean animating) {
        isAnimating = animating;
    }

    public void setState(FlashcardState state) {
        this.state = state;
    }

    public void reset() {
        setAnimating(false);
        setState(FlashcardState.INIT);

        String assetName = "images/balloon_02.png";

        // BOTTOM uses balloon_01 and TOP keeps balloon_02.
        switch (balloonType) {
            case TOP:
                break;

            case BOTTOM:
                assetName = "images/balloon_01.png";
                break;

            default:

        }

         // A balloon already showing its texture keeps its current texture and position; otherwise
         // setTexture re-places it with no flashcard.
         if (!isTextureBalloon()) {
             setTexture(assetsLoader.getAssetManager().get(assetName, Texture.class), null, true);
         }
    }

}
