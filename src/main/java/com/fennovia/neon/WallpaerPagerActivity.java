/*
 * Shows the wallpapers passed in the launching intent in a swipeable pager, opening at a given
 * index, with an adaptive banner, a Play Store developer link and a back control. onCreate
 * reserves banner space and schedules loadBanner for after layout. It then reads the "pos" and
 * "list" extras and hands the list to PagerAdapter. When the banner loads, its listener hides the
 * placeholder that onCreate sized.
 */
package com.fennovia.neon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class WallpaerPagerActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the intent's "list" extra, so this initial empty list is not what
     * the pager shows.
     */
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Page index to open at, read from the "pos" extra; it is 0 when the extra is absent.
     */
    int pos;
    ViewPager viewpager;

    //adaptive banner
    public static final String TAG_GOOGLE = "CheckGoogleAds";
    private FrameLayout adContainerViewFullWallpaper;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaer_pager);

        adContainerViewFullWallpaper = findViewById(R.id.ad_view_container_full_wallpaper);
        // Deferred until after layout so that getAdSize reads the container's real width.
        adContainerViewFullWallpaper.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        TextView space_ad_full_wallpaper = findViewById(R.id.space_ad_full_wallpaper);
        ViewGroup.LayoutParams params = space_ad_full_wallpaper.getLayoutParams();
        // Before layout the container width is 0, so this height comes from the screen-width
        // fallback in getAdSize.
        params.height = getAdSize().getHeightInPixels(this);

        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");


        viewpager = findViewById(R.id.viewPager);
        PagerAdapter adapter = new PagerAdapter(this, allImageList);
        viewpager.setAdapter(adapter);
        // Set after the adapter so that the index refers to a page of this list.
        viewpager.setCurrentItem(pos);


        Button textButton2 = findViewById(R.id.textButton2);

        textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent link = new Intent(Intent.ACTION_VIEW);
                link.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                link.setPackage("com.android.vending");
                startActivity(link);

            }
        });




        LinearLayout linerImageBack = findViewById(R.id.linerImageBack);
        linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts like the system back action, finishing this activity.
                onBackPressed();

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the banner so that it stops loading and no longer holds this activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    //adaptive banner
    private void loadBanner() {
        // A fresh AdView on each call; removeAllViews below keeps the container to a single
        // banner.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        adContainerViewFullWallpaper.removeAllViews();
        adContainerViewFullWallpaper.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Create an ad request to load the adaptive banner ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "Adaptive banner is loaded on WallpaperPagerActivity");
                // Once a banner is showing, the placeholder is set to GONE so the banner's height
                // is not reserved twice. On failure the placeholder stays visible and keeps the
                // space.
                TextView textView = findViewById(R.id.space_ad_full_wallpaper);
                textView.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d(TAG_GOOGLE, "Adaptive banner is NOT loaded on WallpaperPagerActivity " + adError.toString());
            }
        });


    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerViewFullWallpaper.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Same pixel-to-dp conversion as the grid screen; for example, 720 px at density 2.0 gives
        // 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




}
