package com.galtevio.abckids.model;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.utils.GameLevelManager;
import com.galtevio.abckids.utils.PreferencesHelper;
import com.galtevio.abckids.utils.TextScaleUtils;

import java.util.ArrayList;
import java.util.List;

public class HudTable extends Table {
    private int currentLevel;
    private int completedLevel;
    private Stage uiStage;
    private AssetManager assetManager;
    private Drawable currentPositionBg;
    private Drawable inCompletedBg;
    private Drawable completedBg;
    private String TAG = HudTable.class.getSimpleName();
    private List<HudLabel> labelList;
    private PreferencesHelper preferencesHelper;
    private AbcKidsGame game;
    private PlayType playType;
    private int defaultColumns = 9;
    private float scale = 1f;
    private GameLevelManager gameLevelManager;

    /**
     * game must not be null, since its preferences helper is read here.
     */
    public HudTable(AbcKidsGame game) {
        setDebug(false);
        this.game = game;
        labelList = new ArrayList<HudLabel>();
        preferencesHelper = game.getPreferencesHelper();

        // The text scale is read once here. A later value from TextScaleUtils only applies to a
        // new table.
        scale = TextScaleUtils.getScaleTextHud();
    }

    public void init(Stage uiStage, PlayType playType, int currentLevel) {
    }

    public void update(float delta) {

    }

    public void updateLevel(PlayType type, int completedLevel, int currentLevel, int times) {
    }
}
