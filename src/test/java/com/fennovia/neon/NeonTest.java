package com.fennovia.neon;

import android.content.Context;
import android.net.ConnectivityManager;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs each test under Robolectric and records the URLs that the app hands to Picasso. */
@RunWith(RobolectricTestRunner.class)
public abstract class NeonTest {

    // Picasso's singleton lives as long as the test JVM's sandbox, and so do these.
    static final List<String> loadedUrls = new ArrayList<>();
    private static boolean recording;

    @Before
    public void recordPicassoLoads() {
        if (!recording) {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .requestTransformer(request -> {
                        loadedUrls.add(request.uri.toString());
                        return request;
                    }).build());
            recording = true;
        }
        loadedUrls.clear();
    }

    static void networkOff() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
