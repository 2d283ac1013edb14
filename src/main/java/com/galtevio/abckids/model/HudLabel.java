/*
 * A scene2d Label for one HUD level that also carries the level's play type, number, completion
 * flag, times count and saved record. Only the level and completion flag can be read back, and the
 * two-argument constructor leaves them at 0 and false.
 */
package com.galtevio.abckids.model;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class HudLabel extends Label {
    private PlayType playType;
    private int level;
    private boolean isCompleted;
    private RawData rawData;
    private int times;

    public HudLabel(CharSequence text, LabelStyle style,
                    PlayType playType, int level,
                    boolean isCompleted, int times,
                    RawData rawData) {
        super(text, style);
        this.playType = playType;
        this.level = level;
        this.isCompleted = isCompleted;
        this.rawData = rawData;
        this.times = times;
    }

    public HudLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public int getLevel() {
        return level;
    }
}
