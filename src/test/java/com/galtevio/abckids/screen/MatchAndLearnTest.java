/*
 * Plays level 1 of match and learn with real touch events: the hint, a wrong drop, the right
 * drops, then the reward, saved record, next level and HUD. Each bottom letter is dragged onto the
 * top letter with the same text; a wrong drop plays the incorrect sound and leaves the letter
 * draggable in its slot. After the level, level 2 is saved, level 1's record is completed once,
 * the rows refill with D, E and F, and reopening from the menu keeps them.
 */
package com.galtevio.abckids.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.galtevio.abckids.AppTest;
import com.galtevio.abckids.model.BaseActor;
import com.galtevio.abckids.model.HudLabel;
import com.galtevio.abckids.model.LabelContainer;
import com.galtevio.abckids.model.PlayType;
import com.galtevio.abckids.model.RawData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MatchAndLearnTest extends AppTest {
    /**
     * Exactly one of these encouragement sounds must have played once by the next level, whichever
     * one it is.
     */
    private static final String[] ENCOURAGEMENTS = {"awesome", "great", "outstanding", "superb", "well_done", "wonderful", "you_did_it"};

    private List<LabelContainer> top() {
        return game.getAssetsLoader().getGameLevelManager().getTopLetterActorList();
    }

    private List<LabelContainer> bottom() {
        return game.getAssetsLoader().getGameLevelManager().getBottomLetterActorList();
    }

    private List<String> texts(List<LabelContainer> row) {
        List<String> texts = new ArrayList<>();
        for (LabelContainer letter : row) texts.add(letter.getString());
        return texts;
    }

    /** Drags a letter with real touch events and drops it on the centre of another. */
    private void drag(LabelContainer letter, LabelContainer onto) {
        // Down, a move to the midpoint, a move to the target and up, with a frame after each, so
        // every touch event is handled in its own frame.
        Vector2 from = centre(letter.getContainer());
        Vector2 to = centre(onto.getContainer());
        phone.down(from.x, from.y);
        phone.frame();
        phone.drag((from.x + to.x) / 2, (from.y + to.y) / 2);
        phone.frame();
        phone.drag(to.x, to.y);
        phone.frame();
        phone.up(to.x, to.y);
        phone.run(0.5f);
    }

    /**
     * Finds the top letter with the same text; with none, fails with the letter's text as message.
     */
    private LabelContainer matchOf(LabelContainer letter) {
        for (LabelContainer candidate : top()) {
            if (candidate.getString().equals(letter.getString())) return candidate;
        }
        throw new AssertionError(letter.getString());
    }

    @Test
    public void matchEveryLetterToFinishTheLevelWithItsHintRewardRecordAndHud() throws Exception {
        tap(actors(ImageButton.class).get(0));
        assertSame(game.matchAndLearn, game.getScreen());
        assertEquals(List.of("A", "B", "C"), texts(top()));
        assertNotEquals(texts(top()), texts(bottom()));

        // The first two actors of exact class BaseActor are taken as the hint.
        List<BaseActor> hint = actors(BaseActor.class);
        assertFalse(hint.get(0).isVisible());
        phone.run(2.5f);
        // At 2.5 s the hint is still hidden; it may then appear within the next 3 s, and a touch
        // anywhere hides it again.
        assertFalse("not before 3 s", hint.get(0).isVisible());
        assertTrue(phone.runUntil(3, () -> hint.get(0).isVisible() && hint.get(1).isVisible()));
        phone.down(400, 240);
        phone.frame();
        assertFalse(hint.get(0).isVisible());
        phone.up(400, 240);
        phone.run(0.5f);

        LabelContainer first = bottom().get(0);
        Vector2 slot = new Vector2(first.getContainer().getX(), first.getContainer().getY());
        // Picks a top letter that differs: if the first bottom letter is "A" and top(0) is "A",
        // wrong is top(1), "B".
        LabelContainer wrong = top().get(top().get(0).getString().equals(first.getString()) ? 1 : 0);
        drag(first, wrong);
        assertEquals(1, plays("audio/sounds/incorrect_affection_01.ogg"));
        // After the wrong drop the letter is back at its slot within 1 px.
        assertEquals(slot.x, first.getContainer().getX(), 1f);
        assertEquals(slot.y, first.getContainer().getY(), 1f);
        assertTrue(first.draggable);

        // Each right drop locks the letter, no longer draggable, at its match's x within 1 px.
        for (LabelContainer letter : bottom()) {
            drag(letter, matchOf(letter));
            assertFalse(letter.draggable);
            assertEquals(matchOf(letter).getContainer().getX(), letter.getContainer().getX(), 1f);
        }
        // Three right drops give three success sounds, and the completed level one burst of
        // cheers.
        assertEquals(3, plays("audio/sounds/success_match_01.ogg"));
        assertEquals(1, plays("audio/sounds/many_claps_and_cheers.mp3"));
        assertEquals(2, game.getPreferencesHelper().getLevel(PlayType.LEARN_ABC_DRAG_N_DROP_ABC));
        RawData record = game.getPreferencesHelper().getRawData(PlayType.LEARN_ABC_DRAG_N_DROP_ABC, 1);
        assertTrue(record.isCompleted());
        assertEquals(1, record.getTimes());

        // Polls up to 8 s until the rows show D, E and F and the first HUD label is marked
        // completed.
        assertTrue(phone.runUntil(8, () -> texts(top()).equals(List.of("D", "E", "F")) && actors(HudLabel.class).get(0).isCompleted()));
        int encouragements = 0;
        for (String name : ENCOURAGEMENTS) encouragements += plays("audio/sounds/encourage/" + name + ".mp3");
        assertEquals(1, encouragements);
        assertEquals(1, plays("audio/sounds/level_up_01.ogg"));
        // The next level's letters are draggable again.
        assertTrue(bottom().get(0).draggable);

        List<HudLabel> hud = actors(HudLabel.class);
        // The HUD holds 18 labels; the first reads "ABC * 1" and only it is completed so far.
        assertEquals(18, hud.size());
        assertEquals("ABC * 1", hud.get(0).getText().toString());
        assertTrue(hud.get(0).isCompleted());
        assertFalse(hud.get(2).isCompleted());
        // The first three labels each use a distinct background object.
        assertNotSame(hud.get(0).getStyle().background, hud.get(1).getStyle().background);
        assertNotSame(hud.get(1).getStyle().background, hud.get(2).getStyle().background);
        assertNotSame(hud.get(0).getStyle().background, hud.get(2).getStyle().background);

        // Leaves to the menu and reopens; the rows still show level 2's letters.
        tap(actors(ImageButton.class).get(0));
        assertSame(game.menuScreen, game.getScreen());
        tap(actors(ImageButton.class).get(0));
        assertEquals(List.of("D", "E", "F"), texts(top()));
    }
}
