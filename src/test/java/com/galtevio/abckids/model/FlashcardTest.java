/*
 * Drives the flashcard screen by taps on the shown stage and checks the robot heads, buttons,
 * balloons, sounds, level stepping and saved level. Sound counts come from AppTest.plays(), so
 * each is a running total since launch rather than per step. A second test launches a robot arm
 * twice and checks that the second launch is ignored while the first swing runs. A third test sets
 * a Turkish default locale to check that the letter "i" is still shown and read.
 */
package com.galtevio.abckids.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.galtevio.abckids.AppTest;

import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class FlashcardTest extends AppTest {

    private Texture texture(String path) {
        return game.getAssetsLoader().getAssetManager().get(path, Texture.class);
    }

    /**
     * The first LabelActor of the stage is taken as the card's letter.
     */
    private String letter() {
        return actors(LabelActor.class).get(0).getText().toString();
    }

    private void openFlashcards() {
        // The second menu ImageButton opens the flashcards.
        tap(actors(ImageButton.class).get(1));
        assertSame(game.flashcardScreen, game.getScreen());
        phone.run(0.5f);
    }

    @Test
    public void chargeFireReadTheCardsReplayAndWalkTheLevels() throws Exception {
        openFlashcards();
        RobotActor robot = actors(RobotActor.class).get(0);
        List<RobotHead> heads = actors(RobotHead.class); // plain, red, half red, highlight
        List<PlayImageButton> buttons = actors(PlayImageButton.class); // play, replay
        List<BalloonActor> balloons = actors(BalloonActor.class); // top, bottom
        assertEquals("A", letter());

        tap(actors(LabelActor.class).get(0));
        assertEquals(1, plays("audio/sounds/letter/a.mp3"));
        assertTrue(heads.get(0).isVisible() && heads.get(2).isVisible());
        phone.run(0.6f);
        tap(buttons.get(0));
        assertTrue(heads.get(1).isVisible());
        assertFalse(heads.get(0).isVisible());

        // Polls up to 10 s of frames until the robot reports COMPLETED and the replay button
        // shows; by then the pop sound has played twice and the balloons carry card A's images in
        // the order apple, ant.
        assertTrue(phone.runUntil(10, () -> robot.getState() == FlashcardState.COMPLETED && buttons.get(1).isVisible()));
        assertEquals(2, plays("audio/sounds/balloon_pop.mp3"));
        assertSame(texture("images/flashcard/apple.png"), balloons.get(0).region.getTexture());
        assertSame(texture("images/flashcard/ant.png"), balloons.get(1).region.getTexture());
        assertFalse(buttons.get(0).isVisible());

        // Tapping the bottom balloon takes the count for a.mp3 from 1 to 3 across firing and this
        // tap, and plays is, for and ant once each.
        tap(balloons.get(1));
        phone.run(3f);
        assertEquals(3, plays("audio/sounds/letter/a.mp3"));
        assertEquals(1, plays("audio/sounds/is.mp3"));
        assertEquals(1, plays("audio/sounds/for.mp3"));
        assertEquals(1, plays("audio/sounds/flashcard/ant.mp3"));

        // Replay brings back the plain balloon images, with balloon_02 on top and balloon_01
        // below, and returns the heads and buttons to their state before play.
        tap(buttons.get(1));
        assertSame(texture("images/balloon_02.png"), balloons.get(0).region.getTexture());
        assertSame(texture("images/balloon_01.png"), balloons.get(1).region.getTexture());
        assertTrue(heads.get(0).isVisible() && buttons.get(0).isVisible());
        assertFalse(heads.get(1).isVisible() || heads.get(2).isVisible() || buttons.get(1).isVisible());

        List<ImageButtonBase> steps = actors(ImageButtonBase.class); // backward, forward
        // Backward from level 1 wraps to 52, shown as "z"; the two forward steps then go 52 to 1
        // to 2, so "B" shows and level 2 is saved.
        tap(steps.get(0));
        assertEquals("z", letter());
        assertEquals(1, plays("audio/sounds/letter/z.mp3"));
        tap(steps.get(1));
        tap(steps.get(1));
        assertEquals("B", letter());
        assertEquals(1, plays("audio/sounds/letter/b.mp3"));
        assertEquals(2, game.getPreferencesHelper().getLevel(PlayType.LEARN_ABC_FLASH_CARD));

        // Each show() builds a new stage, so reopening on "B" shows that the saved level is read
        // back.
        tap(actors(ImageButton.class).get(0));
        assertSame(game.menuScreen, game.getScreen());
        openFlashcards();
        assertEquals("B", letter());
    }

    @Test
    public void aSwingingArmTakesNoOtherLaunchAndRunsItsFollowUpOnceBackAtItsStart() {
        openFlashcards();
        RobotActor robot = actors(RobotActor.class).get(0);
        RobotArm right = actors(RobotArm.class).get(1); // left, right
        float x = right.getX();
        int[] followUps = new int[2];
        // The first launch carries a follow-up that bumps followUps[0]; after one frame the arm
        // must be acting.
        right.launch(robot, Actions.run(() -> followUps[0]++));
        phone.frame();
        assertTrue(right.isActing());
        // This second launch comes while the arm still swings, so its follow-up must never run.
        right.launch(robot, Actions.run(() -> followUps[1]++));

        // The follow-up runs once the arm is back at rotation 0 and its starting x, both within
        // the tolerances below.
        assertTrue(phone.runUntil(5, () -> followUps[0] == 1));
        assertFalse(right.isActing());
        assertEquals(0, followUps[1]);
        assertEquals(0, right.getRotation(), 0.01f);
        assertEquals(x, right.getX(), 0.1f);
    }

    @Test
    public void theLetterIIsShownAndReadUnderALocaleWithADotlessI() throws Exception {
        Locale locale = Locale.getDefault();
        // Under tr_TR, lower-casing "I" gives a dotless i, so the letter must be lower-cased under
        // a fixed locale to match the letter i.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            openFlashcards();
            ImageButtonBase backward = actors(ImageButtonBase.class).get(0);
            // The loop variable names the level each tap lands on: the first tap goes from 1 to
            // 52, and the eighteenth reaches 35, which is 'a' + 8 = "i".
            for (int level = 52; level >= 35; level--) tap(backward);
            assertEquals("i", letter());
            assertEquals(1, plays("audio/sounds/letter/i.mp3"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
