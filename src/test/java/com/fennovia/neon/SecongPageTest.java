/*
 * Drives the grid screen under Robolectric: grid layout and Picasso loads, a tap opening the
 * pager, the every-second-tap interstitial cycle, banner sizing and teardown, the rate dialog, and
 * the store and privacy links. launch runs the full lifecycle and then drains the main looper, so
 * ad answers posted there land before any assertion; tapCell clicks a laid-out child and drains
 * again. MainActivity's static counter and ad outlive each test, so the interstitial test resets
 * them first.
 */
package com.fennovia.neon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.kobakei.ratethisapp.RateThisApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecongPageTest extends NeonTest {

    /**
     * setup() carries the activity through create, start, resume and visible, so the grid is laid
     * out before the looper is idled.
     */
    private static SecongPage launch() {
        SecongPage activity = Robolectric.buildActivity(SecongPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The index counts laid-out children, not adapter positions; the two agree only while the grid
     * is unscrolled.
     */
    private static void tapCell(SecongPage activity, int index) {
        RecyclerView grid = activity.findViewById(R.id.rcvMain);
        grid.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsAllUrlsInThreeColumnsInListOrder() {
        SecongPage activity = launch();
        RecyclerView grid = activity.findViewById(R.id.rcvMain);

        assertEquals(159, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Cells 0 and 2 share a row top and cell 3 starts lower, which three spans filled in list
        // order give.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        // Only laid-out cells are bound, so Picasso sees exactly the first getChildCount() URLs,
        // in bind order.
        assertEquals(activity.imgArrylist.subList(0, grid.getChildCount()), loadedUrls);
    }

    @Test
    public void tappingCellOpensPagerOnThatWallpaper() {
        SecongPage activity = launch();
        tapCell(activity, 4);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.imgArrylist, intent.getStringArrayListExtra("list"));
        // Rebuilding the pager from the captured intent checks the receiving side too: tapping
        // child 4 opens page 4, with all 159 URLs.
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(4, viewPager.getCurrentItem());
        assertEquals(159, viewPager.getAdapter().getCount());
    }

    @Test
    public void everySecondTapShowsInterstitialAndAsksForAnother() {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAdSplash = null;
        SecongPage activity = launch();

        // First tap, count 1: no ad is shown and the field stays null.
        tapCell(activity, 0);
        assertNull(MainActivity.mInterstitialAdSplash);
        // Second tap, count 2: no ad is ready, so no dialog opens, yet one has arrived after
        // idling, so this tap asked for it.
        tapCell(activity, 0);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertNotNull(MainActivity.mInterstitialAdSplash);
        tapCell(activity, 0);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        // Fourth tap, count 4: the count is even and an ad is ready, so the first full-screen
        // dialog appears.
        tapCell(activity, 0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Loads fail from here on: tap six shows the ad fetched after tap four, and the reload it
        // triggers fails, leaving null.
        networkOff();
        tapCell(activity, 0);
        tapCell(activity, 0);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNull(MainActivity.mInterstitialAdSplash);
        // With no ad held, taps seven and eight show nothing, though the counter still reaches 8.
        tapCell(activity, 0);
        tapCell(activity, 0);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(8, MainActivity.clickCounterAd);
    }

    @Test
    public void bannerSitsInContainerAtPlaceholderHeight() {
        SecongPage activity = launch();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        TextView space = activity.findViewById(R.id.SpaceAdsSecondPage);

        // The banner is the container's first child, and the placeholder text view must end up
        // exactly as tall as the banner.
        AdView banner = (AdView) container.getChildAt(0);
        assertTrue(banner.isShown());
        assertEquals(space.getHeight(), banner.getHeight());
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void rateDialogAppearsOnceLaunchCriteriaAreMet() {
        // Robolectric keeps SharedPreferences across these launches within the test, so each
        // launch sees the state the previous ones stored.
        for (int i = 1; i < 4; i++) {
            launch();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        // The fourth launch starts in a fresh process, where the library holds its defaults.
        RateThisApp.init(new RateThisApp.Config(7, 10));
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void bannerTakesNoAdOnceItsScreenIsDestroyed() {
        Intent list = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("u")));
        // Both screens are only resumed, not yet made visible, so each can queue its destroy
        // before the banner's answer.
        ActivityController<?>[] screens = {Robolectric.buildActivity(SecongPage.class).create().start().resume(),
                Robolectric.buildActivity(WallpaerPagerActivity.class, list).create().start().resume()};
        int[] containers = {R.id.ad_view_container, R.id.ad_view_container_full_wallpaper};
        for (int i = 0; i < 2; i++) {
            ViewGroup container = screens[i].get().findViewById(containers[i]);
            // The screen closes after its banner asks for an ad and before the answer comes.
            container.post(screens[i]::destroy);
            screens[i].visible();
            // GONE here means the late answer was dropped instead of revealing the banner on a
            // destroyed screen.
            assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        }
    }

    @Test
    public void moreAppsButtonsOpenDeveloperPageInStore() {
        Intent list = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("u")));
        Activity[] screens = {launch(),
                Robolectric.buildActivity(WallpaerPagerActivity.class, list).setup().get()};
        int[] buttons = {R.id.textGoMarketSecondPage, R.id.textButton2};
        for (int i = 0; i < 2; i++) {
            screens[i].findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(screens[i]).getNextStartedActivity();
            // Each button must send a VIEW intent for the developer page straight to the store
            // app, not to a chooser.
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"), intent.getData());
            assertEquals("com.android.vending", intent.getPackage());
        }
    }

    @Test
    public void privacyOpensInfoPageWithItsText() {
        SecongPage activity = launch();
        activity.findViewById(R.id.PrivacyClick).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        ViewGroup content = info.findViewById(android.R.id.content);
        // The InfoPage layout's first content child must be the TextView holding privacy_text.
        assertEquals(info.getString(R.string.privacy_text), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
