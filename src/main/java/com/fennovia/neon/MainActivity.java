/*
 * Starts one interstitial load, then at once opens SecongPage and finishes, so the launcher never
 * waits for the ad. The load answers later, on the main thread, whether or not this activity still
 * exists. On success it fills the shared static field; on failure the field keeps its previous
 * value and only a log line is written.
 */
package com.fennovia.neon;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The launcher: loads the first shared interstitial, then opens the wallpaper grid.
 */
public class MainActivity extends AppCompatActivity {

    public static final String TAG_GOOGLE = "CheckGoogleAds";

    // Grid taps on every screen, counted by SecongPage.showInterstitial().
    public static int clickCounterAd = 0;
    // The shared interstitial; null until a load succeeds.
    public static InterstitialAd mInterstitialAdSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Replaces any ad already held; in this file, only this callback writes
                        // the field.
                        mInterstitialAdSplash = interstitialAd;
                        Log.i(TAG_GOOGLE, "LOAD INTERSTITIAL (SPLASH)");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (SPLASH) " + loadAdError.toString());
                    }
                });

        // Runs right after the load is requested, so the first grid taps can still find the field
        // null.
        startActivity(new Intent(MainActivity.this, SecongPage.class));
        finish();
    }
}
