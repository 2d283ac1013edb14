package com.galtevio.abckids.listener;

import com.galtevio.abckids.model.PlayType;

public interface LevelListener {
    /**
     * Reports a level change: play type, the new level, the level just completed and the times
     * that level has now been completed.
     */
    void onChangeLevel(PlayType playType, int level, int completedLevel, int times);
}
