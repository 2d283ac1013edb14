/*
 * Drag-and-drop letter matching screen: show() lays out the navigation buttons, loads the saved
 * level, starts the music and attaches the shared GameLevelManager and the HUD table to uiStage,
 * and render() draws the stage and then the manager. Level changes reach the manager in two ways.
 * The forward, backward and reset buttons go through alterLevel(), which saves the level and has
 * the manager produce it. Finished play comes back through levelListener, which saves the
 * progress. The level field holds whichever of these ran last.
 */
package com.galtevio.abckids.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.listener.LevelListener;
import com.galtevio.abckids.model.BackgroundImageActor;
import com.galtevio.abckids.model.ImageButtonBase;
import com.galtevio.abckids.model.PlayType;
import com.galtevio.abckids.utils.Constants;
import com.galtevio.abckids.utils.GameLevelManager;

public class MatchAndLearn extends PlayBaseScreen {
    private String TAG = MatchAndLearn.class.getSimpleName();
    public int level = 1;
    private Music instrumental;
    private BackgroundImageActor backgroundImageActor;

    private GameLevelManager gameLevelManager;

    /**
     * Steps one level up and wraps past GameLevelManager.MAX_LEVEL back to 1. The field is changed
     * before alterLevel, so the next tap continues from the new value.
     */
    private ClickListener clickForward = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            Gdx.app.log(TAG, "clickForward Button!");
            level++;
            if (level > GameLevelManager.MAX_LEVEL) {
                level = 1;
            }
            alterLevel(level);
        }
    };

    /**
     * Mirrors clickForward in the other direction: from level 1 it wraps to MAX_LEVEL.
     */
    private ClickListener clickBackward = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            level--;
            if (level < 1) {
                level = GameLevelManager.MAX_LEVEL;
            }
            alterLevel(level);
        }
    };

    /**
     * Sends level 1 through the same path as the arrows, so the saved level and the manager's
     * level are reset together.
     */
    private ClickListener clickListenerResetBtn = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            alterLevel(1);
        }
    };

    /**
     * Called by GameLevelManager when play moves to a new level. It saves the level and raw data
     * with the flag set to true, while manual changes in alterLevel pass false and times of 0.
     */
    private LevelListener levelListener = new LevelListener() {
        @Override
        public void onChangeLevel(PlayType type, int newLevel, int completedLevel, int times) {
            Gdx.app.log(MatchAndLearn.class.getSimpleName(), "currentLevel: " + newLevel);
            setLevel(newLevel);
            game.getPreferencesHelper().setLevel(type, newLevel);
            game.getPreferencesHelper().setRawData(type, completedLevel, true, times);
        }
    };

    private ClickListener clickListenerHome = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            game.setScreen(game.menuScreen);
        }
    };

    public MatchAndLearn(AbcKidsGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.onShowUpdate();

        /*****************initial background*********************/
        backgroundImageActor = new BackgroundImageActor(game.getBgTexture(), uiStage);
        backgroundImageActor.addToStage();

        /****************button Home************/
        ImageButton homeButton = new ImageButton(skin, "skin_home_image_btn_style");
        float sizeHomeImage = uiStage.getHeight() * 0.15f;
        homeButton.setSize(sizeHomeImage, sizeHomeImage);
        float yPosition = uiStage.getHeight() - homeButton.getHeight();
        homeButton.setY(yPosition);
        homeButton.addListener(clickListenerHome);
        uiStage.addActor(homeButton);

        /****************button Reset************/
        ImageButton resetButton = new ImageButton(skin, "skin_reset_img_btn_style");
        float resetButtonSize = uiStage.getHeight() * 0.15f;
        resetButton.setSize(resetButtonSize, resetButtonSize);
        float yPosition1 = uiStage.getHeight() - resetButtonSize;
        resetButton.setY(yPosition1);
        float xPosition1 = uiStage.getWidth() - resetButtonSize;
        resetButton.setX(xPosition1);
        resetButton.addListener(clickListenerResetBtn);
        uiStage.addActor(resetButton);

        /************backward and forward button*****/
        ImageButtonBase backwardButton = new ImageButtonBase(skin, "skin_backward_img_btn_style",
                uiStage);
        backwardButton.addToStage();
        backwardButton.setSize(resetButtonSize, resetButtonSize);
        backwardButton.setY(0);
        backwardButton.addListener(clickBackward);

        ImageButtonBase forwardButton = new ImageButtonBase(skin, "skin_forward_img_btn_style",
                uiStage);
        forwardButton.addToStage();
        forwardButton.setSize(resetButtonSize, resetButtonSize);
        forwardButton.setY(0);
        // getWidth() is read after setSize, so it already returns the 15% size rather than the
        // skin's default.
        float forwardButtonXPosition = uiStage.getWidth() - forwardButton.getWidth();
        forwardButton.setX(forwardButtonXPosition);
        forwardButton.addListener(clickForward);

        // Must load before initLetters() and initHudTable(), because both read level.
        level = game.getPreferencesHelper().getLevel(PlayType.LEARN_ABC_DRAG_N_DROP_ABC);

        if (instrumental == null) {
            instrumental = game.getAssetsLoader().getAssetManager().get("audio/musics/bg_fun_music_2.mp3", Music.class);
        }

        instrumental.setLooping(true);
        instrumental.setVolume(Constants.BG_MUSIC_VOLUME);

        instrumental.play();
        // Must run before initHudTable(), which passes mHudTable to the gameLevelManager set up
        // here.
        initLetters();
        initHudTable();
    }

    /**
     * The parameter shadows the field, and setLevel copies it back so the arrow listeners carry on
     * from here. Manual changes record raw data with false and 0 times, unlike the listener's true
     * and real times, and then ask the manager to produce that level.
     */
    private void alterLevel(int level) {
        Gdx.app.log(TAG, "Reset Button Pressed!");
        setLevel(level);
        PlayType type = PlayType.LEARN_ABC_DRAG_N_DROP_ABC;
        game.getPreferencesHelper().setLevel(type, level);
        game.getPreferencesHelper().setRawData(type, level, false, 0);
        gameLevelManager.setLevel(level);
        gameLevelManager.produceNextLevel();
    }

    /**
     * The table is set up with the level read in show(). It is added to the stage after all the
     * buttons, so it is drawn above them.
     */
    private void initHudTable() {
        mHudTable.init(uiStage, PlayType.LEARN_ABC_DRAG_N_DROP_ABC, level);
        gameLevelManager.setHudTable(mHudTable);
        uiStage.addActor(mHudTable);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * The manager is held by the assets loader, so it can already hold levels built during an
     * earlier show; buildLevel runs only when it is empty. initialItemsToNewStage() is called
     * last, after the level, listener and stage have all been set.
     */
    private void initLetters() {
        gameLevelManager = game.getAssetsLoader().getGameLevelManager();
        if (gameLevelManager.isEmpty()) {
            gameLevelManager.buildLevel(level);
        }
        gameLevelManager.setLevel(level);
        gameLevelManager.setLevelListener(levelListener);
        gameLevelManager.setStage(uiStage);
        gameLevelManager.initialItemsToNewStage();
    }

    /**
     * The manager draws after uiStage.draw(), which has already ended the stage's batch. It
     * therefore receives that batch in an ended state, and anything it draws appears over the
     * stage.
     */
    @Override
    public void render(float delta) {
        orthographicCamera.update();
        // The stage requires us to call act() to update all
        // the logic in the actors.
        uiStage.act(delta);

        backgroundImageActor.update(delta);
        mHudTable.update(delta);

        // Clear the screen.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        uiStage.draw();

        gameLevelManager.draw(delta, uiStage.getBatch());
    }

    @Override
    public void hide() {
        super.hide();
        if (instrumental != null) {
            instrumental.stop();
        }
    }

    /**
     * Also disposes the GameLevelManager taken from the assets loader; the null check covers the
     * case where show() never ran.
     */
    @Override
    public void dispose() {
        super.dispose();
        Gdx.app.log(MatchAndLearn.class.getSimpleName(), "dispose()");
        if (uiStage != null) {
            uiStage.dispose();
        }
        if (instrumental != null) {
            instrumental.dispose();
        }
        if (gameLevelManager != null) {
            gameLevelManager.dispose();
        }
    }

    /**
     * Forwards the new window size to the GameLevelManager after the base class has handled it.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        Gdx.app.log(TAG, "resize(width, height) " + width + "," + height);
        gameLevelManager.onStageResized(width, height);
    }
}
