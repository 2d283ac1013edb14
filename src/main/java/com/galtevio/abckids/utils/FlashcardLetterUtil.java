package com.galtevio.abckids.utils;

import com.galtevio.abckids.model.Flashcard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The flashcard data: each letter with its letter pair and two words. A word is also the name of
 * the card's image and sound. Flashcard levels run 1 to 52: A to Z, then a to z.
 */
public class FlashcardLetterUtil {

  private static final Map<String, Flashcard> list = new LinkedHashMap<>();

  static {
    add("A", "apple", "ant");
    add("B", "ball", "bear");
    add("C", "cat", "car");
    add("D", "dog", "duck");
    add("E", "egg", "elephant");
    add("F", "fish", "frog");
    add("G", "goat", "grapes");
    add("H", "hat", "horse");
    add("I", "igloo", "insect");
    add("J", "jam", "jellyfish");
    add("K", "kite", "key");
    add("L", "lion", "leaf");
    add("M", "moon", "monkey");
    add("N", "nest", "nose");
    add("O", "owl", "orange");
    add("P", "pig", "pear");
    add("Q", "queen", "quilt");
    add("R", "rabbit", "rain");
    add("S", "sun", "snake");
    add("T", "tree", "tiger");
    add("U", "umbrella", "unicorn");
    add("V", "van", "violin");
    add("W", "whale", "watch");
    add("X", "xylophone", "x-ray");
    add("Y", "yak", "yoyo");
    add("Z", "zebra", "zoo");
  }

  private static void add(String letter, String... words) {
    list.put(letter, new Flashcard(letter, letter + letter.toLowerCase(Locale.US), words));
  }

  /**
   * Letter to card, A to Z.
   */
  public static Map<String, Flashcard> getList() {
    return list;
  }

  /**
   * The letters in order, A to Z.
   */
  public static List<String> keys() {
    return new ArrayList<>(list.keySet());
  }

  /**
   * The letter shown at a level: level 1 is "A", 26 is "Z", 27 is "a" and 52 is "z".
   */
  public static String getLettersByLevel(int level) {
    return getLettersByLevel(true, level);
  }

  /**
   * With caseSensitive false, the key of the level's card in getList(), the same for "A" and "a".
   */
  public static String getLettersByLevel(boolean caseSensitive, int level) {
    String letter = keys().get((level - 1) % list.size());
    return caseSensitive && level > list.size() ? letter.toLowerCase(Locale.US) : letter;
  }
}
