/*
 * Builds the game's shared resources and starts on the splash screen. create sets up a pixel-exact
 * camera and viewport and a separate 300 by 300 play pair, loads four textures and initialises the
 * animation helpers. It then constructs the four screens, each given this game so it can read the
 * shared fields and getters. resize keeps only the pixel-exact pair matched to the window, and
 * dispose releases the loader, renderer, screens, textures and helpers.
 */
package com.galtevio.abckids;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.galtevio.abckids.listener.ActivityCallback;
import com.galtevio.abckids.model.AnimationsHelpers;
import com.galtevio.abckids.screen.FlashcardScreen;
import com.galtevio.abckids.screen.MatchAndLearn;
import com.galtevio.abckids.screen.MenuScreen;
import com.galtevio.abckids.screen.SplashScreen;
import com.galtevio.abckids.utils.AssetsLoader;
import com.galtevio.abckids.utils.DeviceSizeUtil;
import com.galtevio.abckids.utils.PreferencesHelper;

public class AbcKidsGame extends BaseGame{
    public int VIRTUAL_H = 300;
    public int VIRTUAL_W = 300;
    /**
     * Must be set before create runs, since initScreens passes it to the menu screen at that
     * point.
     */
    private ActivityCallback activityCallback;
    public void setActivityCallback(ActivityCallback activityCallback) {this.activityCallback = activityCallback;}

    private float deviceInch;
    public ShapeRenderer shapeRenderer;

    public FitViewport fullPixelsViewport;
    public OrthographicCamera orthographicCamera;
    public FitViewport playFitViewport;
    public OrthographicCamera playOrthographicCamera;

    public Texture bgTexture;
    public Texture indicator01;
    public Texture indicator02;
    public Texture appLauncherTexture;

    public SplashScreen splashScreen;
    public MenuScreen menuScreen;
    public FlashcardScreen flashcardScreen;
    public MatchAndLearn matchAndLearn;

    private AssetsLoader assetsLoader;
    public Skin skin;
    public PreferencesHelper preferencesHelper;
    private AnimationsHelpers animationsHelpers;

    @Override
    public void create () {
        deviceInch = DeviceSizeUtil.getScreenSizeInches();
        preferencesHelper = new PreferencesHelper();
        skin = new Skin();
        assetsLoader = new AssetsLoader(this);
        shapeRenderer = new ShapeRenderer();
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();
        orthographicCamera = new OrthographicCamera();
        orthographicCamera.setToOrtho(false, w, h);
        // setToOrtho already centres the camera, but this line uses integer division, so an odd
        // width such as 1081 puts the centre at 540 rather than 540.5.
        orthographicCamera.position.set(w / 2, h / 2, 0);

        // World size equals the window size, so one world unit maps to one screen pixel and the
        // FitViewport adds no bars.
        fullPixelsViewport = new FitViewport(w, h, orthographicCamera);
        fullPixelsViewport.update(w, h, true);

        // Square world of 300 by 300 units; a FitViewport keeps that aspect ratio when scaled,
        // adding bars along the longer screen axis.
        playOrthographicCamera = new OrthographicCamera(VIRTUAL_W, VIRTUAL_H);
        playOrthographicCamera.setToOrtho(false, VIRTUAL_W, VIRTUAL_H);
        playOrthographicCamera.position.set(VIRTUAL_W / 2, VIRTUAL_H / 2, 0);

        playFitViewport = new FitViewport(VIRTUAL_W, VIRTUAL_H, playOrthographicCamera);
        playFitViewport.update(VIRTUAL_W, VIRTUAL_H, true);

        bgTexture = new Texture(Gdx.files.internal("images/stars_pattern_landscape.jpg"));

        indicator01 = new Texture(Gdx.files.internal("ui/menu_01.png"));
        indicator02 = new Texture(Gdx.files.internal("ui/menu_02.png"));
        appLauncherTexture = new Texture(Gdx.files.internal("images/abc_kids_header.png"));

        // init must run before any update or dispose call on the helpers, because their animations
        // are only created there.
        animationsHelpers = new AnimationsHelpers();
        animationsHelpers.init();
        // Screens are built last so that anything they reach through this game, including the
        // menu's callback, already exists.
        initScreens();
        setScreen(splashScreen);
    }

    private void initScreens() {
        splashScreen = new SplashScreen(this);
        menuScreen = new MenuScreen(this, this.activityCallback);
        matchAndLearn = new MatchAndLearn(this);
        flashcardScreen = new FlashcardScreen(this);
    }

    @Override
    public void dispose() {
        // super disposes the skin held by BaseGame before the resources owned here are released.
        super.dispose();
        assetsLoader.dispose();
        shapeRenderer.dispose();
        splashScreen.dispose();
        menuScreen.dispose();
        matchAndLearn.dispose();
        flashcardScreen.dispose();

        appLauncherTexture.dispose();
        indicator01.dispose();
        indicator02.dispose();
        bgTexture.dispose();
        animationsHelpers.dispose();
    }

    @Override
    public void resize (int width, int height) {
        super.resize(width, height);
        // Rebuilds the pixel-exact camera for the new size; a resize to 1280 by 720 gives a 1280
        // by 720 world centred at 640, 360.
        orthographicCamera.setToOrtho(false, width, height);
        orthographicCamera.position.set(width / 2, height / 2, 0);
        fullPixelsViewport.setCamera(orthographicCamera);
        fullPixelsViewport.setWorldSize(width, height);
        fullPixelsViewport.update(width, height, true);
    }

    public Texture getBgTexture() {
        return bgTexture;
    }

    public Texture getIndicator01() {
        return indicator01;
    }

    public Texture getIndicator02() {
        return indicator02;
    }

    public Texture getAppLauncherTexture() {
        return appLauncherTexture;
    }

    public AssetsLoader getAssetsLoader() {
        return assetsLoader;
    }

    public Skin getSkin() {
        return skin;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public AnimationsHelpers getAnimationsHelpers() {
        return animationsHelpers;
    }

    public float getDeviceInch() {
        return deviceInch;
    }
}
