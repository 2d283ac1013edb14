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

    /**
     * The stage is on the game's pixel viewport, which AbcKidsGame.resize() updates itself.
     */
    @Override
    public void resize(int width, int height) {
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
