package com.galtevio.abckids.listener;

import com.galtevio.abckids.model.PlayType;

public interface LevelListener {
    /**
     * Reports a level change: play type, the new level, its maximum and the letter id.
     */
    void onChangeLevel(PlayType playType, int level, int maxLevel, int letterId);
}
