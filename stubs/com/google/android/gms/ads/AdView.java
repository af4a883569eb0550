// Stand-in for the ad SDK's banner view: hidden until a load succeeds, then a solid block with the
// word "Ad" at the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answer(getContext(), new AdRequest.Callback() {
            @Override
            public void onAnswer(LoadAdError error) {
                if (destroyed) {
                    return;
                }
                if (error == null) {
                    setText("Ad");
                    setGravity(Gravity.CENTER);
                    setTextColor(Color.BLACK);
                    setBackgroundColor(Color.rgb(255, 200, 40));
                    setWidth(AdSize.toPixels(getContext(), adSize.widthDp));
                    setHeight(adSize.getHeightInPixels(getContext()));
                    setVisibility(VISIBLE);
                }
                if (adListener == null) {
                    return;
                }
                if (error == null) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** Releases the view: an answer that comes after this is dropped. */
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
