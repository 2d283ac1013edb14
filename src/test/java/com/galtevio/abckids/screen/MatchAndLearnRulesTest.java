/*
 * Checks the match-and-learn level table, level stepping with wrap-around and reset, and the
 * per-level records in preferences. The table test joins every level's letters and expects the
 * whole alphabet, uppercase then lowercase. The stepping test moves forward through all levels and
 * checks each level's top and bottom rows, then steps backward and resets. The record test writes
 * and reads RawData for one play type and level.
 */
package com.galtevio.abckids.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.galtevio.abckids.AppTest;
import com.galtevio.abckids.model.ImageButtonBase;
import com.galtevio.abckids.model.LabelContainer;
import com.galtevio.abckids.model.PlayType;
import com.galtevio.abckids.model.RawData;
import com.galtevio.abckids.utils.GameLevelManager;
import com.galtevio.abckids.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class MatchAndLearnRulesTest extends AppTest {
    private static final PlayType MATCH = PlayType.LEARN_ABC_DRAG_N_DROP_ABC;

    private GameLevelManager manager() {
        return game.getAssetsLoader().getGameLevelManager();
    }

    @Test
    public void eighteenLevelsHoldEveryLetterOnceInThreesAndTwos() {
        StringBuilder all = new StringBuilder();
        for (int level = 1; level <= GameLevelManager.MAX_LEVEL; level++) {
            List<String> letters = manager().getLetterListByLevel(level);
            // 18 levels hold 52 letters: sixteen levels of three make 48, and levels 9 and 18 of
            // two add 4; eight levels of three plus level 9's two is 26, so each case fills nine
            // levels.
            assertEquals(level == 9 || level == 18 ? 2 : 3, letters.size());
            for (String letter : letters) all.append(letter);
        }
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", all.toString());
        // Levels outside 1 to 18 give an empty list rather than an error.
        assertTrue(manager().getLetterListByLevel(0).isEmpty());
        assertTrue(manager().getLetterListByLevel(19).isEmpty());
    }

    /**
     * Reads only the first count containers, because on two-letter levels the row's third
     * container is hidden.
     */
    private List<String> shown(List<LabelContainer> row, int count) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) texts.add(row.get(i).getString());
        return texts;
    }

    @Test
    public void forwardWrapsBackwardWrapsAndResetReturnsToOneWithTheBottomNeverInTopOrder() {
        // The first menu ImageButton opens match and learn.
        tap(actors(ImageButton.class).get(0));
        List<ImageButtonBase> steps = actors(ImageButtonBase.class); // backward, forward
        for (int i = 1; i <= GameLevelManager.MAX_LEVEL; i++) {
            tap(steps.get(1));
            // Worked: i = 1 gives level 2, i = 17 gives 18, and i = 18 gives 18 % 18 + 1 = 1, so
            // the last forward step wraps from 18 to 1.
            int level = i % GameLevelManager.MAX_LEVEL + 1;
            assertEquals(level, game.getPreferencesHelper().getLevel(MATCH));
            List<String> letters = manager().getLetterListByLevel(level);
            // Polls up to 3 s until the top row holds the level's letters in order and the bottom
            // row holds the same letters in any order.
            assertTrue(phone.runUntil(3, () -> shown(manager().getTopLetterActorList(), letters.size()).equals(letters)
                    && new HashSet<>(shown(manager().getBottomLetterActorList(), letters.size())).equals(new HashSet<>(letters))));
            List<String> top = shown(manager().getTopLetterActorList(), letters.size());
            List<String> bottom = shown(manager().getBottomLetterActorList(), letters.size());
            assertEquals(letters, top);
            assertEquals(new HashSet<>(top), new HashSet<>(bottom));
            // The bottom row must hold the same letters as the top but never in the same order.
            assertNotEquals(top, bottom);
            // The third top container is visible only on three-letter levels.
            assertEquals(letters.size() == 3, manager().getTopLetterActorList().get(2).getContainer().isVisible());
        }
        // After the wrap to 1, backward wraps to 18.
        tap(steps.get(0));
        assertEquals(18, game.getPreferencesHelper().getLevel(MATCH));
        // The second ImageButton of this screen resets the level to 1.
        tap(actors(ImageButton.class).get(1));
        assertEquals(1, game.getPreferencesHelper().getLevel(MATCH));
    }

    @Test
    public void aRecordIsKeptPerPlayTypeAndLevel() {
        PreferencesHelper preferences = game.getPreferencesHelper();
        // Arguments are play type, level, completed flag and times.
        preferences.setRawData(MATCH, 3, true, 2);
        RawData record = preferences.getRawData(MATCH, 3);
        assertEquals(3, record.getLevel());
        assertTrue(record.isCompleted());
        assertEquals(2, record.getTimes());
        assertEquals(MATCH.toString(), record.getPlayType());
        // Records are kept by play type and level together; any pair never written reads as null.
        assertNull(preferences.getRawData(MATCH, 4));
        assertNull(preferences.getRawData(PlayType.LEARN_ABC_FLASH_CARD, 3));

        // A second write for the same pair replaces the first.
        preferences.setRawData(MATCH, 3, false, 0);
        assertFalse(preferences.getRawData(MATCH, 3).isCompleted());
    }
}
