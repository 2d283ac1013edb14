/*
 * RobotActor runs one flashcard round around a robot body drawn on the left side of the stage.
 * Taps on the letter label or the play button read the current letter aloud and step headIndex
 * from 0 to 2, swapping head images; a play tap at index 2 launches the arms, and the fireballs
 * fly to two balloons whose pops show a picture card for each of the letter's two words. The state
 * field and the touchable flag with its timer decide which input is accepted, while update sizes
 * the robot every frame and places each child actor once through its hasPosition flag. The setter
 * methods and setFlashcardManager must run before update, the listeners, fire or reset use those
 * actors.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.utils.AssetsLoader;
import com.galtevio.abckids.utils.Constants;
import com.galtevio.abckids.utils.FlashcardLetterUtil;
import com.galtevio.abckids.utils.FlashcardManager;

import java.util.Locale;
import java.util.Map;

public class RobotActor extends BaseActor {

    // Stage
    public Stage stage;

    /**
     * Source of the asset loader and animation helpers, and used again for the balloon pop sound.
     */
    private AbcKidsGame game;
    private AssetsLoader assetsLoader;

    // Robot heads
    private RobotHead robotHead;
    /**
     * Head variants stacked in one spot: robotHeadRedAlpha overlays the plain head at index 1,
     * robotHeadRed replaces it at index 2, and the highlight pulses on its own.
     */
    private RobotHead robotHeadRed;
    private RobotHead robotHeadRedAlpha;
    private RobotHead robotHeadHighlight;

    // Play buttons
    private PlayImageButton btnRobotPlay;
    /**
     * Hidden until the bottom balloon's card finishes; a click on it calls reset.
     */
    private PlayImageButton btnReplay;

    // Arms.(Actor)
    private RobotArm leftArm;
    /**
     * Only leftArm's launch gets a completion callback, so that arm decides when the round's
     * cleanup runs.
     */
    private RobotArm rightArm;

    /**
     * Step the flashcard level down or up; both are refused while firing or showing a card.
     */
    private ImageButtonBase backwardButton;
    private ImageButtonBase forwardButton;

    // Fireball.(Actor)
    private Fireball fireball01;
    /**
     * fireball01 belongs to the top balloon and left arm, fireball02 to the bottom balloon and
     * right arm, in every pairing below.
     */
    private Fireball fireball02;

    // Balloon.(Actor)
    private BalloonActor balloonActor01;
    /**
     * balloonActor01 is treated as the TOP balloon (word 0) and balloonActor02 as BOTTOM (word 1).
     */
    private BalloonActor balloonActor02;

    /**
     * Turns the burst animation on at a pop and off again per BalloonType.
     */
    private AnimationsHelpers animationsHelpers;

    /**
     * Round state read by the listeners: FIRING and SHOWING_CARD block play and level changes,
     * COMPLETED makes the next play click restore the plain head.
     */
    private FlashcardState state;

    /**
     * Cleared by each accepted onActionClicked and set again by update once touchStopTimer passes
     * touchableResetTimer.
     */
    private boolean touchable = true;
    /**
     * Sums frame times only while touch is blocked; with a reset time of 0.5 s and 0.2 s frames
     * the sum reaches 0.6 on the third frame and touch returns.
     */
    private float touchStopTimer = 0;
    private float touchableResetTimer = Constants.TOUCHABLE_RESET_TIMER;

    // Flashcard
    private Map<String, Flashcard> cards;
    /**
     * Holds the current level, which picks the letter, and the label container showing it.
     */
    private FlashcardManager flashcardManager;
    private LabelContainer labelContainer;
    /**
     * Counts accepted taps in this round, held in 0 to 2; 2 means the next play click fires.
     */
    private int headIndex = 0;
    /**
     * Fraction of the robot's height where each head's top edge is placed.
     */
    private float headRatio = 0.93f;

    // Listener
    private ClickListener playRobotListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Clicks are ignored while either arm is still moving or a shot or card animation is
            // running.
            if (leftArm.isActing() || rightArm.isActing() || getState() == FlashcardState.FIRING || getState() == FlashcardState.SHOWING_CARD) {
                return;
            }
            // After a completed round this click only restores the plain head and returns to INIT,
            // without reading the letter or counting a tap.
            if (getState() == FlashcardState.COMPLETED) {
                robotHeadRedAlpha.setVisible(false);
                robotHeadRed.setVisible(false);
                robotHead.setVisible(true);
                setState(FlashcardState.INIT);
                return;
            }
            onActionClicked();
            // headIndex is read after the call, so the robot fires even when the call was
            // debounced if two taps were already counted; from index 0 the second accepted play
            // click fires.
            if (getHeadIndex() == 2) {
                setState(FlashcardState.FIRING);
                fire();
            }
        }
    };

    private ClickListener repeatListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Restarts the round on the same level.
            reset();
        }
    };

    private ClickListener backwardListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getState() == FlashcardState.FIRING || getState() == FlashcardState.SHOWING_CARD) {
                return;
            }
            // Resetting first means the new level starts at head index 0 with both balloons back.
            reset();
            flashcardManager.buildPreviousLevel();
            labelContainer.onTouchAnimation();
            // The new letter is read right away, outside the touchable debounce used by
            // onActionClicked.
            readLetter(getLetter());
        }
    };

    private ClickListener forwardListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getState() == FlashcardState.FIRING || getState() == FlashcardState.SHOWING_CARD) {
                return;
            }
            reset();
            flashcardManager.buildNextLevel();
            labelContainer.onTouchAnimation();
            readLetter(getLetter());
        }
    };

    private InputListener inputListenerLetterTouchEvent = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Letter taps advance the head like the play button but never fire; returning true
            // keeps the touch for this listener.
            onActionClicked();
            return true;
        }
    };

    private InputListener inputListenerBalloon01 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Guarded because the field is only set by setBalloonActors.
            if (balloonActor01 != null) {
                balloonActor01.read();
            }
            return true;
        }
    };

    private InputListener inputListenerBalloon02 = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (balloonActor02 != null) {
                balloonActor02.read();
            }
            return true;
        }
    };

    /**
     * @param texture Robot body texture
     * @param stage   LibGDX stage
     */
    public RobotActor(final AbcKidsGame game,
                      Texture texture,
                      Stage stage) {
        // The round starts in INIT, and cards maps each letter to its flashcard, looked up by
        // getLetter's result when a balloon pops.
        super(texture);
        this.game = game;
        this.assetsLoader = game.getAssetsLoader();
        this.stage = stage;
        this.animationsHelpers = game.getAnimationsHelpers();
        this.state = FlashcardState.INIT;
        this.cards = FlashcardLetterUtil.getList();
    }


    public void addToStage() {
        // This height lasts only until the first update, which sets it to 80% of the stage height.
        setConstraintHeight(stage.getHeight() * 0.75f);
        stage.addActor(this);
        touchable = true;
        state = FlashcardState.INIT;
    }

    public void update(float dt) {
        if (!touchable) {
            // The debounce timer runs only while touch is blocked.
            touchStopTimer += dt;
        }
        if (touchStopTimer > touchableResetTimer) {
            touchable = true;
            touchStopTimer = 0;
        }
        // Size and position are recomputed every frame, centering the robot at a quarter of the
        // stage width; on an 800 by 480 stage the height is 384 and y is 240 - 192 = 48.
        setConstraintHeight(stage.getHeight() * 0.8f);
        setPosition(stage.getWidth() / 4 - (getWidth()) / 2f, stage.getHeight() / 2 - getHeight() / 2f);
        // Each child below is placed once from the robot's position at that time; later robot
        // moves don't move it unless its hasPosition flag is cleared.
        if (btnRobotPlay != null && !btnRobotPlay.hasPosition()) {
            // The play button is centered horizontally at 26.5% of the robot's height.
            btnRobotPlay.setPosition(this.getX() + this.getWidth() / 2f - btnRobotPlay.getWidth() / 2f, this.getY() + this.getHeight() * 0.265f - btnRobotPlay.getHeight() / 2f);
            btnRobotPlay.setHasPosition(true);
        }
        if (btnReplay != null && !btnReplay.hasPosition()) {
            btnReplay.setPosition(this.getX() + this.getWidth() / 2f - btnReplay.getWidth() / 2f, this.getY() + this.getHeight() * 0.265f - btnReplay.getHeight() / 2f);
            btnReplay.setHasPosition(true);
        }
        if (robotHead != null && !robotHead.getHasPosition()) {
            // All four heads get the same rule: centered, with the top edge at headRatio of the
            // robot's height, so they overlap exactly.
            robotHead.setPosition(this.getX() + this.getWidth() * 0.5f - robotHead.getWidth() / 2f, this.getY() + this.getHeight() * headRatio - robotHead.getHeight());
            robotHead.setHasPosition(true);
        }
        if (robotHeadRedAlpha != null && !robotHeadRedAlpha.getHasPosition()) {
            robotHeadRedAlpha.setPosition(this.getX() + this.getWidth() * 0.5f - robotHeadRedAlpha.getWidth() / 2f, this.getY() + this.getHeight() * headRatio - robotHeadRedAlpha.getHeight());
            robotHeadRedAlpha.setHasPosition(true);
        }
        if (robotHeadRed != null && !robotHeadRed.getHasPosition()) {
            robotHeadRed.setPosition(this.getX() + this.getWidth() * 0.5f - robotHeadRed.getWidth() / 2f, this.getY() + this.getHeight() * headRatio - robotHeadRed.getHeight());
            robotHeadRed.setHasPosition(true);
        }
        if (robotHeadHighlight != null && !robotHeadHighlight.getHasPosition()) {
            robotHeadHighlight.setPosition(this.getX() + this.getWidth() * 0.5f - robotHeadHighlight.getWidth() / 2f, this.getY() + this.getHeight() * headRatio - robotHeadHighlight.getHeight());
            robotHeadHighlight.setHasPosition(true);
        }
        if (leftArm != null && !leftArm.hasPosition()) {
            leftArm.setPosition(this.getX() + this.getWidth() * 0.22f, this.getY() + this.getHeight() * 0.19f - leftArm.getHeight() / 2f);
            leftArm.setHasPosition(true);
        }
        if (rightArm != null && !rightArm.hasPosition()) {
            // The right arm mirrors the left, ending at 78% of the width, and uses the left arm's
            // height for its vertical offset; setRobotArms gives both the same constraint height.
            rightArm.setPosition(this.getX() + this.getWidth() * 0.78f - rightArm.getWidth(), this.getY() + this.getHeight() * 0.19f - leftArm.getHeight() / 2f);
            rightArm.setHasPosition(true);
        }
        // The arms are updated every frame whether or not they were just placed.
        if (leftArm != null) {
            leftArm.update(dt);
        }
        if (rightArm != null) {
            rightArm.update(dt);
        }

        if (backwardButton != null && !backwardButton.hasPosition()) {
            // Both step buttons hang half below the robot's bottom edge, ending at 35% and 85% of
            // its width.
            backwardButton.setPosition(this.getX() + this.getWidth() * 0.35f - backwardButton.getWidth(), this.getY() - backwardButton.getHeight() * 0.5f);
            backwardButton.setHasPosition(true);
        }
        if (forwardButton != null && !forwardButton.hasPosition()) {
            forwardButton.setPosition(this.getX() + this.getWidth() * 0.85f - forwardButton.getWidth(), this.getY() - forwardButton.getHeight() * 0.5f);
            forwardButton.setHasPosition(true);
        }
        if (labelContainer != null && !labelContainer.getHasPosition()) {
            labelContainer.setHasPosition(true);
            // The label is centered at 70% of the robot's height, and its boundary and origin are
            // set after that position.
            labelContainer.setPosition(this.getX() + this.getWidth() / 2f - labelContainer.getContainer().getWidth() / 2f, this.getY() + this.getHeight() * 0.7f - labelContainer.getContainer().getHeight() / 2f);
            labelContainer.setRectangleBoundary();
            labelContainer.setOriginCenter();
        }
        if (fireball01 != null) {
            if (!fireball01.hasPosition()) {
                // The two fireball origins mirror each other at 10% and 90% of the robot's width,
                // at mid height.
                fireball01.setOriginPos(this.getX() + this.getWidth() * (1f - 0.9f), this.getY() + this.getHeight() / 2f);
                fireball01.setHasPosition(true);
            }
            // Fireballs are updated every frame, which keeps their in-flight actions running.
            fireball01.update(dt);
        }

        if (fireball02 != null) {
            if (!fireball02.hasPosition()) {
                fireball02.setOriginPos(this.getX() + this.getWidth() * 0.9f, this.getY() + this.getHeight() / 2f);
                fireball02.setHasPosition(true);
            }
            fireball02.update(dt);
        }
    }

    /**
     * Play Robot Button.
     *
     * @param btnPlay PlayImageButton
     */
    public void setRobotPlayButton(PlayImageButton btnPlay) {
        this.btnRobotPlay = btnPlay;
        // Sized from the robot's current width, so the robot should already have its final size
        // when this is called.
        btnRobotPlay.setSize(getWidth() * 0.233f, getWidth() * 0.233f);
        btnRobotPlay.addListener(playRobotListener);
    }

    /**
     * Robot Replay in the below
     */
    public void setRobotReplayBottom(PlayImageButton btnReplay) {
        this.btnReplay = btnReplay;
        btnReplay.setSize(getWidth() * 0.233f, getWidth() * 0.233f);
        btnReplay.addListener(repeatListener);
        // Starts hidden; only the bottom balloon's completion callback shows it.
        btnReplay.setVisible(false);
    }

    /**
     * Backward and forward buttons.
     */
    public void setBackwardAndForwardButton(ImageButtonBase backwardButton, ImageButtonBase forwardButton) {
        this.backwardButton = backwardButton;
        this.forwardButton = forwardButton;
        // Both step buttons are squares 22% of the robot's width.
        float size = getWidth() * 0.22f;
        backwardButton.setSize(size, size);
        forwardButton.setSize(size, size);
        backwardButton.setPosition(getX(), getY());
        backwardButton.addListener(backwardListener);
        forwardButton.addListener(forwardListener);
    }

    /**
     * Robot arms
     */
    public void setRobotArms(RobotArm leftArm, RobotArm rightArm) {
        this.leftArm = leftArm;
        this.rightArm = rightArm;
        // The arms are 20% of the robot's height, and the origin at width/2, height is the top
        // center, the point they rotate around.
        leftArm.setConstraintHeight(this.getHeight() * 0.2f);
        leftArm.setOrigin(leftArm.getWidth() / 2f, leftArm.getHeight());
        rightArm.setConstraintHeight(this.getHeight() * 0.2f);
        rightArm.setOrigin(rightArm.getWidth() / 2f, rightArm.getHeight());
    }

    /**
     * fire balls
     */
    public void setFireball(Fireball fireball01, Fireball fireball02) {
        this.fireball01 = fireball01;
        // Fireballs are sized from 5% of the robot's width and stay hidden until launchFireball.
        fireball01.setConstraintHeight(this.getWidth() * 0.05f);
        fireball01.setVisible(false);
        this.fireball02 = fireball02;
        fireball02.setConstraintHeight(this.getWidth() * 0.05f);
        fireball02.setVisible(false);
    }

    public void setBalloonActors(BalloonActor balloonActor01, BalloonActor balloonActor02) {
        this.balloonActor01 = balloonActor01;
        this.balloonActor02 = balloonActor02;
        balloonActor01.addListener(inputListenerBalloon01);
        balloonActor02.addListener(inputListenerBalloon02);
    }

    /**
     * Robot's head
     */
    public void setHead(RobotHead head, RobotHead headRed, RobotHead headRedAlpha, RobotHead headHighlight) {
        this.robotHead = head;
        this.robotHeadRed = headRed;
        this.robotHeadRedAlpha = headRedAlpha;
        this.robotHeadHighlight = headHighlight;
        // The heads take the robot's full width so the swaps in onActionClicked line up pixel for
        // pixel.
        float size = getWidth();
        head.setConstraintWidth(size);
        headRed.setConstraintWidth(size);
        headRedAlpha.setConstraintWidth(size);
        headHighlight.setConstraintWidth(size);
        // The highlight fades to 0.7 alpha and back every 0.4 s for as long as it exists.
        headHighlight.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.2f, Interpolation.fade), Actions.alpha(1f, 0.2f, Interpolation.fade))));
    }

    /**
     * fire() launches both arms.
     */
    public void fire() {
        // The busy check only applies when both arms are set.
        if (leftArm != null && rightArm != null && (leftArm.isActing() || rightArm.isActing())) {
            return;
        }
        setState(FlashcardState.FIRING);
        // Stops the play button's index 2 animation and returns it to full opacity.
        btnRobotPlay.clearActions();
        btnRobotPlay.addAction(Actions.alpha(1f));
        if (leftArm != null) {
            // The left arm's callback resets headIndex and hides the fireballs and bursts; it does
            // not change state, so the balloon callbacks set SHOWING_CARD and COMPLETED.
            leftArm.launch(this, Actions.run(new Runnable() {
                @Override
                public void run() {
                    headIndex = 0;
                    stopBurst(BalloonType.TOP);
                    stopBurst(BalloonType.BOTTOM);
                    visibleFireball(false);
                }
            }));
        }
        if (rightArm != null) {
            rightArm.launch(this, null);
        }
    }

    /**
     * Runs once per pop; with the 0.6 s and 0.8 s fireball moves in launchFireball, the bottom
     * balloon pops first.
     */
    private void showFlashcardWithAnimation(BalloonType balloonType) {
        setState(FlashcardState.SHOWING_CARD);
        String letter = getLetter();
        Gdx.app.log(RobotActor.class.getSimpleName(), "letter: " + letter);
        Flashcard flashcard = cards.get(letter);
        Gdx.app.log(RobotActor.class.getSimpleName(), "letterPair: " + flashcard.getLetterPair());
        Gdx.app.log(RobotActor.class.getSimpleName(), "word[0]: " + flashcard.getWord(0));
        Gdx.app.log(RobotActor.class.getSimpleName(), "word[1]: " + flashcard.getWord(1));
        String path;
        int wordIndex = 0;
        switch (balloonType) {
            case TOP:
                wordIndex = 0;
                break;
            case BOTTOM:
                wordIndex = 1;
                break;
        }
        // The TOP balloon shows word 0 and the BOTTOM balloon word 1, loaded from
        // images/flashcard/<word>.png, which must already be loaded in the asset manager or get
        // throws.
        path = String.format(Locale.US, "images/flashcard/%s.png", flashcard.getWord(wordIndex));
        Texture texture = assetsLoader.getAssetManager().get(path, Texture.class);
        switch (balloonType) {
            case TOP:
                balloonActor01.setTexture(texture, flashcard, false);
                balloonActor01.showFlashcardActions(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        balloonActor01.addDefaultActions();
                        balloonActor01.setAnimating(false);
                        balloonActor01.setState(FlashcardState.COMPLETED);
                        // Only the top balloon's finish marks the round COMPLETED, which frees the
                        // play and level controls.
                        setState(FlashcardState.COMPLETED);
                    }
                }));
                break;
            case BOTTOM:
                balloonActor02.setTexture(texture, flashcard, false);
                balloonActor02.showFlashcardActions(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        balloonActor02.addDefaultActions();
                        // The bottom balloon's finish swaps the play button for the replay button.
                        btnRobotPlay.setVisible(false);
                        balloonActor02.setAnimating(false);
                        balloonActor02.setState(FlashcardState.COMPLETED);
                        btnReplay.setVisible(true);
                    }
                }));
                break;
        }
    }

    /**
     * @return letter of the current level
     */
    private String getLetter() {
        // Resolves the letter for the flashcard manager's current level, used for both speech and
        // the card lookup.
        return FlashcardLetterUtil.getLettersByLevel(false, flashcardManager.getLevel());
    }

    public float findFireballAngle(BalloonType balloonType) {
        BalloonActor balloon = null;
        Fireball fireball = null;
        switch (balloonType) {
            case TOP:
                balloon = balloonActor01;
                fireball = fireball01;
                break;
            case BOTTOM:
                balloon = balloonActor02;
                fireball = fireball02;
                break;
            default:
                balloon = balloonActor01;
                fireball = fireball01;
                break;
        }
        // Direction from fireball to balloon in degrees, from -180 to 180; a balloon 100 to the
        // right and 100 above gives 45.
        double angle = Math.atan2(balloon.getY() - fireball.getY(), balloon.getX() - fireball.getX()) * 180 / Math.PI;
        return (float) angle;
    }

    public float findArmAngle(BalloonType balloonType) {
        BalloonActor balloon = null;
        RobotArm arm = null;
        switch (balloonType) {
            case TOP:
                balloon = balloonActor01;
                arm = leftArm;
                break;
            case BOTTOM:
                balloon = balloonActor02;
                arm = rightArm;
                break;
            // Any BalloonType other than TOP or BOTTOM falls back to the top pair.
            default:
                balloon = balloonActor01;
                arm = leftArm;
                break;
        }
        double angle = Math.atan2(balloon.getY() - arm.getY(), balloon.getX() - arm.getX()) * 180 / Math.PI;
        // The added 90 degrees shifts the direction into the arm's rotation frame: a balloon
        // straight right gives 90, straight above gives 180; launchFireball subtracts 90 again
        // from the arm's rotation.
        return (float) angle + 90;
    }

    public void launchFireball() {
        // Each fireball starts at the far end of its arm, offset from the arm's position by the
        // arm's height and centered on the fireball's own height.
        fireball01.setPosition(leftArm.getX() + leftArm.getHeight() / 2f, leftArm.getY() + leftArm.getHeight() - fireball01.getHeight() / 2f);
        fireball02.setPosition(rightArm.getX() + rightArm.getHeight() / 2f, rightArm.getY() + rightArm.getHeight() - fireball02.getHeight() / 2f);
        // Each fireball copies its arm's rotation minus 90, the reverse of the shift in
        // findArmAngle.
        fireball01.setRotation(leftArm.getRotation() - 90);
        fireball02.setRotation(rightArm.getRotation() - 90);
        fireball01.setVisible(true);
        fireball02.setVisible(true);
        // The top fireball flies in 0.8 s to the balloon's left side, its tip 20% into the balloon
        // at mid height; on arrival both disappear, the pop plays, the burst starts and the top
        // card is shown.
        SequenceAction action = Actions.sequence(Actions.moveTo(balloonActor01.getX() - fireball01.getWidth() + balloonActor01.getWidth() * 0.2f, balloonActor01.getY() + balloonActor01.getHeight() / 2f, 0.8f, Interpolation.fade), Actions.run(new Runnable() {
            @Override
            public void run() {
                balloonActor01.setVisible(false);
                fireball01.setVisible(false);
                game.getAssetsLoader().getAssetManager().get("audio/sounds/balloon_pop.mp3", Sound.class).play();
                animationsHelpers.setBurstAnimationEnabled(true, BalloonType.TOP);
                showFlashcardWithAnimation(balloonActor01.getBalloonType());
            }
        }));
        fireball01.addAction(action);
        // The bottom shot takes 0.6 s, so it lands before the top one.
        SequenceAction action2 = Actions.sequence(Actions.moveTo(balloonActor02.getX() - fireball02.getWidth() + balloonActor02.getWidth() * 0.2f, balloonActor02.getY() + balloonActor02.getHeight() / 2f, 0.6f, Interpolation.fade), Actions.run(new Runnable() {
            @Override
            public void run() {
                balloonActor02.setVisible(false);
                fireball02.setVisible(false);
                game.getAssetsLoader().getAssetManager().get("audio/sounds/balloon_pop.mp3", Sound.class).play();
                animationsHelpers.setBurstAnimationEnabled(true, BalloonType.BOTTOM);
                showFlashcardWithAnimation(balloonActor02.getBalloonType());
            }
        }));
        fireball02.addAction(action2);
    }

    public void visibleFireball(boolean visible) {
        fireball01.setVisible(visible);
        fireball02.setVisible(visible);
    }

    public void visibleBalloons(boolean visible) {
        balloonActor01.setVisible(visible);
        balloonActor02.setVisible(visible);
    }

    public void stopBurst(BalloonType balloonType) {
        // Turns off the burst for one balloon only; reset and the left arm's callback call it for
        // both.
        animationsHelpers.setBurstAnimationEnabled(false, balloonType);
    }

    public void reset() {
        // Returns the round to its start on the current level; the level itself is unchanged, and
        // every setter must have run first.
        setState(FlashcardState.INIT);
        balloonActor01.reset();
        balloonActor02.reset();
        btnRobotPlay.clearActions();
        headIndex = 0;
        robotHead.setVisible(true);
        robotHeadRed.setVisible(false);
        robotHeadRedAlpha.setVisible(false);
        stopBurst(BalloonType.TOP);
        stopBurst(BalloonType.BOTTOM);
        visibleBalloons(true);
        btnRobotPlay.setVisible(true);
        btnReplay.setVisible(false);
    }

    public void setFlashcardManager(FlashcardManager flashcardManager) {
        this.flashcardManager = flashcardManager;
        labelContainer = flashcardManager.getLabelContainer();
        // The label's height is tied to the robot's width.
        labelContainer.setConstraintHeight(getWidth());
        stage.addActor(labelContainer.getContainer());
        // Removing the container's own listeners leaves the label actor's letter listener as the
        // only one that advances the head.
        labelContainer.getContainer().clearListeners();
        labelContainer.getLabelActor().addListener(inputListenerLetterTouchEvent);
    }


    /**
     * Called when user clicked some actor that belong to group
     */
    public boolean onActionClicked() {
        // Returns false only when debounced; an accepted tap blocks touch until update's timer
        // restores it.
        if (!touchable) {
            return false;
        }
        touchable = false;
        labelContainer.onTouchAnimation();
        // Every accepted tap reads the letter, including taps after headIndex has reached 2.
        readLetter(FlashcardLetterUtil.getLettersByLevel(false, flashcardManager.getLevel()));
        Gdx.app.log(RobotActor.class.getSimpleName(), "headIndex: " + headIndex);
        headIndex++;
        // Beyond 2 the index is clamped, so further taps only read the letter again.
        if (headIndex > 2) {
            headIndex = 2;
            setState(FlashcardState.TRAINING);
            return true;
        }
        // Index 1 lays the translucent red head over the plain one; index 2 shows only the red
        // head and starts the play button animation that fire clears.
        if (headIndex == 1) {
            robotHead.setVisible(true);
            robotHeadRedAlpha.setVisible(true);
            robotHeadRed.setVisible(false);
            setState(FlashcardState.TRAINING);
        } else if (headIndex == 2) {
            robotHead.setVisible(false);
            robotHeadRedAlpha.setVisible(false);
            robotHeadRed.setVisible(true);
            btnRobotPlay.animate();
            setState(FlashcardState.TRAINING);
        }
        return true;
    }

    private void readLetter(String letter) {
        // Plays the loader's sound for the given letter; every level's letter needs a loaded
        // sound.
        assetsLoader.getLetterSound(letter).play();
    }

    public int getHeadIndex() {
        return headIndex;
    }

    public void setState(FlashcardState state) {
        this.state = state;
    }

    public FlashcardState getState() {
        return this.state;
    }
}
