/*
 * Keeps the asset paths as string constants, where each path is also its AssetManager key, and
 * owns the AssetManager that loads them. load() only queues textures, fonts, music and sounds,
 * including one image and one sound for every word of every flashcard. The queued assets must have
 * finished loading before initSkin, getLetterSound or getFlashcardSound run, because
 * AssetManager.get throws for an asset that is not loaded. initSkin then turns the normal and
 * pressed button textures into ImageButton styles inside the Skin shared with the game. dispose
 * releases both the loaded assets and that shared Skin.
 */
package com.galtevio.abckids.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.galtevio.abckids.AbcKidsGame;
import com.galtevio.abckids.model.Flashcard;
import com.galtevio.abckids.model.PlayType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AssetsLoader {
    public static final String TAG = AssetsLoader.class.getSimpleName();

    public static final String ASSETS_DIR = "";

    /**
     * Paths are relative to the asset root and are built by concatenation, so LETTER_SOUNDS
     * resolves to "audio/sounds/letter/" and ENCOURAGE_SOUNDS to "audio/sounds/encourage/";
     * renaming a parent directory constant moves every path built from it.
     */
    public static final String DIR_AUDIO = "audio/";
    public static final String MUSICS = DIR_AUDIO + "musics/";
    public static final String SOUNDS = DIR_AUDIO + "sounds/";
    public static final String LETTER_SOUNDS = SOUNDS + "letter/";
    public static final String ENCOURAGE_SOUNDS = SOUNDS + "encourage/";
    public static final String DIR_FLASHCARDS_AUDIO = SOUNDS + "flashcard/";

    public static final String DIR_IMAGES = "images/";
    public static final String DIR_FLASHCARDS_IMAGE = DIR_IMAGES + "flashcard/";

    public static final String DIR_FONTS = "fonts/";

    public static final String DIR_PARTICLE = "particle/";

    public static final String DIR_UI = "ui/";

    /**
     * This prefix is used only for the style names initSkin registers in the Skin, not for file
     * paths.
     */
    public static final String SKIN = "skin_";

    /**
     * These three files are queued as Music rather than Sound, so they are handled as libGDX Music
     * objects instead of Sound effects.
     */
    public static final String KEY_MUSICS_BG = MUSICS + "bg_fun_music_2.mp3";
    public static final String KEY_FLASHCARD_BG = MUSICS + "bg_fun_music.mp3";
    public static final String KEY_ABC_MUSIC = MUSICS + "abc_music.mp3";

    /**
     * getLetterSound builds these same paths from a letter string, so each file must stay named as
     * a lowercase letter plus ".mp3". For example, "B" gives "audio/sounds/letter/b.mp3", which
     * equals KEY_SOUNDS_B.
     */
    public static final String KEY_SOUNDS_A = LETTER_SOUNDS + "a.mp3";
    public static final String KEY_SOUNDS_B = LETTER_SOUNDS + "b.mp3";
    public static final String KEY_SOUNDS_C = LETTER_SOUNDS + "c.mp3";
    public static final String KEY_SOUNDS_D = LETTER_SOUNDS + "d.mp3";
    public static final String KEY_SOUNDS_E = LETTER_SOUNDS + "e.mp3";
    public static final String KEY_SOUNDS_F = LETTER_SOUNDS + "f.mp3";
    public static final String KEY_SOUNDS_G = LETTER_SOUNDS + "g.mp3";
    public static final String KEY_SOUNDS_H = LETTER_SOUNDS + "h.mp3";
    public static final String KEY_SOUNDS_I = LETTER_SOUNDS + "i.mp3";
    public static final String KEY_SOUNDS_J = LETTER_SOUNDS + "j.mp3";
    public static final String KEY_SOUNDS_K = LETTER_SOUNDS + "k.mp3";
    public static final String KEY_SOUNDS_L = LETTER_SOUNDS + "l.mp3";
    public static final String KEY_SOUNDS_M = LETTER_SOUNDS + "m.mp3";
    public static final String KEY_SOUNDS_N = LETTER_SOUNDS + "n.mp3";
    public static final String KEY_SOUNDS_O = LETTER_SOUNDS + "o.mp3";
    public static final String KEY_SOUNDS_P = LETTER_SOUNDS + "p.mp3";
    public static final String KEY_SOUNDS_Q = LETTER_SOUNDS + "q.mp3";
    public static final String KEY_SOUNDS_R = LETTER_SOUNDS + "r.mp3";
    public static final String KEY_SOUNDS_S = LETTER_SOUNDS + "s.mp3";
    public static final String KEY_SOUNDS_T = LETTER_SOUNDS + "t.mp3";
    public static final String KEY_SOUNDS_U = LETTER_SOUNDS + "u.mp3";
    public static final String KEY_SOUNDS_V = LETTER_SOUNDS + "v.mp3";
    public static final String KEY_SOUNDS_W = LETTER_SOUNDS + "w.mp3";
    public static final String KEY_SOUNDS_X = LETTER_SOUNDS + "x.mp3";
    public static final String KEY_SOUNDS_Y = LETTER_SOUNDS + "y.mp3";
    public static final String KEY_SOUNDS_Z = LETTER_SOUNDS + "z.mp3";

    public static final String KEY_SOUND_BALLOON = SOUNDS + "balloon.mp3";
    public static final String KEY_SOUND_IS = SOUNDS + "is.mp3";
    public static final String KEY_SOUND_FOR = SOUNDS + "for.mp3";
    public static final String KEY_SOUNDS_BALLOON_POP = SOUNDS + "balloon_pop.mp3";
    public static final String KEY_SOUNDS_FUNNY_BABY_LAUGH_01 = SOUNDS + "funny_baby_laugh_01.mp3";
    public static final String KEY_SOUNDS_MANY_CLAPS_AND_CHEERS = SOUNDS + "many_claps_and_cheers.mp3";
    /**
     * The extension is part of the key, so callers must use these constants rather than assume
     * every sound ends in ".mp3".
     */
    public static final String KEY_SOUNDS_SUCCESS_MATCHED_01 = SOUNDS + "success_match_01.ogg";
    public static final String KEY_SOUNDS_LEVEL_UP_01 = SOUNDS + "level_up_01.ogg";
    public static final String KEY_SOUNDS_INCORRECT_AFFECTION_01 = SOUNDS + "incorrect_affection_01.ogg";

    public static final String KEY_SOUND_AWESOME = ENCOURAGE_SOUNDS + "awesome.mp3";
    public static final String KEY_SOUND_GREAT = ENCOURAGE_SOUNDS + "great.mp3";
    public static final String KEY_SOUND_OUTSTANDING = ENCOURAGE_SOUNDS + "outstanding.mp3";
    public static final String KEY_SOUND_SUPERB = ENCOURAGE_SOUNDS + "superb.mp3";
    public static final String KEY_SOUND_WELL_DONE = ENCOURAGE_SOUNDS + "well_done.mp3";
    public static final String KEY_SOUND_WONDERFUL = ENCOURAGE_SOUNDS + "wonderful.mp3";
    public static final String KEY_SOUND_YOU_DID_IT = ENCOURAGE_SOUNDS + "you_did_it.mp3";

    public static final String KEY_BALLOON_01 = DIR_IMAGES + "balloon_01.png";
    public static final String KEY_BALLOON_02 = DIR_IMAGES + "balloon_02.png";
    public static final String KEY_FIREBALL = DIR_IMAGES + "fireball.png";

    public static final String UI_SLIDER_BEFORE = DIR_UI + "slider-before.png";
    public static final String UI_SLIDER_AFTER = DIR_UI + "slider-after.png";
    public static final String UI_SLIDER_KNOB = DIR_UI + "slider-knob.png";
    public static final String UI_PLAY_BTN_DOWN = DIR_UI + "play_button_pressed.jpg";
    public static final String UI_PLAY_BTN_UP = DIR_UI + "play_button.jpg";
    public static final String UI_PLAY_BTN_OVER = DIR_UI + "play_button_pressed.jpg";

    /**
     * Each button has a normal and a pressed texture; initSkin pairs them into one style per
     * button.
     */
    public static final String KEY_HOME_BUTTON = DIR_UI + "home_button.png";
    public static final String KEY_HOME_BUTTON_PRESS = DIR_UI + "home_button_pressed.png";
    public static final String KEY_PLAY_BUTTON = DIR_UI + "play_button.png";
    public static final String KEY_PLAY_BUTTON_PRESSED = DIR_UI + "play_button_pressed.png";
    public static final String KEY_REPLAY_BUTTON = DIR_UI + "replay_button.png";
    public static final String KEY_REPLAY_BUTTON_PRESSED = DIR_UI + "replay_button_pressed.png";
    public static final String KEY_BACKWARD_BUTTON = DIR_UI + "play_button_backward.png";
    public static final String KEY_BACKWARD_BUTTON_PRESSED = DIR_UI + "play_button_backward_pressed.png";
    public static final String KEY_FORWARD_BUTTON = DIR_UI + "play_button_forward.png";
    public static final String KEY_FORWARD_BUTTON_PRESSED = DIR_UI + "play_button_forward_pressed.png";
    public static final String KEY_EXIT_BUTTON = DIR_UI + "exit_button.png";
    public static final String KEY_EXIT_BUTTON_PRESSED = DIR_UI + "exit_button_pressed.png";
    public static final String KEY_RESET_BUTTON = DIR_UI + "reset_button.png";
    public static final String KEY_RESET_BUTTON_PRESSED = DIR_UI + "reset_button_pressed.png";

    private static final String IMAGE_EXT_JPG = ".jpg";
    private static final String IMAGE_EXT_PNG = ".png";
    private static final String SOUND_EXT_OGG = ".ogg";
    private static final String SOUND_EXT_MP3 = ".mp3";

    /**
     * The single %s is filled with a flashcard word. For "apple", the image format gives
     * "images/flashcard/apple.png" and the audio format gives "audio/sounds/flashcard/apple.mp3".
     */
    public static final String DIR_FLASHCARDS_IMAGE_NAME_FORMAT = DIR_FLASHCARDS_IMAGE + "%s" + IMAGE_EXT_PNG;
    public static final String DIR_FLASHCARDS_AUDIO_NAME_FORMAT = DIR_FLASHCARDS_AUDIO + "%s" + SOUND_EXT_MP3;

    public static final String KEY_SLIDER_BG = "slider_bg";
    public static final String KEY_SLIDER_BEFORE = "slider_before";
    public static final String KEY_SLIDER_AFTER = "slider_after";
    public static final String KEY_SLIDER_KNOB = "slider_knob";

    /**
     * These are the names initSkin registers ImageButtonStyles under; a lookup must use the same
     * name and the ImageButtonStyle type to find them.
     */
    public static final String KEY_SKIN_PLAY_IMG_BTN_STYLE = SKIN + "play_img_btn_style";
    public static final String KEY_SKIN_REPLAY_IMG_BTN_STYLE = SKIN + "replay_img_btn_style";
    public static final String KEY_SKIN_BACKWARD_IMG_BTN_STYLE = SKIN + "backward_img_btn_style";
    public static final String KEY_SKIN_FORWARD_IMG_BTN_STYLE = SKIN + "forward_img_btn_style";
    public static final String KEY_SKIN_EXIT_IMG_BTN_STYLE = SKIN + "exit_img_btn_style";
    public static final String KEY_SKIN_RESET_IMG_BTN_STYLE = SKIN + "reset_img_btn_style";
    public static final String KEY_SKIN_HOME_IMAGE_BTN_STYLE = SKIN + "home_image_btn_style";

    public static final String KEY_ROBOT = DIR_IMAGES + "robot.png";
    public static final String KEY_ROBOT_HEAD = DIR_IMAGES + "robot_head.png";
    public static final String KEY_ROBOT_HEAD_HIGHLIGHT = DIR_IMAGES + "robot_head_highlight.png";
    public static final String KEY_ROBOT_HEAD_RED = DIR_IMAGES + "robot_head_red.png";
    public static final String KEY_ROBOT_HEAD_RED_ALPHA = DIR_IMAGES + "robot_head_red_alpha.png";
    public static final String KEY_ROBOT_LEFT_ARM = DIR_IMAGES + "robot_left_arm.png";
    public static final String KEY_ROBOT_RIGHT_ARM = DIR_IMAGES + "robot_right_arm.png";

    public static final String KEY_PARTICLE_LEFT_TOP = DIR_PARTICLE + "left_top_yellow.p";

    /**
     * Each .fnt is queued as a BitmapFont; libGDX's font loader also loads the page images the
     * .fnt refers to as dependencies.
     */
    public static final String FONTS_ROBOTO_STROKE_METALLIC_72 = DIR_FONTS + "roboto_stroke_metallic_gold_72.fnt";
    public static final String FONTS_ROBOTO_STROKE_METALLIC_200 = DIR_FONTS + "roboto_stroke_metallic_gold_200.fnt";
    public static final String FONTS_ROBOTO_FILL_GOLD_72 = DIR_FONTS + "roboto_fill_gold_72.fnt";
    public static final String FONTS_ROBOTO_FILL_GOLD_200 = DIR_FONTS + "roboto_fill_gold_200.fnt";
    public static final String FONTS_COOPER = DIR_FONTS + "cooper.fnt";

    public static final String BURST_PARTICLE_EFFECTS = DIR_PARTICLE + "burst.p";

    public static final String BURST_PARTICLE_EFFECTS_IMAGE_NAME = "particle";

    /**
     * The generator is created once, when the class is initialized, and is shared by every
     * AssetsLoader; the getter always returns that same instance.
     */
    private static RewardSentenceGenerator sentenceGenerator = new RewardSentenceGenerator();

    public static RewardSentenceGenerator getSentenceGenerator() {
        return sentenceGenerator;
    }

    /**
     * A new AssetManager is made for each AssetsLoader, and the public field and getAssetManager
     * return the same object.
     */
    public AssetManager assetManager;
    /**
     * Stays null until initGameLevelManager runs.
     */
    public GameLevelManager gameLevelManager;
    /**
     * This is the game's own Skin, not a copy, so the styles added by initSkin are visible through
     * the game, and dispose here disposes the game's Skin.
     */
    private Skin skin;
    private AbcKidsGame game;

    /**
     * The Skin reference is read once here, so game.getSkin() must already return the Skin when
     * the loader is built.
     */
    public AssetsLoader(AbcKidsGame game) {
        this.game = game;
        assetManager = new AssetManager();
        skin = game.getSkin();
    }

    /**
     * AssetManager.load only adds each path to a queue; nothing is read from disk until the
     * manager is updated or told to finish loading.
     */
    public void load() {
        // This local variable holds the same object as the field, since the getter returns the
        // field.
        AssetManager assetManager = getAssetManager();
        assetManager.load(UI_SLIDER_AFTER, Texture.class);
        assetManager.load(UI_SLIDER_BEFORE, Texture.class);
        assetManager.load(UI_SLIDER_KNOB, Texture.class);

        assetManager.load(FONTS_COOPER, BitmapFont.class);
        assetManager.load(FONTS_ROBOTO_FILL_GOLD_200, BitmapFont.class);
        assetManager.load(FONTS_ROBOTO_FILL_GOLD_72, BitmapFont.class);
        assetManager.load(FONTS_ROBOTO_STROKE_METALLIC_200, BitmapFont.class);
        assetManager.load(FONTS_ROBOTO_STROKE_METALLIC_72, BitmapFont.class);

        assetManager.load(KEY_MUSICS_BG, Music.class);
        assetManager.load(KEY_FLASHCARD_BG, Music.class);
        assetManager.load(KEY_ABC_MUSIC, Music.class);
        assetManager.load(KEY_SOUNDS_A, Sound.class);
        assetManager.load(KEY_SOUNDS_B, Sound.class);
        assetManager.load(KEY_SOUNDS_C, Sound.class);
        assetManager.load(KEY_SOUNDS_D, Sound.class);
        assetManager.load(KEY_SOUNDS_E, Sound.class);
        assetManager.load(KEY_SOUNDS_F, Sound.class);
        assetManager.load(KEY_SOUNDS_G, Sound.class);
        assetManager.load(KEY_SOUNDS_H, Sound.class);
        assetManager.load(KEY_SOUNDS_I, Sound.class);
        assetManager.load(KEY_SOUNDS_J, Sound.class);
        assetManager.load(KEY_SOUNDS_K, Sound.class);
        assetManager.load(KEY_SOUNDS_L, Sound.class);
        assetManager.load(KEY_SOUNDS_M, Sound.class);
        assetManager.load(KEY_SOUNDS_N, Sound.class);
        assetManager.load(KEY_SOUNDS_O, Sound.class);
        assetManager.load(KEY_SOUNDS_P, Sound.class);
        assetManager.load(KEY_SOUNDS_Q, Sound.class);
        assetManager.load(KEY_SOUNDS_R, Sound.class);
        assetManager.load(KEY_SOUNDS_S, Sound.class);
        assetManager.load(KEY_SOUNDS_T, Sound.class);
        assetManager.load(KEY_SOUNDS_U, Sound.class);
        assetManager.load(KEY_SOUNDS_V, Sound.class);
        assetManager.load(KEY_SOUNDS_W, Sound.class);
        assetManager.load(KEY_SOUNDS_X, Sound.class);
        assetManager.load(KEY_SOUNDS_Y, Sound.class);
        assetManager.load(KEY_SOUNDS_Z, Sound.class);

        assetManager.load(KEY_SOUND_BALLOON, Sound.class);
        assetManager.load(KEY_SOUND_IS, Sound.class);
        assetManager.load(KEY_SOUND_FOR, Sound.class);
        assetManager.load(KEY_SOUNDS_BALLOON_POP, Sound.class);
        assetManager.load(KEY_SOUNDS_FUNNY_BABY_LAUGH_01, Sound.class);
        assetManager.load(KEY_SOUNDS_MANY_CLAPS_AND_CHEERS, Sound.class);
        assetManager.load(KEY_SOUNDS_SUCCESS_MATCHED_01, Sound.class);
        assetManager.load(KEY_SOUNDS_LEVEL_UP_01, Sound.class);
        assetManager.load(KEY_SOUNDS_INCORRECT_AFFECTION_01, Sound.class);

        assetManager.load(KEY_SOUND_AWESOME, Sound.class);
        assetManager.load(KEY_SOUND_GREAT, Sound.class);
        assetManager.load(KEY_SOUND_OUTSTANDING, Sound.class);
        assetManager.load(KEY_SOUND_SUPERB, Sound.class);
        assetManager.load(KEY_SOUND_WELL_DONE, Sound.class);
        assetManager.load(KEY_SOUND_WONDERFUL, Sound.class);
        assetManager.load(KEY_SOUND_YOU_DID_IT, Sound.class);

        assetManager.load(KEY_HOME_BUTTON, Texture.class);
        assetManager.load(KEY_HOME_BUTTON_PRESS, Texture.class);

        assetManager.load(KEY_PLAY_BUTTON, Texture.class);
        assetManager.load(KEY_PLAY_BUTTON_PRESSED, Texture.class);

        assetManager.load(KEY_REPLAY_BUTTON, Texture.class);
        assetManager.load(KEY_REPLAY_BUTTON_PRESSED, Texture.class);

        assetManager.load(KEY_EXIT_BUTTON, Texture.class);
        assetManager.load(KEY_EXIT_BUTTON_PRESSED, Texture.class);

        assetManager.load(KEY_RESET_BUTTON, Texture.class);
        assetManager.load(KEY_RESET_BUTTON_PRESSED, Texture.class);

        assetManager.load(KEY_BACKWARD_BUTTON, Texture.class);
        assetManager.load(KEY_BACKWARD_BUTTON_PRESSED, Texture.class);

        assetManager.load(KEY_FORWARD_BUTTON, Texture.class);
        assetManager.load(KEY_FORWARD_BUTTON_PRESSED, Texture.class);

        // Every key from keys() must be present in getList(); a missing key makes flashcard null,
        // and getWords() then throws. Each word queues two assets, so a card with the words
        // {"apple", "ant"} adds two textures and two sounds.
        List<String> keys = FlashcardLetterUtil.keys();
        Map<String, Flashcard> list = FlashcardLetterUtil.getList();

        for (String key : keys) {
            Flashcard flashcard = list.get(key);
            String[] words = flashcard.getWords();
            for (int i = 0; i < words.length; i++) {
                String word = words[i];

                // The image and sound paths are formatted with Locale.US so they match, character
                // for character, the key getFlashcardSound builds later.
                String resPathImage = String.format(Locale.US, DIR_FLASHCARDS_IMAGE_NAME_FORMAT, word);
                assetManager.load(resPathImage, Texture.class);

                String resPathSound = String.format(Locale.US, AssetsLoader.DIR_FLASHCARDS_AUDIO_NAME_FORMAT, word);
                assetManager.load(resPathSound, Sound.class);
            }
        }

        assetManager.load(KEY_ROBOT, Texture.class);
        assetManager.load(KEY_ROBOT_HEAD, Texture.class);
        assetManager.load(KEY_ROBOT_HEAD_HIGHLIGHT, Texture.class);
        assetManager.load(KEY_ROBOT_HEAD_RED, Texture.class);
        assetManager.load(KEY_ROBOT_HEAD_RED_ALPHA, Texture.class);
        assetManager.load(KEY_ROBOT_LEFT_ARM, Texture.class);
        assetManager.load(KEY_ROBOT_RIGHT_ARM, Texture.class);

        assetManager.load(KEY_BALLOON_01, Texture.class);
        assetManager.load(KEY_BALLOON_02, Texture.class);

        assetManager.load(KEY_FIREBALL, Texture.class);
    }

    /**
     * Must run after loading has finished. For each of the seven buttons, the whole normal texture
     * becomes imageUp and the whole pressed texture becomes imageDown. Each style is then stored
     * in the Skin under its KEY_SKIN_ name.
     */
    public void initSkin() {
        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();

        // get throws if this texture has not finished loading, which is why initSkin cannot run
        // straight after load().
        Texture textureButton = assetManager.get(KEY_PLAY_BUTTON, Texture.class);
        TextureRegion regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        Texture textureButtonPressed = assetManager.get(KEY_PLAY_BUTTON_PRESSED, Texture.class);
        TextureRegion regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_PLAY_IMG_BTN_STYLE, imageButtonStyle);

        // A fresh style object is needed for each button, because Skin.add stores the object
        // itself. Reusing one instance would leave every registered name pointing at the last
        // images set.
        imageButtonStyle = new ImageButton.ImageButtonStyle();

        textureButton = assetManager.get(KEY_REPLAY_BUTTON, Texture.class);
        regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        textureButtonPressed = assetManager.get(KEY_REPLAY_BUTTON_PRESSED, Texture.class);
        regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_REPLAY_IMG_BTN_STYLE, imageButtonStyle);

        imageButtonStyle = new ImageButton.ImageButtonStyle();

        textureButton = assetManager.get(KEY_BACKWARD_BUTTON, Texture.class);
        regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        textureButtonPressed = assetManager.get(KEY_BACKWARD_BUTTON_PRESSED, Texture.class);
        regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_BACKWARD_IMG_BTN_STYLE, imageButtonStyle);

        imageButtonStyle = new ImageButton.ImageButtonStyle();

        textureButton = assetManager.get(KEY_FORWARD_BUTTON, Texture.class);
        regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        textureButtonPressed = assetManager.get(KEY_FORWARD_BUTTON_PRESSED, Texture.class);
        regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_FORWARD_IMG_BTN_STYLE, imageButtonStyle);

        imageButtonStyle = new ImageButton.ImageButtonStyle();

        textureButton = assetManager.get(KEY_EXIT_BUTTON, Texture.class);
        regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        textureButtonPressed = assetManager.get(KEY_EXIT_BUTTON_PRESSED, Texture.class);
        regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_EXIT_IMG_BTN_STYLE, imageButtonStyle);

        imageButtonStyle = new ImageButton.ImageButtonStyle();

        textureButton = assetManager.get(KEY_RESET_BUTTON, Texture.class);
        regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        textureButtonPressed = assetManager.get(KEY_RESET_BUTTON_PRESSED, Texture.class);
        regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_RESET_IMG_BTN_STYLE, imageButtonStyle);

        imageButtonStyle = new ImageButton.ImageButtonStyle();

        // The pressed texture for the home button uses the KEY_HOME_BUTTON_PRESS constant, not a
        // name ending in _PRESSED.
        textureButton = assetManager.get(KEY_HOME_BUTTON, Texture.class);
        regionButton = new TextureRegion(textureButton);

        imageButtonStyle.imageUp = new TextureRegionDrawable(regionButton);

        textureButtonPressed = assetManager.get(KEY_HOME_BUTTON_PRESS, Texture.class);
        regionButtonPressed = new TextureRegion(textureButtonPressed);

        imageButtonStyle.imageDown = new TextureRegionDrawable(regionButtonPressed);
        skin.add(KEY_SKIN_HOME_IMAGE_BTN_STYLE, imageButtonStyle);
    }

    /**
     * Each call replaces any earlier manager. The level saved for the drag-and-drop ABC play type
     * is passed both to setLevel and to buildLevel, so the manager starts on the stored level. The
     * game's preferences helper must already be available.
     */
    public void initGameLevelManager() {
        gameLevelManager = new GameLevelManager(game);
        int level = game.getPreferencesHelper().getLevel(PlayType.LEARN_ABC_DRAG_N_DROP_ABC);
        gameLevelManager.setLevel(level);
        gameLevelManager.buildLevel(level);
    }

    /**
     * AssetManager.dispose unloads and disposes every loaded asset, so the textures behind the
     * Skin's button styles are released too. The shared Skin is then disposed, and neither can be
     * used afterwards.
     */
    public void dispose() {
        assetManager.dispose();
        skin.dispose();
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public GameLevelManager getGameLevelManager() {
        return gameLevelManager;
    }

    public Skin getSkin() {
        return skin;
    }

    /**
     * A null letter returns null without touching the manager. Lowercasing with Locale.US keeps
     * "I" as "i" on any device locale, so "Q" maps to "audio/sounds/letter/q.mp3". A string that
     * is not a single letter a to z, such as "ab", builds a path that was never queued, and
     * AssetManager.get throws.
     */
    public Sound getLetterSound(String letter) {
        if(letter == null) return null;
        letter = letter.toLowerCase(Locale.US);
        String resPathSound = LETTER_SOUNDS + letter + SOUND_EXT_MP3;
        return getAssetManager().get(resPathSound);
    }

    /**
     * The path is built with the same format and locale as in load(), so any word that load()
     * queued is found. There is no null check, and String.format writes a null word as "null".
     */
    public Sound getFlashcardSound(String word) {
        String resPathSound = String.format(Locale.US, AssetsLoader.DIR_FLASHCARDS_AUDIO_NAME_FORMAT, word);
        return getAssetManager().get(resPathSound);
    }
}
