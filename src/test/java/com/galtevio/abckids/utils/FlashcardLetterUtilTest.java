/*
 * Checks the flashcard data alone, without starting the app: for each of the 52 levels, the shown
 * letter, the card found by the case-insensitive key, and that each of the card's two words has an
 * image and a sound under src/main/assets. The files are found by relative path, so the test must
 * run from the project directory.
 */
package com.galtevio.abckids.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtevio.abckids.model.Flashcard;

import java.io.File;
import java.util.Locale;

import org.junit.Test;

public class FlashcardLetterUtilTest {

    @Test
    public void everyOfThe52LevelsShowsItsLetterAndFindsItsCardWithItsAssets() {
        for (int level = 1; level <= 52; level++) {
            // Worked: level 1 gives 'A', 26 gives 'Z', 27 gives 'a' + 0 = 'a', and 52 gives 'z'.
            char shown = (char) (level <= 26 ? 'A' + level - 1 : 'a' + level - 27);
            assertEquals(String.valueOf(shown), FlashcardLetterUtil.getLettersByLevel(level));

            // The key with caseSensitive false is uppercase for both halves, so level 27 finds the
            // same card as level 1.
            Flashcard card = FlashcardLetterUtil.getList().get(FlashcardLetterUtil.getLettersByLevel(false, level));
            assertEquals(String.valueOf(shown).toUpperCase(Locale.US), card.getLetter());
            assertEquals(2, card.getWords().length);
            for (String word : card.getWords()) {
                // Formats with Locale.US so the path built does not depend on the default locale.
                assertTrue(word, new File("src/main/assets", String.format(Locale.US, AssetsLoader.DIR_FLASHCARDS_IMAGE_NAME_FORMAT, word)).isFile());
                assertTrue(word, new File("src/main/assets", String.format(Locale.US, AssetsLoader.DIR_FLASHCARDS_AUDIO_NAME_FORMAT, word)).isFile());
            }
        }
        // Only 26 keys exist, as each card serves both cases.
        assertEquals(26, FlashcardLetterUtil.keys().size());
    }
}
