/*
 * Runs the main menu. show() starts looping background music and fills uiStage with a background,
 * an endlessly repeating launcher animation, two play buttons with pointing indicators and an exit
 * button. The button listeners are the only way out: each play button hands control to another
 * screen held by the game, and exit notifies the optional activity callback before closing the
 * app. render() advances the background and indicators by hand and then acts and draws the stage,
 * so it needs show() to have run first.
 */
package com.galtevio.abckids.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.listener.ActivityCallback;
import com.galtevio.abckids.model.BackgroundImageActor;
import com.galtevio.abckids.model.BaseActor;
import com.galtevio.abckids.model.MenuItemIndicator;
import com.galtevio.abckids.utils.Constants;

public class MenuScreen extends BaseScreen
{
	private static String TAG = MenuScreen.class.getSimpleName();
	private BackgroundImageActor backgroundImageActor;
	private BaseActor appLauncherActor;
	private Music instrumental;
	private MenuItemIndicator menuItemIndicator01;
	private MenuItemIndicator menuItemIndicator02;
	private ActivityCallback activityCallback;
	private ClickListener clickListenerMatchPlayBtn = new ClickListener()
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			game.setScreen(game.matchAndLearn);
		}
	};
	private ClickListener clickListenerFlashcardPlayBtn = new ClickListener()
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			game.setScreen(game.flashcardScreen);
		}
	};
	/**
	 * Notifies the host activity first, when one was supplied, and then asks the application to
	 * exit.
	 */
	private ClickListener clickListenerExit = new ClickListener()
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			if (activityCallback != null)
			{
				activityCallback.onExitApp();
			}
			Gdx.app.exit();
		}
	};

	/**
	 * activityCallBack may be null; only the exit listener reads it, and it checks for that.
	 */
	public MenuScreen(AbcKidsGame game, ActivityCallback activityCallBack)
	{
		super(game);
		this.activityCallback = activityCallBack;
	}

	@Override
	public void show()
	{
		super.onShow();
		Gdx.app.log(TAG, "show()");
		// Assets
		if (instrumental == null)
		{
			// Fetched once and cached; AssetManager.get needs the track already loaded, so this
			// screen must come after loading has finished.
			instrumental = game.getAssetsLoader().getAssetManager().get("audio/musics/abc_music.mp3", Music.class);
		}
		instrumental.setLooping(true);
		instrumental.setVolume(Constants.BG_MUSIC_VOLUME);
		// hide() stops the track, and play() after stop() starts it again from the beginning on
		// every show().
		instrumental.play();
		// Background
		backgroundImageActor = new BackgroundImageActor(game.getBgTexture(), uiStage);
		backgroundImageActor.addToStage();
		// App Launching Model
		appLauncherActor = new BaseActor(game.getAppLauncherTexture());
		appLauncherActor.setConstraintHeight(uiStage.getHeight() / 4.0f);
		appLauncherActor.centerOrigin();
		uiStage.addActor(appLauncherActor);
		float targetPosX = -appLauncherActor.getWidth() * 0.75f;
		float targetPosY = uiStage.getHeight() * 0.7f - appLauncherActor.getHeight() / 2.0f;
		// The launcher starts with three quarters of its width left of the screen edge, vertically
		// centred on 70% of the stage height; e.g. a 100-wide launcher starts at x = -75. Scale 0
		// keeps it invisible until the first action step sets alpha and scale.
		appLauncherActor.setPosition(targetPosX, targetPosY);
		appLauncherActor.setScale(0f);
		// Launching Action
		RepeatAction launcherAction = Actions.forever(Actions.sequence(Actions.moveTo(targetPosX, targetPosY),
				Actions.alpha(0f), Actions.scaleTo(0.1f, 0.1f),
				Actions.parallel(Actions.fadeIn(2f, Interpolation.pow2), Actions.scaleTo(1.0f, 1.0f, 2.5f, Interpolation.pow5),
						Actions.moveTo(uiStage.getWidth() / 2.0f - appLauncherActor.getWidth() / 2.0f, uiStage.getHeight() * 0.7f - appLauncherActor.getHeight() / 2.0f, 2f,
								Interpolation.swing)),
				Actions.delay(1f), Actions.rotateTo(0f, 0.6f), Actions.delay(1f),
				Actions.sequence(Actions.moveBy(appLauncherActor.getWidth(), 0f, 0.3f, Interpolation.fade),
						Actions.moveBy(-appLauncherActor.getWidth() * 2, 0f, 0.8f, Interpolation.fade), Actions.moveBy(appLauncherActor.getWidth(), 0f, 0.6f, Interpolation.fade)),
				Actions.delay(1f), Actions.fadeOut(1.25f)));
		// Each forever cycle snaps back to the start, fades in while growing from 0.1 to full size
		// and swinging to the horizontal centre, pauses, rotates to 0, then shakes right one
		// width, left two and right one, netting zero so it rests centred before fading out.
		appLauncherActor.addAction(launcherAction);
		// UI -- Play Buttons
		ImageButton matchPlayButton = new ImageButton(skin, "skin_play_img_btn_style");
		matchPlayButton.addListener(clickListenerMatchPlayBtn);
		ImageButton flashcardPlayButton = new ImageButton(skin, "skin_play_img_btn_style");
		flashcardPlayButton.addListener(clickListenerFlashcardPlayBtn);
		ImageButton exitButton = new ImageButton(skin, "skin_exit_img_btn_style");
		exitButton.addListener(clickListenerExit);
		// ui -- set play buttons position
		float scaledFactor = uiStage.getHeight() / 2.0f * 0.4f;
		// Side is 20% of stage height, e.g. 96 on a 480-high stage. Match spans centre +1.6 to
		// +2.6 sides and flashcard centre -2.6 to -1.6, mirroring each other, both 0.2 sides
		// (19.2) above the bottom.
		matchPlayButton.setSize(scaledFactor, scaledFactor);
		matchPlayButton.setPosition(uiStage.getWidth() * 0.5f + matchPlayButton.getWidth() * 1.6f, matchPlayButton.getHeight() * 0.2f);
		flashcardPlayButton.setSize(scaledFactor, scaledFactor);
		flashcardPlayButton.setPosition(uiStage.getWidth() * 0.5f - flashcardPlayButton.getWidth() * 2.6f, flashcardPlayButton.getHeight() * 0.2f);
		scaledFactor = scaledFactor* 0.6f;
		exitButton.setSize(scaledFactor, scaledFactor);
		// Exit is 60% of the play size (57.6 in the example), in the top-right corner with a gap
		// of 0.2 of its side (11.52) from both edges.
		exitButton.setPosition(uiStage.getWidth() - exitButton.getWidth()*1.2f, uiStage.getHeight() - exitButton.getHeight()*1.2f);
		// UI
		uiStage.addActor(mUiTable);
		mUiTable.addActor(matchPlayButton);
		mUiTable.addActor(flashcardPlayButton);
		mUiTable.addActor(exitButton);
		// Menu item indicators pointing at the play buttons
		menuItemIndicator01 = new MenuItemIndicator(game.getIndicator01(), uiStage);
		menuItemIndicator01.setReferActor(flashcardPlayButton);
		menuItemIndicator01.addToStage();
		
		menuItemIndicator02 = new MenuItemIndicator(game.getIndicator02(), uiStage);
		menuItemIndicator02.setReferActor(matchPlayButton);
		menuItemIndicator02.addToStage();
	}

	public void update(float delta)
	{
	}

	@Override
	public void render(float delta)
	{
		orthographicCamera.update();
		// Update actors
		backgroundImageActor.update(delta);
		// These actors get explicit update calls besides uiStage.act, so render fails if show()
		// has not created them.
		menuItemIndicator01.update(delta);
		menuItemIndicator02.update(delta);
		uiStage.act(delta);

		// Rendering
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		uiStage.draw();
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void hide()
	{
		super.hide();
		// instrumental is still null if the screen is hidden before ever being shown.
		if (instrumental != null)
		{
			instrumental.stop();
		}
	}

	@Override
	public void dispose()
	{
		Gdx.app.log(MenuScreen.class.getSimpleName(), "dispose()");
		if (uiStage != null)
		{
			uiStage.dispose();
		}
		if (instrumental != null)
		{
			instrumental.dispose();
		}
	}
}
