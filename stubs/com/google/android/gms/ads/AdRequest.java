// Stand-in for the ad SDK's AdRequest (the SDK is not served here): a request whose load answers
// later on the main thread, succeeding only while the device has an active network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    private AdRequest() {
    }

    /** Posts the answer to the main thread; the callback gets null on success, else the error. */
    public void answer(final Context context, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                callback.onAnswer(network != null && network.isConnected()
                        ? null : new LoadAdError("No ad loaded: the device has no active network"));
            }
        });
    }

    public interface Callback {
        void onAnswer(LoadAdError error);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
