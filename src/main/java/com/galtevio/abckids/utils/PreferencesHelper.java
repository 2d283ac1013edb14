/*
 * Stores game progress in the libGDX preferences file game_data: one saved level per play type,
 * and a RawData record stored as Gson JSON for each play type and level. Every setter flushes at
 * once, so a value is written to disk right after it changes. getLevel falls back to 1 for unsaved
 * or unhandled play types, and getRawData returns null when nothing is stored under the key.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.galtevio.abckids.model.PlayType;
import com.galtevio.abckids.model.RawData;
import com.google.gson.Gson;

import java.util.Locale;

public class PreferencesHelper {

  private static final String P_FILE_NAME = "game_data";

  /**
   * toKey fills this with the play type's text followed directly by the level, with no separator
   * between them.
   */
  private static final String KEY_RAW_DATA = "ROW_DATA%s%s";

  private static final String KEY_LEARN_ABC_DRAG_N_DROP_ABC = "learn_abc_drag_n_drop";

  private static final String KEY_LEARN_ABC_FLASH_CARD = "learn_abc_flashcard";

  private static final String KEY_LEARN_ABC_DRAG_N_DROP_LEVEL = "learn_abc_drag_n_drop_level";

  private static final String KEY_LEARN_ABC_FLASHCARD_LEVEL = "learn_abc_flashcard_level";

  private Preferences preferences;

  public PreferencesHelper() {
    this.preferences = Gdx.app.getPreferences(P_FILE_NAME);
  }

  public int getLevel(PlayType playType) {
    // Play types without a case keep this default of 1.
    int level = 1;
    switch (playType) {
      case LEARN_ABC_DRAG_N_DROP_ABC:
        level = getLevel_LEARN_ABC_DRAG_N_DROP();
        break;
      case LEARN_ABC_FLASH_CARD:
        level = getLevel_LEARN_ABC_FLASHCARD();
        break;
    }
    return level;
  }

  public void setLevel(PlayType playType, int level) {
    // Play types without a case are ignored, and nothing is saved for them.
    switch (playType) {
      case LEARN_ABC_DRAG_N_DROP_ABC:
        setLevel_LEARN_ABC_DRAG_N_DROP(level);
        break;
      case LEARN_ABC_FLASH_CARD:
        setLevel_LEARN_ABC_FLASHCARD(level);
        break;
    }
  }

  public RawData getRawData(PlayType playType, int level) {
    final String key = toKey(playType, level);
    // A null default distinguishes a missing key from a stored record.
    final String rawDataString = preferences.getString(key, null);
    if (rawDataString != null) {
      Gson gson = new Gson();
      RawData rawData = gson.fromJson(rawDataString, RawData.class);
      return rawData;
    }
    return null;
  }

  /**
   * Save RawData to Prefs
   */
  public void setRawData(PlayType playType, int level, boolean isCompleted, int times) {
    RawData rawData = new RawData();
    rawData.playType = playType.toString();
    rawData.level = level;
    rawData.isCompleted = isCompleted;
    rawData.times = times;
    final String rawDataString = new Gson().toJson(rawData);
    final String key = toKey(playType, level);
    preferences.putString(key, rawDataString).flush();
  }

  /**
   * Convert PlayType and level to String key
   */
  private String toKey(PlayType playType, int level) {
    // A fixed locale keeps the digits in the key the same on any device language, so saved records
    // are still found.
    return String.format(Locale.UK, KEY_RAW_DATA, playType.toString(), level);
  }

  private int getLevel_LEARN_ABC_DRAG_N_DROP() {
    return preferences.getInteger(KEY_LEARN_ABC_DRAG_N_DROP_LEVEL, 1);
  }

  private int getLevel_LEARN_ABC_FLASHCARD() {
    return preferences.getInteger(KEY_LEARN_ABC_FLASHCARD_LEVEL, 1);
  }

  private void setLevel_LEARN_ABC_DRAG_N_DROP(int level) {
    preferences.putInteger(KEY_LEARN_ABC_DRAG_N_DROP_LEVEL, level).flush();
  }

  private void setLevel_LEARN_ABC_FLASHCARD(int level) {
    preferences.putInteger(KEY_LEARN_ABC_FLASHCARD_LEVEL, level).flush();
  }
}
