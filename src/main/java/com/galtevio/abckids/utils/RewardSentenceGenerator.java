package com.galtevio.abckids.utils;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RewardSentenceGenerator {

  private static final String TAG = RewardSentenceGenerator.class.getSimpleName();

  /** List items */
  public List<String> list;

  /**
   * Index of the current sound; starts at 0 and always stays below the list size.
   */
  public int position;

  public RewardSentenceGenerator() {
    // global list
    list = new ArrayList<>();
    // feed sound names here
    list.add("audio/sounds/encourage/awesome.mp3");
    list.add("audio/sounds/encourage/great.mp3");
    list.add("audio/sounds/encourage/outstanding.mp3");
    list.add("audio/sounds/encourage/superb.mp3");
    list.add("audio/sounds/encourage/well_done.mp3");
    list.add("audio/sounds/encourage/wonderful.mp3");
    list.add("audio/sounds/encourage/you_did_it.mp3");
    // debug
    for (String item : list) {
      Gdx.app.log(TAG, "sound name: " + item);
    }
  }

  /** Increase */
  public void increase() {

    // increase
    ++position;

    // After the last sound, the list is reshuffled and playback restarts from the top.
    if (position == list.size()) {
      // get first item before re shuffle
      final String firstItem = list.get(0);

      // shuffle again when reach last item,
      // until new first item is different
      while (list.get(0).equals(firstItem)) {
        Collections.shuffle(list);
      }

      // debug
      for (String item : list) {
        Gdx.app.log(TAG, "sound name: " + item);
      }

      /** reset */
      position = 0;
    }
  }

  public String getSoundName() {
    return list.get(position);
  }
}
