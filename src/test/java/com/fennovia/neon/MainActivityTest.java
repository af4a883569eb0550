/*
 * Launches MainActivity after clearing the static ad, drains the main looper, and checks three
 * results: an interstitial is loaded, SecongPage is started and the launcher is finishing.
 */
package com.fennovia.neon;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends NeonTest {

    @Test
    public void startLoadsInterstitialAndOpensGrid() {
        MainActivity.mInterstitialAdSplash = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad load posts its answer to the main looper, so the field stays null until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(MainActivity.mInterstitialAdSplash);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
