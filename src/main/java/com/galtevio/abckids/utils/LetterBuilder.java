/*
 * Builds the letter label containers used on play screens: a fixed top label, a draggable bottom
 * label, and a fixed flashcard letter. buildMatchingLetter chooses the builder from the label type
 * given at construction. Each builder fetches a loaded bitmap font from the asset manager and sets
 * its scale from the device size in inches. It then wraps the text in a LabelActor inside a
 * LabelContainer, centres the origin and sets a rectangle boundary. The asset manager returns the
 * same font instance on every call, so a scale set here affects every label that uses that font.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.model.LabelActor;
import com.galtevio.abckids.model.LabelContainer;
import com.galtevio.abckids.model.LabelType;

public class LetterBuilder {

  private AbcKidsGame game;

  private String letter;

  private LabelType labelType;

  float deviceInch;

  /**
   * The device size is read once, here, and later builds reuse it.
   */
  public LetterBuilder(AbcKidsGame game, String letter, LabelType labelType) {
    this.game = game;
    deviceInch = game.getDeviceInch();
    this.letter = letter;
    this.labelType = labelType;
  }

  public LabelContainer buildMatchingLetter() {
    LabelContainer labelContainer;
    switch (labelType) {
      case TOP:
        labelContainer = buildTop();
        break;
      case BOTTOM:
        labelContainer = buildBottom();
        break;
      case FLASHCARD_LETTER:
        labelContainer = buildFlashcard();
        break;
      // Any label type without a case here gives null, so callers must handle a null container.
      default:
        labelContainer = null;
    }
    return labelContainer;
  }

  public LabelContainer buildTop() {

    final BitmapFont bitmapFont = game.getAssetsLoader().getAssetManager().get("fonts/roboto_stroke_metallic_gold_200.fnt", BitmapFont.class);
    // Linear filtering keeps the glyphs smooth when the scaled font is drawn larger or smaller
    // than its texture.
    bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    bitmapFont.getData().setScale(TextScaleUtils.getScaleText(deviceInch));

    final LabelType labelType = LabelType.TOP;

    final Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, Color.WHITE);
    final LabelActor labelActor = new LabelActor(letter, labelStyle, labelType);

    // A 10x10 yellow pixmap at LETTER_BACKGROUND_ALPHA is turned into a texture, then disposed,
    // because the texture already holds the pixels.
    final Pixmap pixmap = PixmapBuilder.buildPixmapRectangle(10, 10, new Color(1.0f, 1.0f, 0, Constants.LETTER_BACKGROUND_ALPHA));
    final Drawable drawableSolid = new Image(new Texture(pixmap)).getDrawable();
    pixmap.dispose();

    labelActor.getStyle().background = drawableSolid;

    // Reusing the actor's current height as the width makes the label a square sized by the scaled
    // text height.
    float side = labelActor.getHeight();
    labelActor.setHeight(side);
    labelActor.setWidth(side);
    labelActor.setSize(side, side);
    labelActor.setAlignment(Align.center);

    final LabelContainer labelContainer = new LabelContainer(labelActor, labelType);
    labelContainer.setOriginCenter();
    // The top label stays in place; only bottom labels are draggable.
    labelContainer.draggable = false;
    labelContainer.setRectangleBoundary();

    return labelContainer;
  }

  public LabelContainer buildBottom() {

    final BitmapFont bitmapFont = game.getAssetsLoader().getAssetManager().get("fonts/roboto_fill_gold_200.fnt", BitmapFont.class);
    // The scale is set before filtering here, the reverse of buildTop, but the two steps do not
    // depend on each other.
    bitmapFont.getData().setScale(TextScaleUtils.getScaleText(deviceInch));
    bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    final LabelType labelType = LabelType.BOTTOM;

    final Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, Color.WHITE);
    final LabelActor labelActor = new LabelActor(letter, labelStyle, labelType);

    final Pixmap pixmap = PixmapBuilder.buildPixmapRectangle(10, 10, new Color(1.0f, 1.0f, 0, Constants.LETTER_BACKGROUND_ALPHA));
    final Drawable drawableSolid = new Image(new Texture(pixmap)).getDrawable();
    pixmap.dispose();

    labelActor.getStyle().background = drawableSolid;

    float side = labelActor.getHeight();
    labelActor.setHeight(side);
    labelActor.setWidth(side);
    labelActor.setAlignment(Align.center);

    final LabelContainer labelContainer = new LabelContainer(labelActor, labelType);
    labelContainer.setOriginCenter();
    // Bottom labels are the pieces that can be dragged.
    labelContainer.draggable = true;
    labelContainer.setRectangleBoundary();

    return labelContainer;
  }

  public LabelContainer buildFlashcard() {

    final BitmapFont bitmapFont = game.getAssetsLoader().getAssetManager().get("fonts/roboto_fill_gold_200.fnt", BitmapFont.class);
    // The flashcard uses its own, larger scale table from TextScaleUtils.
    bitmapFont.getData().setScale(TextScaleUtils.getScaleTextFlashcard(deviceInch));
    bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    final LabelType labelType = LabelType.FLASHCARD_LETTER;

    final Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont, Color.WHITE);
    final LabelActor labelActor = new LabelActor(letter, labelStyle, labelType);

    // No background drawable is set, unlike the top and bottom labels.
    float side = labelActor.getHeight();
    labelActor.setHeight(side);
    labelActor.setWidth(side);
    labelActor.setAlignment(Align.center);

    final LabelContainer labelContainer = new LabelContainer(labelActor, labelType);
    labelContainer.setOriginCenter();
    labelContainer.draggable = false;
    labelContainer.setRectangleBoundary();

    return labelContainer;
  }
}
