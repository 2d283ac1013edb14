/*
 * Checks the launch layout and the first screen: the libGDX view sits in the game container, an
 * AdView sits in the banner container, and after the splash the menu shows with its music playing.
 */
package com.galtevio.abckids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.facebook.ads.AdView;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launchShowsTheGameAndBannerThenTheSplashLeadsToTheMenuWithMusic() {
        ViewGroup gameContainer = phone.activity.findViewById(R.id.game_world_container);
        ViewGroup bannerContainer = phone.activity.findViewById(R.id.banner_container);
        // assertSame compares identity, so the first child must be the very view that libGDX draws
        // into.
        assertSame(((AndroidGraphics) phone.activity.getGraphics()).getView(), gameContainer.getChildAt(0));
        assertTrue(bannerContainer.getChildAt(0) instanceof AdView);

        assertEquals(game.menuScreen, game.getScreen());
        Music music = game.getAssetsLoader().getAssetManager().get("audio/musics/abc_music.mp3", Music.class);
        assertTrue(music.isPlaying());
    }
}
