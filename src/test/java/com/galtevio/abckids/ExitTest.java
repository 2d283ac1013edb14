/*
 * Checks that leaving the app from the menu shows the loaded interstitial and then finishes the
 * activity, once by the exit button and once by the back key. The shared setup reads the
 * launcher's private interstitialAd field by reflection and requires it loaded and the activity
 * still running, so each test starts from that state.
 */
package com.galtevio.abckids;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.facebook.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

public class ExitTest extends AppTest {
    private InterstitialAd interstitialAd;

    @Before
    public void interstitialHasLoaded() throws Exception {
        Field field = AndroidLauncher.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        interstitialAd = (InterstitialAd) field.get(phone.activity);
        assertTrue(interstitialAd.isAdLoaded());
        assertFalse(phone.activity.isFinishing());
    }

    @Test
    public void theExitButtonShowsTheInterstitialThenTheAppExits() {
        // The third ImageButton of the menu stage, in drawing order, is taken as the exit button.
        tap(actors(ImageButton.class).get(2));
        phone.frame();
        // InterstitialAd.show() clears the loaded flag, so false here means the ad was displayed.
        assertFalse("shown and used up", interstitialAd.isAdLoaded());
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void theBackKeyShowsTheInterstitialThenFinishes() {
        phone.pressBack();
        phone.frame();
        assertFalse("shown and used up", interstitialAd.isAdLoaded());
        assertTrue(phone.activity.isFinishing());
    }
}
