/*
 * Flashcard learning screen: show() builds the robot scene on uiStage and hands the robot parts to
 * one RobotActor, and render() advances and draws that stage each frame. The robot receives four
 * head images, the play and replay buttons, the backward and forward buttons, two arms, two
 * fireballs, two balloons and a FlashcardManager built for the level stored in preferences.
 * Background music is fetched once, played on each show() and stopped in hide().
 */
package com.galtevio.abckids.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.model.AnimationsHelpers;
import com.galtevio.abckids.model.ArmType;
import com.galtevio.abckids.model.BackgroundImageActor;
import com.galtevio.abckids.model.BalloonActor;
import com.galtevio.abckids.model.BalloonType;
import com.galtevio.abckids.model.Fireball;
import com.galtevio.abckids.model.ImageButtonBase;
import com.galtevio.abckids.model.PlayImageButton;
import com.galtevio.abckids.model.PlayType;
import com.galtevio.abckids.model.RobotActor;
import com.galtevio.abckids.model.RobotArm;
import com.galtevio.abckids.model.RobotHead;
import com.galtevio.abckids.utils.Constants;
import com.galtevio.abckids.utils.FlashcardManager;

public class FlashcardScreen extends PlayBaseScreen {


    private String TAG = FlashcardScreen.class.getSimpleName();
    public int level = 1;
    private boolean isDebug = true;

    private ImageButton homeButton;
    private BalloonActor balloonActor01;
    private BalloonActor balloonActor02;
    private RobotActor robotActor;

    private BackgroundImageActor backgroundImageActor;

    private RobotHead robotHead;
    private RobotHead robotHeadRed;
    private RobotHead robotHeadRedAlpha;
    private RobotHead robotHeadHighlight;
    private RobotArm leftArm;
    private RobotArm rightArm;
    private Fireball fireball01;
    private Fireball fireball02;
    private PlayImageButton playButton;
    private PlayImageButton replayButton;
    private ImageButtonBase forwardButton;
    private ImageButtonBase backwardButton;
    private FlashcardManager flashcardManager;

    private AnimationsHelpers animationsHelpers;

    private Music instrumental;

    private ClickListener clickListenerHome = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            game.setScreen(game.menuScreen);
        }
    };


    public FlashcardScreen(AbcKidsGame game) {
        super(game);
    }

    /**
     * Each call creates new actors and adds them to uiStage. Scene2d draws actors in the order
     * they were added, so this sequence also sets the layering: background at the back, then the
     * body, heads, buttons, arms, fireballs and balloons, with the home button on top.
     */
    @Override
    public void show() {
        super.onShowUpdate();

        /*****************initial background*********************/
        backgroundImageActor = new BackgroundImageActor(game.getBgTexture(), uiStage);
        backgroundImageActor.addToStage();

        //create robot with 4 heads with different animation effects
        robotActor = new RobotActor(game,
                assetManager.get("images/robot.png", Texture.class),
                uiStage
        );
        robotActor.addToStage();

        // The plain head and the highlight head start visible and the two red heads start hidden;
        // all four are sized by RobotHead.addToStage against the same 80% of the stage height.
        robotHead = new RobotHead(assetManager.get("images/robot_head.png", Texture.class),
                uiStage);
        robotHead.addToStage();
        robotHead.setVisible(true);

        robotHeadRed = new RobotHead(assetManager.get("images/robot_head_red.png", Texture.class),
                uiStage);
        robotHeadRed.addToStage();
        robotHeadRed.setVisible(false);

        robotHeadRedAlpha = new RobotHead(assetManager.get("images/robot_head_red_alpha.png", Texture.class),
                uiStage);
        robotHeadRedAlpha.addToStage();
        robotHeadRedAlpha.setVisible(false);

        robotHeadHighlight = new RobotHead(assetManager.get("images/robot_head_highlight.png", Texture.class),
                uiStage);
        robotHeadHighlight.addToStage();
        robotHeadHighlight.setVisible(true);

        robotActor.setHead(robotHead,
                robotHeadRed,
                robotHeadRedAlpha,
                robotHeadHighlight);

        /*****************initial PlayImageButton*****************/
        playButton = new PlayImageButton(skin, "skin_play_img_btn_style",
                uiStage);
        playButton.addToStage();

        robotActor.setRobotPlayButton(playButton);

        replayButton = new PlayImageButton(skin, "skin_replay_img_btn_style",
                uiStage);
        replayButton.addToStage();

        robotActor.setRobotReplayBottom(replayButton);

        backwardButton = new ImageButtonBase(skin, "skin_backward_img_btn_style",
                uiStage);
        backwardButton.addToStage();

        forwardButton = new ImageButtonBase(skin, "skin_forward_img_btn_style",
                uiStage);
        forwardButton.addToStage();

        robotActor.setBackwardAndForwardButton(backwardButton, forwardButton);

        /******************initial arms***************************/
        leftArm = new RobotArm(assetManager.get("images/robot_left_arm.png", Texture.class),
                uiStage, ArmType.LEFT_ARM);
        // When launched, the left arm aims at the TOP balloon and the right arm at the BOTTOM one,
        // which matches the BalloonType each balloon below is created with.
        leftArm.addToStage();

        rightArm = new RobotArm(assetManager.get("images/robot_right_arm.png", Texture.class),
                uiStage, ArmType.RIGHT_ARM);
        rightArm.addToStage();
        robotActor.setRobotArms(leftArm, rightArm);

        /*******************Initial Fireballs*********************/
        fireball01 = new Fireball(assetManager.get("images/fireball.png", Texture.class),
                uiStage
        );
        fireball01.addToStage();

        fireball02 = new Fireball(assetManager.get("images/fireball.png", Texture.class),
                uiStage
        );
        fireball02.addToStage();
        robotActor.setFireball(fireball01, fireball02);

        balloonActor01 = new BalloonActor(
                assetsLoader,
                assetManager.get("images/balloon_02.png", Texture.class),
                uiStage,
                BalloonType.TOP
        );
        balloonActor01.addToStage();
        balloonActor01.resetPosition();
        balloonActor01.addDefaultActions();

        balloonActor02 = new BalloonActor(
                assetsLoader,
                assetManager.get("images/balloon_01.png", Texture.class),
                uiStage,
                BalloonType.BOTTOM
        );
        balloonActor02.addToStage();
        balloonActor02.resetPosition();
        balloonActor02.addDefaultActions();

        robotActor.setBalloonActors(balloonActor01, balloonActor02);

        /****************button Home************/
        homeButton = new ImageButton(skin, "skin_home_image_btn_style");
        // The home button is a square 15% of the stage height, placed in the top-left corner: on a
        // 720-high stage it is 108 by 108 at y = 612, with x left at 0.
        float sizeHomeImage = uiStage.getHeight() * 0.15f;
        homeButton.setSize(sizeHomeImage, sizeHomeImage);
        float yPosition = uiStage.getHeight() - sizeHomeImage;
        homeButton.setY(yPosition);
        homeButton.addListener(clickListenerHome);
        uiStage.addActor(homeButton);

        // The Music comes from the asset manager and is reused on later shows; looping and volume
        // are set again each time before play().
        if(instrumental == null) {
            instrumental = game.getAssetsLoader().getAssetManager().get("audio/musics/bg_fun_music.mp3", Music.class);
        }

        instrumental.setLooping(true);
        instrumental.setVolume(Constants.BG_MUSIC_VOLUME);

        instrumental.play();

        animationsHelpers = game.getAnimationsHelpers();
        flashcardManager = new FlashcardManager(game, uiStage);
        // The level is read from preferences on every show, so a level saved elsewhere takes
        // effect the next time this screen opens. The FlashcardManager is built for that level
        // before RobotActor receives it.
        level = game.getPreferencesHelper().getLevel(PlayType.LEARN_ABC_FLASH_CARD);

        flashcardManager.buildLevel(level);
        robotActor.setFlashcardManager(flashcardManager);
    }

    /**
     * Only updates the field; the FlashcardManager keeps the level it was built with until the
     * next show().
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * act() runs before the manual update() calls, so the background and robot see positions
     * already advanced by this frame's actions. The animation helpers run after uiStage.draw(),
     * once the stage has been drawn.
     */
    @Override
    public void render(float delta) {
        orthographicCamera.update();
        // The stage requires us to call act() to update all
        // the logic in the actors.
        uiStage.act(delta);

        backgroundImageActor.update(delta);
        robotActor.update(delta);

        // Clear the screen.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        uiStage.draw();
        animationsHelpers.update(delta, uiStage);
    }

    @Override
    public void hide() {
        super.hide();
        // Stopping rather than pausing means the next show() starts the track from the beginning.
        if (instrumental != null) {
            instrumental.stop();
        }
    }

    @Override
    public void dispose() {
        // instrumental stays null until the first show(), which is why it is checked before it is
        // disposed.
        super.dispose();
        Gdx.app.log(FlashcardScreen.class.getSimpleName(), "dispose()");
        if (uiStage != null) {
            uiStage.dispose();
        }
        if (instrumental != null) {
            instrumental.dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        Gdx.app.log(TAG, "resize(width, height) " + width + "," + height);
    }
}
