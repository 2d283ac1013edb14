package com.galtevio.abckids;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.IntArray;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

/**
 * Starts the app as its users do, on the phone stand-in, and waits for the menu.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Phone phone;
    protected AbcKidsGame game;

    @Before
    public void startApp() {
        phone = Phone.start();
        game = (AbcKidsGame) phone.activity.getApplicationListener();
        assertTrue("menu shows", phone.runUntil(60, () -> game.getScreen() == game.menuScreen));
        phone.run(0.5f);
    }

    /** The shown screen's stage, which takes the input. */
    protected Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** The actors of the shown stage of exactly this class, in drawing order. */
    protected <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    private <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            if (actor.getClass() == type) found.add(type.cast(actor));
            if (actor instanceof Group) collect((Group) actor, type, found);
        }
    }

    protected Vector2 centre(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2f, actor.getHeight() / 2f));
    }

    protected void tap(Actor actor) {
        Vector2 point = centre(actor);
        phone.tap(point.x, point.y);
    }

    /** How often a loaded sound has been played (the last eight plays are kept). */
    protected int plays(String path) throws Exception {
        Sound sound = game.getAssetsLoader().getAssetManager().get(path, Sound.class);
        Field streamIds = sound.getClass().getDeclaredField("streamIds");
        streamIds.setAccessible(true);
        return ((IntArray) streamIds.get(sound)).size;
    }
}
