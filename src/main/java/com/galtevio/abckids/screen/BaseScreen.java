package com.galtevio.abckids.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.utils.AssetsLoader;

/**
 * Base for every screen: the game's shared objects, and a fresh stage on each showing.
 */
public abstract class BaseScreen implements Screen {
    protected AbcKidsGame game;
    protected Stage uiStage;
    protected Table mUiTable;
    protected Skin skin;
    protected AssetsLoader assetsLoader;
    protected AssetManager assetManager;
    protected OrthographicCamera orthographicCamera;
    protected ShapeRenderer shapeRenderer;

    public BaseScreen(AbcKidsGame game) {
        this.game = game;
        skin = game.getSkin();
        assetsLoader = game.getAssetsLoader();
        assetManager = assetsLoader.getAssetManager();
        orthographicCamera = game.orthographicCamera;
        shapeRenderer = game.shapeRenderer;
    }

    /**
     * Screens rebuild their actors on every show(), so each showing gets a new stage on the game's
     * pixel viewport, with a new table, and that stage takes the input.
     */
    protected void onShow() {
        if (uiStage != null) {
            uiStage.dispose();
        }
        uiStage = new Stage(game.fullPixelsViewport);
        mUiTable = new Table();
        mUiTable.setFillParent(true);
        Gdx.input.setInputProcessor(uiStage);
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }
}
