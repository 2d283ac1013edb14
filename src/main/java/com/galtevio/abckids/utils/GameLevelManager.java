/*
 * Runs the drag-and-drop letter matching round. A fixed top row and a draggable bottom row of
 * MAX_LETTER containers show the current level's letters, and the bottom row is shuffled so its
 * order differs from the top. The caller sets the stage, listener and HUD, calls buildLevel to
 * create the containers, then calls initialItemsToNewStage to lay them out and attach touch
 * listeners. draw must run every frame after that, since it advances the touch lock, snow and
 * reward timers and uses the hint pair made during layout. Dropping a bottom letter on the top
 * container with the same text snaps it there and locks it; once no bottom container is draggable,
 * the level advances and produceNextLevel refills both rows.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Disposable;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.listener.LevelListener;
import com.galtevio.abckids.model.AnimationsHelpers;
import com.galtevio.abckids.model.HintActorPair;
import com.galtevio.abckids.model.HudTable;
import com.galtevio.abckids.model.LabelActor;
import com.galtevio.abckids.model.LabelContainer;
import com.galtevio.abckids.model.LabelType;
import com.galtevio.abckids.model.PlayType;
import com.galtevio.abckids.model.RawData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GameLevelManager implements Disposable {

    private static String TAG = GameLevelManager.class.getSimpleName();
    /**
     * Highest level with letters in getLetterListByLevel; on completion the level after MAX_LEVEL
     * becomes 1.
     */
    public static final int MAX_LEVEL = 18;

    /**
     * Fixed mode key passed with every stored-progress lookup, listener call and HUD update, so
     * all levels here are recorded under this one play type.
     */
    private final PlayType playType = PlayType.LEARN_ABC_DRAG_N_DROP_ABC;

    private HudTable mHudTable;
    /**
     * Slots per row: buildLevel creates this many containers per row, and the position builders
     * read this many entries, so both rows must hold at least MAX_LETTER containers before layout.
     */
    private final int MAX_LETTER = 3;

    /**
     * Current level, expected in 1..MAX_LEVEL; any other value makes getLetterListByLevel return
     * an empty list.
     */
    private int level;

    private Stage stage;

    private ArrayList<LabelContainer> topLetterActorList;
    private ArrayList<LabelContainer> bottomLetterActorList;
    private LevelListener levelListener;
    /**
     * Starts true, so draw's reward timer runs from the first frame and switches the reward
     * animation off after levelUpRewardDuration.
     */
    private boolean isLevelComplete = true;
    private AssetsLoader assetsLoader;

    private float originalStageWidth, originalStageHeight;
    private HintActorPair hintActorPair;

    /**
     * Blocks only starting and moving a drag; a paused tap still reads the letter aloud and plays
     * its touch animation.
     */
    private boolean isPause = false;
    /**
     * Touch lock shared by all letter listeners: any accepted tap clears it, and draw sets it
     * again once touchStopTimer passes touchableResetTimer.
     */
    private boolean touchable = true;
    private float touchStopTimer = 0;
    private float touchableResetTimer = Constants.TOUCHABLE_RESET_TIMER;

    private float levelUpAnimationTime;
    private float levelUpRewardDuration = Constants.LEVEL_COMPLETED_REWARD_ANIMATION_DURATION; // sec.

    /**
     * Snow alternates between an idle phase of snowInterval seconds and an active phase of
     * snowDuration seconds, both driven by draw.
     */
    private boolean isSnowEnabled = false;
    private float snowDuration = Constants.SNOW_DURATION; // sec.
    private float snowDurationTimerCount = 0;
    private float snowInterval = Constants.SNOW_RESTING; // sec.
    private float snowIntervalTimerCount = 0;

    private AbcKidsGame game;
    float deviceInch;
    private AnimationsHelpers animationsHelpers;
    private AssetManager assetManager;

    /**
     * Takes the helpers, asset loader and device size from the game; both rows stay empty until
     * buildLevel fills them.
     */
    public GameLevelManager(final AbcKidsGame game) {
        this.game = game;
        deviceInch = game.getDeviceInch();
        animationsHelpers = game.getAnimationsHelpers();
        this.assetsLoader = game.getAssetsLoader();
        this.assetManager = game.getAssetsLoader().getAssetManager();

        topLetterActorList = new ArrayList<>();
        bottomLetterActorList = new ArrayList<>();

        isPause = false;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setLevelListener(LevelListener levelListener) {
        this.levelListener = levelListener;
    }

    public void setHudTable(HudTable mHudTable) {
        this.mHudTable = mHudTable;
    }

    /**
     * Per-frame update: advances three independent timers and then updates the hint pair and the
     * animation helpers, so it must not run before initialItemsToNewStage has created
     * hintActorPair.
     */
    public void draw(float delta, Batch spriteBatch) {

        // Time counts only while locked; with a reset time of 1 s and frames of 0.4 s, taps are
        // accepted again on the third frame, when the total reaches 1.2 s.
        if (!touchable) {
            touchStopTimer += delta;
        }

        if (touchStopTimer > touchableResetTimer) {
            touchable = true;
            touchStopTimer = 0;
        }

        // The idle count runs only while snow is off, so the interval is measured from the end of
        // the last snowfall.
        if (!isSnowEnabled) {
            snowIntervalTimerCount += delta;
        }

        if (snowIntervalTimerCount >= snowInterval) {
            if (!isSnowEnabled) {
                snowIntervalTimerCount = 0;
                isSnowEnabled = true;
            }
        }

        // While snowing, the helpers are told to animate snow every frame; once the duration
        // passes, both counters return to zero, so the next idle phase starts from scratch.
        if (isSnowEnabled) {
            animationsHelpers.setAnimateSnowEffect(isSnowEnabled);
            snowDurationTimerCount += delta;
            if (snowDurationTimerCount >= snowDuration) {
                isSnowEnabled = false;
                snowIntervalTimerCount = 0;
                snowDurationTimerCount = 0;
                animationsHelpers.setAnimateSnowEffect(isSnowEnabled);
            }
        }

        // After a completed level, the reward animation stays on for levelUpRewardDuration, then
        // it is switched off here and the flag is cleared.
        if (isLevelComplete) {
            levelUpAnimationTime += delta;
        }

        if (levelUpAnimationTime > levelUpRewardDuration) {
            levelUpAnimationTime = 0;
            isLevelComplete = false;
            showRewardAnimation(isLevelComplete);
        }


        hintActorPair.update(delta);
        animationsHelpers.update(delta, spriteBatch);
    }

    /**
     * Lays out both rows for the current level on the stage and attaches their touch listeners. It
     * needs buildLevel first, since letter size comes from the first top container, and the stage
     * must already be set.
     */
    public void initialItemsToNewStage() {

        // Font scale is set from the device size before the sizes are read below.
        for (final LabelContainer labelContainer : topLetterActorList) {
            labelContainer.getLabelActor().getStyle().font.getData().setScale(TextScaleUtils.getScaleText(deviceInch));
        }

        for (final LabelContainer labelContainer : bottomLetterActorList) {
            labelContainer.getLabelActor().getStyle().font.getData().setScale(TextScaleUtils.getScaleText(deviceInch));
        }

        // A new layout starts with a fresh snow idle phase and unlocked touch.
        snowIntervalTimerCount = 0;
        touchable = true;

        final LabelActor topLetterLabel = topLetterActorList.get(0).getLabelActor();
        final float letterWidth = topLetterLabel.getWidth();
        final float letterHeight = topLetterLabel.getHeight();

        originalStageWidth = stage.getWidth();
        originalStageHeight = stage.getHeight();

        final List<Vector2> topPositionList = buildTopPositionList(originalStageWidth, originalStageHeight);
        final List<Vector2> bottomPositionList = buildBottomPositionList(originalStageWidth, originalStageHeight);

        // getLetterListByLevel builds a new list on each call, so the bottom copy can be shuffled
        // without changing the top order.
        final List<String> topLetters = getLetterListByLevel(level);
        List<String> bottomLetters = getLetterListByLevel(level);

        // Two-letter levels (9 and 18) leave the third top slot unused, so it is hidden.
        boolean hideLastTopLabel = (topLetters.size() == 2);// hide last label if size two.

        // Reshuffles until at least one position differs from the top order; the result is only
        // guaranteed not to be identical, so some columns may still match. For Y,Z the only
        // accepted order is Z,Y.
        boolean hasMatchPosition = true;
        while (hasMatchPosition) {
            Collections.shuffle(bottomLetters);
            for (int i = 0; i < bottomLetters.size(); i++) {
                if (!bottomLetters.get(i).equals(topLetters.get(i))) {
                    hasMatchPosition = false;
                    break;
                }
            }
        }

        // False when the level has fewer letters than slots, which then leaves the last slot of
        // each row empty.
        boolean isTopMatchingArraySize = topLetterActorList.size() == topLetters.size();
        int index;
        Gdx.app.log(TAG, "topLetters: " + topLetters.size());
        Gdx.app.log(TAG, "topLetters: " + topLetters.toString());
        // Each top container is sized, placed at its anchor, given its letter or left empty, added
        // to the stage and faded in; top letters can be tapped but never dragged.
        for (int i = 0; i < topLetterActorList.size(); i++) {
            index = isTopMatchingArraySize ? i : topLetterActorList.size() - 1;
            topLetterActorList.get(i).setSize(letterWidth, letterHeight);
            topLetterActorList.get(i).setOriginCenter();
            topLetterActorList.get(i).setRectangleBoundary();
            topLetterActorList.get(i).draggable = false;
            if (hideLastTopLabel && i == 2) {
                topLetterActorList.get(i).getContainer().setVisible(false);
                Gdx.app.log(TAG, "topLetters: " + false);
            }



            // The last slot gets an empty text when slots outnumber letters; for level 9, slot 2
            // is emptied while slots 0 and 1 get Y and Z.
            if (i == topLetterActorList.size() - 1) {
                if (topLetterActorList.size() > topLetters.size()) {
                    topLetterActorList.get(i).setText("");
                } else {
                    topLetterActorList.get(i).setText(topLetters.get(i));
                }
            } else {
                topLetterActorList.get(i).setText(topLetters.get(i));
            }



            // The anchor saved by setOriginalVector2 is what onStageResized later moves and what
            // matched bottom letters are re-centred on.
            Vector2 topPosition = topPositionList.get(i);
            topLetterActorList.get(i).setPosition(topPosition.x, topPosition.y);
            topLetterActorList.get(i).setOriginalVector2(topPosition);
            stage.addActor(topLetterActorList.get(i).getContainer());

            // alpha(0) comes first, so the container starts invisible and fades in over 0.8 s.
            final SequenceAction fadeInAction = Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.8f));
            final LabelContainer labelContainer = topLetterActorList.get(i);
            topLetterActorList.get(i).getContainer().addAction(fadeInAction);


            labelContainer.getLabelActor().addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (!touchable) {
                        return false;
                    }

                    // The lock is taken before the empty-text check, so a tap on an empty slot
                    // also starts the reset timer.
                    touchable = false;

                    String letterString = labelContainer.getString();

                    if (letterString == null || letterString.length() == 0) return false;

                    readLetter(letterString);
                    labelContainer.onTouchAnimation();
                    return true;
                }
            });

        }

        // Bottom containers get the same layout, but with the shuffled letters and a drag
        // listener.
        for (int i = 0; i < bottomLetterActorList.size(); i++) {
            // When the level is short, the last slot is made non-draggable; the completion check
            // waits until no bottom container is draggable, so a draggable empty slot would keep
            // the level from ending. For level 9, doDragDrop is false only for i == 2.
            boolean doDragDrop = isTopMatchingArraySize || topLetterActorList.size() - 1 != i;

            bottomLetterActorList.get(i).setSize(letterWidth, letterHeight);
            bottomLetterActorList.get(i).setOriginCenter();
            bottomLetterActorList.get(i).setRectangleBoundary();
            bottomLetterActorList.get(i).draggable = doDragDrop; // the last slot stays fixed when the level has fewer letters

            if (i == bottomLetterActorList.size() - 1) {
                if (bottomLetterActorList.size() > bottomLetters.size()) {
                    bottomLetterActorList.get(i).setText("");
                } else {
                    bottomLetterActorList.get(i).setText(bottomLetters.get(i));
                }
            } else {
                bottomLetterActorList.get(i).setText(bottomLetters.get(i));
            }

            final Vector2 bottomPosition = bottomPositionList.get(i);
            bottomLetterActorList.get(i).setPosition(bottomPosition.x, bottomPosition.y);
            bottomLetterActorList.get(i).setOriginalVector2(bottomPosition);

            bottomLetterActorList.get(i).getContainer().clearListeners();

            stage.addActor(bottomLetterActorList.get(i).getContainer());

            SequenceAction fadeInAction = Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.8f));
            bottomLetterActorList.get(i).getContainer().addAction(fadeInAction);

            final LabelContainer bottomContainer = bottomLetterActorList.get(i);


            // Dragging relies on touchDown returning true; in scene2d a listener gets touchDragged
            // and touchUp only for a touchDown it accepted, so a locked, empty, fixed or paused
            // touch ends here.
            bottomLetterActorList.get(i).getLabelActor().addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (!touchable) {
                        return false;
                    }
                    touchable = false;
                    String letterString = bottomContainer.getString();
                    if (letterString == null || letterString.length() == 0) return false;

                    // read letter
                    readLetter(letterString);

                    // animate letter on touch
                    bottomContainer.onTouchAnimation();

                    // drag n drop
                    if (bottomContainer.draggable && !isPaused()) {
                        // Moving the container to the last child index draws it above every other
                        // actor while it is dragged.
                        int j = bottomContainer.getContainer().getParent().getChildren().size;
                        bottomContainer.getContainer().setZIndex(j - 1);
                        // offsetX/Y is the grab point inside the label actor in local coordinates,
                        // and originalX/Y is the same touch in stage coordinates; touchUp uses
                        // both to work out where the container was.
                        bottomContainer.offsetX = x;
                        bottomContainer.offsetY = y;
                        bottomContainer.originalX = event.getStageX();
                        bottomContainer.originalY = event.getStageY();
                        return true;
                    }
                    return false;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (bottomContainer.draggable && !isPaused()) {
                        // x and y are local to the label, which moves with the container, so the
                        // gap from the grab point is the distance still to move. Grabbed at (10,
                        // 20) and now at (15, 18), the container moves by (5, -2).
                        float dx = x - bottomContainer.offsetX;
                        float dy = y - bottomContainer.offsetY;
                        bottomContainer.getContainer().moveBy(dx, dy);
                    }
                }

                // Only the first top container the dropped letter overlaps decides the result: the
                // same text means a match, any other text means a miss, and no overlap means the
                // letter stays where it was dropped.
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    boolean overPile = false;
                    boolean found = false;

                    Iterator<LabelContainer> labelContainerIterator = topLetterActorList.iterator();
                    LabelContainer labelContainer;
                    while (labelContainerIterator.hasNext()) {
                        labelContainer = labelContainerIterator.next();
                        if (bottomContainer.overlaps(labelContainer, false)) {
                            overPile = true;
                            Gdx.app.log(TAG, "overPile: " + overPile);

                            // check matching both box contains same letter or not
                            if (bottomContainer.getString().equals(labelContainer.getString())) { // compare strings

                                // place the letter on the top
                                float newX = labelContainer.getContainer().getX() + labelContainer.getContainer().getOriginX()
                                        - bottomContainer.getContainer().getOriginX();
                                float newY = labelContainer.getContainer().getY() + labelContainer.getContainer().getOriginY()
                                        - bottomContainer.getContainer().getOriginY();

                                // newX and newY put the bottom origin on the top origin;
                                // setOriginCenter made both origins the centres. With the top at x
                                // 100, both origins at 50 and equal widths, newX is 100. Clearing
                                // draggable both locks the letter and counts it as matched.
                                bottomContainer.draggable = false;
                                SequenceAction moveToAction = Actions.sequence(Actions.moveTo(newX, newY, 0.2f));
                                bottomContainer.getContainer().addAction(moveToAction);
                                found = true;
                            } else {
                                // A wrong letter over a slot plays the miss sound, and the else
                                // branch below sends it back.
                                assetManager.get("audio/sounds/incorrect_affection_01.ogg", Sound.class).play();
                            }
                            break;

                        }
                    }

                    if (overPile && found) {
                        assetManager.get("audio/sounds/success_match_01.ogg", Sound.class).play();

                        // The level is complete only when no bottom container is still draggable,
                        // which covers matched letters and the fixed empty slot of a two-letter
                        // level.
                        boolean isLastLetter = true;

                        Iterator<LabelContainer> bottomContainerIterator = bottomLetterActorList.iterator();
                        while (bottomContainerIterator.hasNext()) {
                            if (bottomContainerIterator.next().draggable) {
                                isLastLetter = false;
                                break;
                            }
                        }

                        if (isLastLetter) {

                            /**
                             * Level mange
                             */

                            final int prevLevel = level;
                            // times is the stored count for the finished level plus one, or 1 when
                            // nothing is stored yet; if the stored count is 2, times is 3.
                            RawData rawData = game.getPreferencesHelper().getRawData(playType, prevLevel);
                            final int times = (rawData != null ? rawData.getTimes() : 0) + 1;
                            // Level 18 becomes 19 here and is then wrapped to 1.
                            level++;

                            if (level > MAX_LEVEL) {
                                level = 1;
                            }
                            // The listener saves the change at once, which the HUD's update()
                            // follows; hudRunnable tells the HUD again 3.4 s later.
                            levelListener.onChangeLevel(playType, level, prevLevel, times);

                            // Plays the sound named by the shared sentence generator and then
                            // advances the generator, so each completion hears the next sound.
                            Runnable soundRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    String soundName = AssetsLoader.getSentenceGenerator().getSoundName();

                                    AssetsLoader.getSentenceGenerator().increase();

                                    assetManager.get(soundName, Sound.class).play();
                                }
                            };

                            // Plays the level-up sound and refills both rows for the already
                            // advanced level.
                            Runnable levelUpRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    assetManager.get("audio/sounds/level_up_01.ogg", Sound.class).play();

                                    produceNextLevel();
                                }
                            };

                            // level is read when this runs, not when it is created.
                            Runnable hudRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    mHudTable.updateLevel(playType, prevLevel, level, times);

                                }
                            };


                            // Offsets from the drop: sound at 0.4 s, level up and produceNextLevel
                            // at 3.0 s, HUD at 3.4 s; the action is added to the stage, so it does
                            // not depend on any single letter actor.
                            SequenceAction sequenceAction = Actions.sequence(
                                    Actions.delay(0.4f), Actions.run(soundRunnable),
                                    Actions.delay(2.6f), Actions.run(levelUpRunnable),
                                    Actions.delay(0.4f), Actions.run(hudRunnable));

                            // Claps play right away, and the reward animation starts now; draw
                            // switches it off once levelUpAnimationTime passes
                            // levelUpRewardDuration.
                            assetManager.get("audio/sounds/many_claps_and_cheers.mp3", Sound.class).play();
                            isLevelComplete = true;
                            showRewardAnimation(isLevelComplete);
                            stage.addAction(sequenceAction);
                        }


                    } else {
                        // A miss over a slot moves the letter back over 0.2 s to the stage touch
                        // point minus the grab offset, which is where the label was when grabbed.
                        // A touch at (250, 120) with offset (10, 20) gives (240, 100).
                        if (overPile) {
                            bottomContainer.getContainer().addAction(Actions.moveTo(
                                    bottomContainer.originalX - bottomContainer.offsetX,
                                    bottomContainer.originalY - bottomContainer.offsetY,
                                    0.2f));
                        }

                        // The next four checks keep the container fully on stage. They adjust its
                        // current position at once; with a stage 900 wide and a container 100
                        // wide, x 850 becomes 800.
                        if (bottomContainer.getContainer().getX() < 0) {
                            bottomContainer.getContainer().setX(0);
                        }

                        if (bottomContainer.getContainer().getX() + bottomContainer.getContainer().getWidth() > stage.getWidth()) {
                            bottomContainer.getContainer().setX(stage.getWidth() - bottomContainer.getContainer().getWidth());
                        }

                        if (bottomContainer.getContainer().getY() < 0) {
                            bottomContainer.getContainer().setY(0);
                        }


                        if (bottomContainer.getContainer().getY() + bottomContainer.getContainer().getHeight() > stage.getHeight()) {
                            bottomContainer.getContainer().setY(stage.getHeight() - bottomContainer.getContainer().getHeight());
                        }
                    }

                }
            });


        }

        // The hint pair is created only here, after the letter sizes are known; draw,
        // produceNextLevel and onStageResized all use it.
        hintActorPair = new HintActorPair(this, letterWidth, letterHeight);
        hintActorPair.init(stage);
        hintActorPair.setVisible(false);

    }

    /**
     * Turns the helper's reward animation on or off; it is turned on at completion and off from
     * draw.
     */
    private void showRewardAnimation(boolean isLevelComplete) {
        animationsHelpers.setRewardAnimationEnabled(isLevelComplete);
    }

    public boolean isEmpty() {
        // True unless both rows hold exactly MAX_LETTER containers.
        return topLetterActorList.size() != MAX_LETTER || bottomLetterActorList.size() != MAX_LETTER;
    }

    /**
     * Sets the level and builds MAX_LETTER top and bottom containers with placeholder "A" text;
     * initialItemsToNewStage puts the real letters on them.
     */
    public void buildLevel(int level) {

        this.level = level;

        topLetterActorList.clear();
        bottomLetterActorList.clear();

        // Placeholder letters only give the new containers a text and a size;
        // initialItemsToNewStage or produceNextLevel later puts in the level's letters.
        List<String> letterList = new ArrayList<>(); // default letter list

        for (int i = 0; i < MAX_LETTER; i++) {
            letterList.add("A");
        }

        buildLetters(letterList);
    }

    /**
     * Creates one top and one bottom container per entry with LetterBuilder, clearing each row
     * first, so each row ends up the same size as letterList.
     */
    private void buildLetters(final List<String> letterList) {

        if (!topLetterActorList.isEmpty())
            topLetterActorList.clear();
        for (String letter : letterList) {
            LabelContainer letterContainer = new LetterBuilder(game, letter, LabelType.TOP).buildMatchingLetter();
            topLetterActorList.add(letterContainer);
        }

        if (!bottomLetterActorList.isEmpty())
            bottomLetterActorList.clear();

        for (String letter : letterList) {
            LabelContainer letterContainer = new LetterBuilder(game, letter, LabelType.BOTTOM).buildMatchingLetter();
            bottomLetterActorList.add(letterContainer);
        }

    }

    /**
     * Refills the existing containers for the current level without rebuilding them; it runs from
     * the completion sequence after level has already advanced.
     */
    public void produceNextLevel() {
        hintActorPair.reset();

        // Two separate lists, like in initialItemsToNewStage; the shuffle loop below likewise only
        // ensures the bottom order is not identical to the top.
        final List<String> listOriginal = getLetterListByLevel(level);
        final List<String> listShuffled = getLetterListByLevel(level);

        boolean hasMatchPosition = true;
        while (hasMatchPosition) {
            Collections.shuffle(listShuffled);
            for (int i = 0; i < listShuffled.size(); i++) {
                if (!listShuffled.get(i).equals(listOriginal.get(i))) {
                    hasMatchPosition = false;
                    break;
                }
            }
        }

        // Runs after the fade-out. If the level has fewer letters than slots, it hides and locks
        // the last slot; then for each letter it shows the slot, marks it draggable, calls
        // resetPosition, sets the text and fades it in.
        Runnable topRunnable = new Runnable() {
            @Override
            public void run() {

                // Both rows hold MAX_LETTER containers, so the bottom row's size also gives the
                // index of the last top slot.
                if (listOriginal.size() < topLetterActorList.size()) {
                    topLetterActorList.get(bottomLetterActorList.size() - 1).getContainer().setVisible(false);
                    topLetterActorList.get(bottomLetterActorList.size() - 1).draggable = false;
                }


                // Only slots with a letter are reshown, so going from level 8 to 9 hides slot 2,
                // and going from 9 to 10 shows it again.
                for (int i = 0; i < listOriginal.size(); i++) {
                    topLetterActorList.get(i).getContainer().setVisible(true);
                    topLetterActorList.get(i).draggable = true;
                    topLetterActorList.get(i).resetPosition();

                    if (i == topLetterActorList.size() - 1) {
                        if (topLetterActorList.size() > listOriginal.size()) {
                            topLetterActorList.get(i).setText("");
                        } else {
                            topLetterActorList.get(i).setText(listOriginal.get(i));
                        }
                    } else {
                        topLetterActorList.get(i).setText(listOriginal.get(i));
                    }

                    topLetterActorList.get(i).getContainer().addAction(Actions.fadeIn(0.4f));
                }


            }
        };
        // Same steps for the bottom row with the shuffled letters. The hidden last slot stays
        // non-draggable, so the completion check can still pass on a two-letter level.
        Runnable bottomRunnable = new Runnable() {
            @Override
            public void run() {

                // Clearing draggable here matters because the matches of the finished level left
                // every bottom container non-draggable, and the loop below sets only the slots in
                // use back to draggable.
                if (listShuffled.size() < bottomLetterActorList.size()) {
                    bottomLetterActorList.get(bottomLetterActorList.size() - 1).getContainer().setVisible(false);
                    bottomLetterActorList.get(bottomLetterActorList.size() - 1).draggable = false;
                }


                for (int i = 0; i < listShuffled.size(); i++) {
                    bottomLetterActorList.get(i).getContainer().setVisible(true);
                    bottomLetterActorList.get(i).draggable = true;
                    bottomLetterActorList.get(i).resetPosition();

                    if (i == bottomLetterActorList.size() - 1) {
                        if (bottomLetterActorList.size() > listShuffled.size()) {
                            bottomLetterActorList.get(i).setText("");
                        }else {
                            bottomLetterActorList.get(i).setText(listShuffled.get(i));
                        }
                    } else {
                        bottomLetterActorList.get(i).setText(listShuffled.get(i));
                    }


                    bottomLetterActorList.get(i).getContainer().addAction(Actions.fadeIn(0.4f));
                }


            }
        };

        // Every container fades out for 0.4 s and waits 0.2 s, but only container 0 carries the
        // runnable, so the whole row is refilled once at about 0.6 s.
        SequenceAction topSequenceAction = Actions.sequence(
                Actions.fadeOut(0.4f),
                Actions.delay(0.2f),
                Actions.run(topRunnable));

        for (int i = 0; i < topLetterActorList.size(); i++) {

            SequenceAction eachActorsSequenceAction = Actions.sequence(
                    Actions.fadeOut(0.4f),
                    Actions.delay(0.2f));

            if (i == 0) {
                topLetterActorList.get(i).getContainer().addAction(topSequenceAction);
            } else {
                topLetterActorList.get(i).getContainer().addAction(eachActorsSequenceAction);
            }
        }

        // The bottom row follows the same timing, with its own runnable on its container 0.
        SequenceAction bottosequenceAction = Actions.sequence(
                Actions.fadeOut(0.4f),
                Actions.delay(0.2f),
                Actions.run(bottomRunnable));

        for (int i = 0; i < bottomLetterActorList.size(); i++) {
            SequenceAction eachActorsSequenceAction = Actions.sequence(
                    Actions.fadeOut(0.4f),
                    Actions.delay(0.2f));

            if (i == 0) {
                bottomLetterActorList.get(i).getContainer().addAction(bottosequenceAction);
            } else {
                bottomLetterActorList.get(i).getContainer().addAction(eachActorsSequenceAction);
            }
        }

    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    public boolean isPaused() {
        return isPause;
    }

    /**
     * Returns a new list each call: levels 1 to 8 give three capitals each from A to X, 9 gives Y
     * and Z, 10 to 18 give the same in lower case, and any other value gives an empty list.
     */
    public List<String> getLetterListByLevel(int level) {
        List<String> letterList = new ArrayList<>();

        switch (level) {
            case 1:
                letterList.add("A");
                letterList.add("B");
                letterList.add("C");
                break;
            case 2:
                letterList.add("D");
                letterList.add("E");
                letterList.add("F");
                break;
            case 3:
                letterList.add("G");
                letterList.add("H");
                letterList.add("I");
                break;
            case 4:
                letterList.add("J");
                letterList.add("K");
                letterList.add("L");
                break;
            case 5:
                letterList.add("M");
                letterList.add("N");
                letterList.add("O");
                break;
            case 6:
                letterList.add("P");
                letterList.add("Q");
                letterList.add("R");
                break;
            case 7:
                letterList.add("S");
                letterList.add("T");
                letterList.add("U");
                break;
            case 8:
                letterList.add("V");
                letterList.add("W");
                letterList.add("X");
                break;
            case 9:
                letterList.add("Y");
                letterList.add("Z");
                break;


            case 10:
                letterList.add("a");
                letterList.add("b");
                letterList.add("c");
                break;
            case 11:
                letterList.add("d");
                letterList.add("e");
                letterList.add("f");
                break;
            case 12:
                letterList.add("g");
                letterList.add("h");
                letterList.add("i");
                break;
            case 13:
                letterList.add("j");
                letterList.add("k");
                letterList.add("l");
                break;
            case 14:
                letterList.add("m");
                letterList.add("n");
                letterList.add("o");
                break;
            case 15:
                letterList.add("p");
                letterList.add("q");
                letterList.add("r");
                break;
            case 16:
                letterList.add("s");
                letterList.add("t");
                letterList.add("u");
                break;
            case 17:
                letterList.add("v");
                letterList.add("w");
                letterList.add("x");
                break;
            case 18:
                letterList.add("y");
                letterList.add("z");
                break;
        }

        return letterList;
    }

    public List<Vector2> buildTopPositionList(float width, float height) {
        List<Vector2> vector2List = new ArrayList<>();

        float x, y;
        for (int i = 0; i < MAX_LETTER; i++) {
            // Column centres sit at 1/6, 1/2 and 5/6 of the width: for width 900 and a container
            // 100 wide, x is 100, 400 and 700. Reads entry i of topLetterActorList, so the list
            // needs at least MAX_LETTER entries.
            x = (width / 3) * ((i + i + 1) / 2f) - (topLetterActorList.get(i).getContainer().getWidth() / 2f);
            // Top row centres sit at 95% of three quarters of the height; for height 800 and a
            // container 100 high, y is 570 - 50 = 520.
            y = (height / 4f) * (3f) * 0.95f - (topLetterActorList.get(i).getContainer().getHeight() / 2f);
            vector2List.add(new Vector2(x, y));
        }

        return vector2List;
    }

    public List<Vector2> buildBottomPositionList(float width, float height) {
        List<Vector2> vector2List = new ArrayList<>();

        float x, y;
        for (int i = 0; i < MAX_LETTER; i++) {
            x = (width / 3) * ((i + i + 1) / 2f) - (bottomLetterActorList.get(i).getContainer().getWidth() / 2f);
            // Bottom row centres sit at a quarter of the height; for height 800 and a container
            // 100 high, y is 200 - 50 = 150.
            y = (height / 4f) * (1f) - (bottomLetterActorList.get(i).getContainer().getHeight() / 2f);
            vector2List.add(new Vector2(x, y));
        }

        return vector2List;
    }

    /**
     * Re-lays the rows for a new stage size. Top anchors are replaced, draggable bottom letters
     * keep their offset from their anchor, and matched ones are put back on their top slot.
     */
    public void onStageResized(float width, float height) {
        List<Vector2> topPositionList = buildTopPositionList(width, height);
        List<Vector2> bottomPositionList = buildBottomPositionList(width, height);
        int i;

        // Writes the new coordinates into the vector returned by getOriginalVector2 and moves the
        // top container straight there.
        for (i = 0; i < topLetterActorList.size(); i++) {
            Vector2 newPosition = topPositionList.get(i);

            Vector2 position = topLetterActorList.get(i).getOriginalVector2();
            position.x = newPosition.x;
            position.y = newPosition.y;
            topLetterActorList.get(i).setPosition(position.x, position.y);
        }

        // Must run before the next loop replaces the bottom anchors, since it moves each draggable
        // letter by the change between old and new anchor. A letter dropped at 130 with its anchor
        // moving from 100 to 160 moves by 60 to 190.
        for (i = 0; i < bottomLetterActorList.size(); i++) {
            if (bottomLetterActorList.get(i).draggable) {
                Vector2 newPosition = bottomPositionList.get(i);
                Vector2 position = bottomLetterActorList.get(i).getOriginalVector2();
                float offsetX = newPosition.x - position.x;
                float offsetY = newPosition.y - position.y;

                bottomLetterActorList.get(i).getContainer().moveBy(offsetX, offsetY);
            }
        }

        // Now the bottom anchors take the new values; non-draggable letters are placed again from
        // the top anchors set in the first loop.
        for (int i2 = 0; i2 < bottomLetterActorList.size(); i2++) {
            Vector2 newPosition = bottomPositionList.get(i2);
            Vector2 position = bottomLetterActorList.get(i2).getOriginalVector2();
            position.x = newPosition.x; // set the new position
            position.y = newPosition.y; // set the new position

            // Matched letters are placed on the centre of the shown top slot with the same text,
            // using the top anchor just updated.
            if (!bottomLetterActorList.get(i2).draggable) {
                for (LabelContainer topContainer : topLetterActorList) {
                    if (topContainer.getContainer().isVisible() && topContainer.getString().equals(bottomLetterActorList.get(i2).getString())) {
                        Vector2 position2 = topContainer.getOriginalVector2();
                        float x = position2.x + (topContainer.getContainer().getWidth() / 2) - (bottomLetterActorList.get(i2).getContainer().getWidth() / 2);
                        float y = position2.y + (topContainer.getContainer().getHeight() / 2) - (bottomLetterActorList.get(i2).getContainer().getHeight() / 2);
                        bottomLetterActorList.get(i2).setPosition(x, y);
                        break;
                    }
                }
            }
        }

        // The hint pair is resized last, after all letters have their new positions.
        hintActorPair.resize(width, height);
    }

    public ArrayList<LabelContainer> getTopLetterActorList() {
        return topLetterActorList;
    }

    public ArrayList<LabelContainer> getBottomLetterActorList() {
        return bottomLetterActorList;
    }

    /**
     * Releases only the AnimationsHelpers taken from the game; the containers and stage are not
     * disposed here.
     */
    @Override
    public void dispose() {
        animationsHelpers.dispose();
    }

    public boolean isLevelComplete() {
        return isLevelComplete;
    }

    /**
     * Plays the letter's own sound from the assets loader; both rows' tap handlers call it before
     * any drag logic.
     */
    private void readLetter(String letterStr) {
        assetsLoader.getLetterSound(letterStr).play();
    }

}
