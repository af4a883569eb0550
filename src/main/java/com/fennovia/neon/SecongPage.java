/*
 * Shows a three-column grid of wallpaper image URLs with an adaptive banner, a rate-the-app
 * prompt, a link to the developer's Play Store page and a link to InfoPage. onCreate sets things
 * up in order. It reserves banner space, schedules the banner load for after layout, runs the
 * rating check, wires the two links, then fills imgArrylist and hands it to RecyclerViewAdapter.
 * loadBanner and the placeholder both take their size from getAdSize, which turns a width into an
 * adaptive banner size. showInterstitial and reloadInterstitialAds share MainActivity's static
 * click counter and interstitial field, so the ad pacing and the cached ad are common to any code
 * that uses those fields.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SecongPage extends AppCompatActivity {

    /**
     * Grid that displays imgArrylist; it is assigned in onCreate and given a three-column layout
     * there.
     */
    RecyclerView rcvMain;

    /**
     * Image URLs in display order; an entry's position here is the adapter position it gets in
     * RecyclerViewAdapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    //adaptive banner
    public static final String TAG_GOOGLE = "CheckGoogleAds";
    /**
     * Holds the banner; loadBanner clears it and adds a fresh AdView, and getAdSize reads its
     * measured width.
     */
    private FrameLayout adContainerView;
    /**
     * Stays null until the posted loadBanner has run, which is why onDestroy checks it before
     * destroying.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call here, since the views are looked up in this
        // layout.
        setContentView(R.layout.activity_secong_page);

        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until the container has been laid out, so getAdSize sees its
        // real width rather than 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        TextView text_plchlder = findViewById(R.id.SpaceAdsSecondPage);
        ViewGroup.LayoutParams params = text_plchlder.getLayoutParams();
        // This runs before layout, so the container width is still 0 and getAdSize falls back to
        // the full screen width; the placeholder's height is set to that banner height so space is
        // held for the banner before it loads.
        params.height = getAdSize().getHeightInPixels(this);
        //=======================================================================================================
        // Customize the rating criteria
        RateThisApp.Config config = new RateThisApp.Config(1, 4);
        // With this config the dialog becomes due once at least 1 day has passed since install and
        // the app has been launched 4 times; init is applied before onCreate records this launch
        // and before the check, so the check uses these thresholds and counts the current launch.
        RateThisApp.init(config);
        RateThisApp.onCreate(this);
        // Show a dialog if meets conditions
        RateThisApp.showRateDialogIfNeeded(this);




        Button textGoMarketSecondPage = findViewById(R.id.textGoMarketSecondPage);

        textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent link = new Intent(Intent.ACTION_VIEW);
                link.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                // Restricts the ACTION_VIEW intent to the Play Store app, so the store page opens
                // there rather than in a browser.
                link.setPackage("com.android.vending");
                startActivity(link);

            }
        });


        LinearLayout layoutTextClick = findViewById(R.id.PrivacyClick);
        layoutTextClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent to InfoPage; this activity stays on the back stack beneath it.
                Intent privact_policy = new Intent(SecongPage.this, InfoPage.class);
                startActivity(privact_policy);
            }
        });


        // Entries are appended once per onCreate; a recreated activity gets a new instance with a
        // new empty list, so the URLs are not duplicated.
        imgArrylist.add("https://wallpapers.example/neon/neon1.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon2.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon3.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon4.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon5.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon6.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon7.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon8.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon9.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon10.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon11.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon12.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon13.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon14.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon15.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon16.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon17.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon18.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon19.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon20.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon21.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon22.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon23.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon24.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon25.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon26.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon27.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon28.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon29.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon30.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon31.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon32.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon33.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon34.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon35.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon36.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon37.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon38.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon39.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon40.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon41.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon42.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon43.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon44.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon45.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon46.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon47.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon48.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon49.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon50.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon51.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon52.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon53.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon54.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon55.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon56.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon57.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon58.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon59.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon60.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon61.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon62.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon63.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon64.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon65.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon66.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon67.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon68.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon69.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon70.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon71.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon72.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon73.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon74.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon75.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon76.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon77.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon78.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon79.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon80.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon81.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon82.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon83.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon84.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon85.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon86.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon87.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon88.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon89.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon90.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon91.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon92.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon93.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon94.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon95.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon96.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon97.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon98.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon99.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon100.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon101.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon102.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon103.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon104.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon105.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon106.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon107.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon108.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon109.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon110.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon111.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon112.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon113.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon114.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon115.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon116.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon117.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon118.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon119.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon120.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon121.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon122.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon123.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon124.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon125.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon126.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon127.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon128.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon129.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon130.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon131.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon132.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon133.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon134.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon135.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon136.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon137.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon138.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon139.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon140.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon141.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon142.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon143.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon144.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon145.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon146.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon147.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon148.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon149.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon150.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon151.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon152.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon153.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon154.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon155.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon156.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon157.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon158.jpg");
        imgArrylist.add("https://wallpapers.example/neon/neon160.jpg");


        rcvMain = findViewById(R.id.rcvMain);
        // Three columns, so the 159 URLs above fill 53 rows.
        rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets this activity as its context together with the list itself.
        RecyclerViewAdapter adapterImage = new RecyclerViewAdapter(this, imgArrylist);
        rcvMain.setAdapter(adapterImage);


    }

    @Override
    protected void onDestroy() {
        // Releases the banner so that it stops loading and no longer holds this activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    // Shows the shared interstitial on every second call, then loads a new one
    public void showInterstitial() {

        // The counter is a static field on MainActivity, so every caller that touches it shares
        // one count. It is incremented before the test, so starting from 0 the first call gives 1
        // and shows nothing, and the second gives 2 and shows an ad.
        MainActivity.clickCounterAd++;

        if(MainActivity.clickCounterAd % 2 == 0) {

            // Null when no interstitial has loaded yet or the last reload failed; the reload below
            // still runs in that case, giving another chance at the next even count.
            if (MainActivity.mInterstitialAdSplash != null) {
                MainActivity.mInterstitialAdSplash.show(SecongPage.this);
            }

            // A shown interstitial can't be shown again, so a new one is requested right away; the
            // load is asynchronous and only replaces the shared field in its callback.
            reloadInterstitialAds();


        }


    }

    /**
     * Requests a new interstitial with the unit id from the interstitial string resource. The
     * result goes into MainActivity's static field, where the next even-numbered showInterstitial
     * call looks for it.
     */
    public void reloadInterstitialAds() {

        AdRequest adRequestPopap = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial),
                adRequestPopap,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Overwrites the shared ad for everything that reads this static field.
                        MainActivity.mInterstitialAdSplash = interstitialAd;
                        Log.i(TAG_GOOGLE, "LOAD INTERSTITIAL (RELOAD)");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (RELOAD) " + loadAdError.toString());
                        // Clearing the field makes showInterstitial skip display until a later
                        // load succeeds.
                        MainActivity.mInterstitialAdSplash = null;
                    }
                });

    }






    //adaptive banner
    private void loadBanner() {
        // A new AdView is built on each call; removeAllViews below keeps the container from
        // holding more than one banner.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // This call runs after layout through the posted runnable, so the size matches the
        // container's actual width. That width can differ from the screen width used for the
        // placeholder in onCreate.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Create an ad request to load the adaptive banner ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener only logs success or failure under TAG_GOOGLE; the placeholder height set
        // in onCreate is left as it is either way.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG_GOOGLE, "ADAPTIVE BANNER ISN'T LOADED ON MAIN ACTIVITY: " + loadAdError.toString());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.i(TAG_GOOGLE, "ADAPTIVE BANNER IS LOADING SUCCESSFULLY ON MAIN ACTIVITY");

            }
        });


    }

    /**
     * Converts the available width from pixels to density-independent pixels, the unit the
     * adaptive banner API takes, and lets the SDK pick the height for that width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Dividing pixels by density gives dp, and the cast truncates. For example, 1080 px at
        // density 2.75 gives 392.7, so 392 dp is requested.
        int adWidth = (int) (adWidthPixels / density);
        // The anchored adaptive size depends on the current orientation, so the same device can
        // get different sizes in portrait and landscape.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



}
