/*
 * Checks the full-screen pager against a fixed five-URL list. It covers the start page from "pos"
 * (0 when absent), which pages Picasso loads, the banner placeholder following load success or
 * failure, and the back control finishing the screen. launch always attaches URLS as "list", so
 * callers add only the extras under test.
 */
package com.fennovia.neon;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WallpaerPagerActivityTest extends NeonTest {

    private static final ArrayList<String> URLS = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));

    private static WallpaerPagerActivity launch(Intent intent) {
        WallpaerPagerActivity activity = Robolectric.buildActivity(WallpaerPagerActivity.class,
                intent.putStringArrayListExtra("list", URLS)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnGivenPageOrFirstAndLoadsEachPagesUrl() {
        ViewPager pager = launch(new Intent().putExtra("pos", 2)).findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // Opening at 2 builds pages 1 to 3, so Picasso sees b, c and d; a set is used because load
        // order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("b", "c", "d")), new HashSet<>(loadedUrls));

        pager = launch(new Intent()).findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void placeholderGoesOnlyWhenBannerLoads() {
        // With the network up the banner loads and the placeholder hides; once networkOff runs the
        // load fails and the placeholder stays visible.
        assertEquals(View.GONE, launch(new Intent()).findViewById(R.id.space_ad_full_wallpaper).getVisibility());
        networkOff();
        assertEquals(View.VISIBLE, launch(new Intent()).findViewById(R.id.space_ad_full_wallpaper).getVisibility());
    }

    @Test
    public void backClosesPager() {
        WallpaerPagerActivity activity = launch(new Intent());
        activity.findViewById(R.id.linerImageBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
