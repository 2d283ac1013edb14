package com.galtevio.abckids.screen;

import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.model.HudTable;

/**
 * Base for the two play modes: a screen with its level HUD.
 */
public abstract class PlayBaseScreen extends BaseScreen {
    protected HudTable mHudTable;

    public PlayBaseScreen(AbcKidsGame game) {
        super(game);
    }

    protected void onShowUpdate() {
        onShow();
        mHudTable = new HudTable(game);
    }

    @Override
    public void resize(int width, int height) {
        uiStage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
