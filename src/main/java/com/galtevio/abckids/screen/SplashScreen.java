/*
 * Shows a loading screen while the shared asset manager loads: the launcher animation plays up to
 * five times and a thin bar along the bottom grows with a smoothed copy of the load progress.
 * Loading starts from an action on the background actor 0.2 s after show(); until then update()
 * only refreshes the camera and background. When the manager reports done and the smoothed value
 * has caught up, fastProcess sets up the skin and level manager and switches to the menu screen.
 * isLoadingState gates polling and isLoadedAssets makes the finish run once.
 */
package com.galtevio.abckids.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.model.BackgroundColorActor;
import com.galtevio.abckids.model.BackgroundImageActor;
import com.galtevio.abckids.model.BaseActor;
import com.galtevio.abckids.utils.OpenGL20Util;

public class SplashScreen extends BaseScreen
{
	private boolean isLoadingState;
	private float progress;
	private BackgroundImageActor backgroundImageActor;
	private BaseActor appLauncherActor;
	/**
	 * Divisor for the bar height; 50 on a 480-high viewport gives 9.6.
	 */
	private int progressDivision = 50;
	private boolean isLoadedAssets;
	private SequenceAction sequenceAction;
	private Runnable fastProcess = new Runnable()
	{
		@Override
		public void run()
		{
			Gdx.app.log(SplashScreen.class.getSimpleName(), "Initial Skin & Game level manager ");
			assetsLoader.initSkin();
			assetsLoader.initGameLevelManager();
			proceedGoMenuScreen();
		}
	};

	@Override
	public void show()
	{
		super.onShow();
		progress = 0.0f;
		isLoadingState = false;
		isLoadedAssets = false;
		uiStage.addActor(new BackgroundColorActor(uiStage));
		// Background
		backgroundImageActor = new BackgroundImageActor(game.getBgTexture(), uiStage);
		backgroundImageActor.addToStage();
		// App Launching Model
		appLauncherActor = new BaseActor(game.getAppLauncherTexture());
		appLauncherActor.setConstraintHeight(uiStage.getHeight() / 5.0f);
		appLauncherActor.centerOrigin();
		uiStage.addActor(appLauncherActor);
		float targetPosX = uiStage.getWidth() / 2.0f - appLauncherActor.getWidth() / 2.0f;
		// Starts one launcher height above the spot the first swing moves it to, centred
		// horizontally.
		float targetPosY = (uiStage.getHeight() / 2.0f + appLauncherActor.getHeight() / 2.0f);
		appLauncherActor.setPosition(targetPosX, targetPosY);
		// Loading Action
		RunnableAction loadAction = Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				// The flag is set before load() so update() starts polling on the next frame.
				isLoadingState = true;
				assetsLoader.load();
			}
		});
		// Launching Action
		RepeatAction launcherAction = Actions.repeat(5, sequenceAction = Actions.sequence(Actions.alpha(0f), Actions.scaleTo(0.1f, 0.1f),
				Actions.parallel(Actions.fadeIn(2f, Interpolation.pow2), Actions.scaleTo(2.0f, 2.0f, 2.5f, Interpolation.pow5),
						Actions.moveTo(uiStage.getWidth() / 2.0f - appLauncherActor.getWidth() / 2.0f, uiStage.getHeight() / 2.0f - appLauncherActor.getHeight() / 2.0f, 2f,
								Interpolation.swing)),
				Actions.delay(1f), Actions.rotateTo(0f, 0.6f), Actions.delay(1f),
				Actions.sequence(Actions.moveBy(appLauncherActor.getWidth() * 2.0f, 0f, 0.3f, Interpolation.pow2),
						Actions.moveBy(-appLauncherActor.getWidth() * 4.0f, 0f, 0.8f, Interpolation.pow2), Actions.moveBy(appLauncherActor.getWidth() * 2.0f, 0f, 0.6f, Interpolation.pow2)),
				Actions.delay(1f), Actions.fadeOut(1.25f)));
		// One cycle lasts 2.5 + 1 + 0.6 + 1 + 1.7 + 1 + 1.25 = 9.05 s, so five repeats run about
		// 45 s and then stop, leaving the launcher faded out. The shake moves two widths right,
		// four left and two right, ending where it began.
		appLauncherActor.addAction(launcherAction);
		// load() is thus called from the stage's act about 0.2 s after show().
		backgroundImageActor.addAction(Actions.delay(0.2f, loadAction));

	}

	private void update(float delta)
	{
		orthographicCamera.update();
		// Update progress
		backgroundImageActor.update(delta);
		if (!isLoadingState)
		{
			return;
		}
		// Moves 1% of the remaining gap per frame, regardless of delta: from 0 toward 1 it reads
		// 0.01, then 0.0199, and needs about 687 frames (about 11 s at 60 fps) to get within
		// 0.001.
		progress = MathUtils.lerp(progress, assetManager.getProgress(), 0.01f);
		if (assetManager.update())
		{
			// The switch waits for both a finished load and a bar within 0.001 of the real
			// progress, so the bar visibly fills first.
			if (progress >= assetManager.getProgress() - 0.001f)
			{
				// Stops later frames from queuing fastProcess again before the screen changes.
				if (!isLoadedAssets)
				{
					isLoadedAssets = true;
					appLauncherActor.addAction(Actions.run(fastProcess));
				}
			}
		}
	}

	private void proceedGoMenuScreen()
	{

		// Drops remaining launcher repeats and pending actions before the menu takes over.
		appLauncherActor.clearActions();
		backgroundImageActor.clearActions();
		game.setScreen(game.menuScreen);
	}

	@Override
	public void render(float delta)
	{
		// Rendering
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// update() runs before act, so a fastProcess action queued here executes in this same
		// frame's act.
		update(delta);
		uiStage.act(delta);
		uiStage.draw();

		OpenGL20Util.glEnable();
		// Render Progress bar
		shapeRenderer.setProjectionMatrix(orthographicCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(1, 1, 1, 0.2f);
		shapeRenderer.rect(0, 0, orthographicCamera.viewportWidth, orthographicCamera.viewportHeight / progressDivision);
		shapeRenderer.setColor(new Color(1, 1, 0, 0.4f));
		// Yellow fill at 40% opacity over the 20% white backdrop; its width is viewport width
		// times progress, e.g. 0.5 on 800 gives 400.
		shapeRenderer.rect(0, 0, orthographicCamera.viewportWidth * progress, orthographicCamera.viewportHeight / progressDivision);
		shapeRenderer.end();
		OpenGL20Util.glDisable();
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void hide()
	{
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
	public void dispose()
	{
		Gdx.app.log(SplashScreen.class.getSimpleName(), "dispose()");
		// hide() is empty, so the stage is released only here.
		uiStage.dispose();
	}

	public SplashScreen(AbcKidsGame game)
	{
		super(game);
	}
}
