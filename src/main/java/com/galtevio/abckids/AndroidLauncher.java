/*
 * Android activity that hosts the game view and the ads. onCreate sets up a fullscreen, screen-on
 * window and builds the game with a callback that shows a loaded interstitial when the game asks
 * to exit. It adds the game view to one container and a banner to another, then starts loading
 * both ads. Back presses also show the interstitial if it has loaded, and onDestroy releases both
 * ad objects.
 */
package com.galtevio.abckids;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galtevio.abckids.listener.ActivityCallback;

public class AndroidLauncher extends AndroidApplication{
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Handed to the game; shows the interstitial only once the SDK reports it loaded, otherwise
     * the exit request does nothing here.
     */
    private ActivityCallback mActivityCallback = new ActivityCallback() {
        @Override
        public void onExitApp() {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these calls
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Remove title bar
        setContentView(R.layout.main_activity);

        // Keeps the display awake while this activity's window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        // Immersive mode hides the system bars over the game view.
        configuration.useImmersiveMode = true;

        AbcKidsGame game = new AbcKidsGame();
        // Set before initializeForView so the callback is in place by the time the game's create
        // builds the menu screen.
        game.setActivityCallback(mActivityCallback);

        // initializeForView returns the game's view rather than making it the whole content, so it
        // can sit inside the layout's container.
        View gameView = initializeForView(game, configuration);
        FrameLayout fl = findViewById(R.id.game_world_container);
        fl.addView(gameView);

        //Initialize ads
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);


        //Banner ads
        adView = new AdView(this, Constants.FB_PLACEMENT_ID_BANNER, AdSize.BANNER_HEIGHT_50);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Only banner errors are logged; the other banner events are ignored.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i(AndroidLauncher.class.getSimpleName(), "Error: "+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        adView.setAdListener(adListener);
        adView.loadAd();



        //Interstitial ads
        interstitialAd = new InterstitialAd(this, Constants.FB_PLACEMENT_ID_INTERSTITIAL);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        // Loading starts here, so isAdLoaded stays false until the SDK finishes, and exit or back
        // presses before then show nothing.
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Both ad objects are released before the superclass tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown and the back press is still passed to the superclass in
        // the same call.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }
}
