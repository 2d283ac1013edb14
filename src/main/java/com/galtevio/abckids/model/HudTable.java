package com.galtevio.abckids.model;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.utils.AssetsLoader;
import com.galtevio.abckids.utils.GameLevelManager;
import com.galtevio.abckids.utils.HudLabelUtil;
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

    /**
     * Lays out every level of the play type, two rows of defaultColumns, across the top of the
     * stage.
     */
    public void init(Stage uiStage, PlayType playType, int currentLevel) {
        this.uiStage = uiStage;
        this.playType = playType;
        this.currentLevel = currentLevel;
        assetManager = game.getAssetsLoader().getAssetManager();
        gameLevelManager = game.getAssetsLoader().getGameLevelManager();
        Pixmap pixmap = HudLabelUtil.getPixmap();
        currentPositionBg = HudLabelUtil.buildLabelBackground_CURRENT_LEVEL(pixmap);
        inCompletedBg = HudLabelUtil.buildLabelBackground(pixmap, false);
        completedBg = HudLabelUtil.buildLabelBackground(pixmap, true);
        pixmap.dispose();
        setFillParent(true);
        top();
        buildLabels();
    }

    /**
     * Follows a level change made anywhere else, such as the forward, backward and reset buttons,
     * through the saved level.
     */
    public void update(float delta) {
        int savedLevel = preferencesHelper.getLevel(playType);
        if (savedLevel != currentLevel) {
            currentLevel = savedLevel;
            buildLabels();
        }
    }

    /**
     * Shows completedLevel as done, with the times its record now holds, and currentLevel as the
     * current one.
     */
    public void updateLevel(PlayType type, int completedLevel, int currentLevel, int times) {
        this.completedLevel = completedLevel;
        this.currentLevel = currentLevel;
        buildLabels();
    }

    /**
     * Each level's label holds its letters and times played from its saved record, on the
     * background for the current level, a done level or one not done.
     */
    private void buildLabels() {
        clearChildren();
        labelList.clear();
        BitmapFont font = assetManager.get(AssetsLoader.FONTS_COOPER, BitmapFont.class);
        for (int level = 1; level <= GameLevelManager.MAX_LEVEL; level++) {
            RawData rawData = preferencesHelper.getRawData(playType, level);
            boolean isCompleted = rawData != null && rawData.isCompleted();
            int times = rawData != null ? rawData.getTimes() : 0;
            Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
            style.background = level == currentLevel ? currentPositionBg : isCompleted ? completedBg : inCompletedBg;
            String text = HudLabelUtil.buildLabelString(gameLevelManager.getLetterListByLevel(level), times);
            HudLabel label = new HudLabel(text, style, playType, level, isCompleted, times, rawData);
            label.setFontScale(scale);
            labelList.add(label);
            add(label).pad(2f);
            if (level % defaultColumns == 0) {
                row();
            }
        }
    }
}
