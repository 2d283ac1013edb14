/*
 * Drives the flashcard screen by keeping the current level, saving it under the flashcard play
 * type whenever it changes, and showing that level's letters in a single label container. The
 * container is built on the first buildLevel call and afterwards only has its text replaced, so
 * its font scale is applied just once, at creation. buildNextLevel and buildPreviousLevel wrap the
 * level around the range 1 to 52.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.model.LabelContainer;
import com.galtevio.abckids.model.LabelType;
import com.galtevio.abckids.model.PlayType;

public class FlashcardManager {

  /** game */
  private AbcKidsGame game;

  float deviceInch;

  private Stage uiStage;

  /** Current level */
  private int level;

  /** Label container */
  private LabelContainer labelContainer;

  public FlashcardManager(AbcKidsGame game, Stage uiStage) {
    this.game = game;
    deviceInch = game.getDeviceInch();
    this.uiStage = uiStage;
  }

  /**
   * The level is stored and saved without a range check; only the next and previous methods keep
   * it within 1 to 52.
   */
  public void buildLevel(int level) {
    this.level = level;
    game.getPreferencesHelper().setLevel(PlayType.LEARN_ABC_FLASH_CARD, level);
    final String flashcardTitle = FlashcardLetterUtil.getLettersByLevel(level);
    if (labelContainer == null) {
      labelContainer =
          new LetterBuilder(game, flashcardTitle, LabelType.FLASHCARD_LETTER).buildMatchingLetter();
      // The scale is set on the style's font, which is the asset manager's shared font instance,
      // so it applies wherever that font is drawn.
      labelContainer
          .getLabelActor()
          .getStyle()
          .font
          .getData()
          .setScale(TextScaleUtils.getScaleTextFlashcard(deviceInch));
    } else {
      labelContainer.setText(flashcardTitle);
    }
  }

  public void buildNextLevel() {
    level++;
    // Advancing from 52 wraps around to level 1.
    if (level > 52) {
      level = 1;
    }
    buildLevel(level);
  }

  public void buildPreviousLevel() {
    level--;
    // Going back from level 1 lands on 52.
    if (level < 1) {
      level = 52;
    }
    buildLevel(level);
  }

  public LabelContainer getLabelContainer() {
    return labelContainer;
  }

  public int getLevel() {
    return level;
  }
}
