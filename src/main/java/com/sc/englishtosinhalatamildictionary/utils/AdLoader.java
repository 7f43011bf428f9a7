/*
 * Loads banner ads into a given frame and keeps one preloaded interstitial to show on demand.
 * initAds must run before preloadAds, because loading needs the shared request. showInterstitialAd
 * shows the waiting ad once and then loads the next one.
 */
package com.sc.englishtosinhalatamildictionary.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sc.englishtosinhalatamildictionary.R;

// Shared, as the drawer makes a new AdLoader for each tap.
public class AdLoader {
    private static AdRequest adRequest;
    private static InterstitialAd interstitialAd;
    private final Activity activity;

    public AdLoader(Activity activity) {
        this.activity = activity;
    }

    public void initAds() {
        adRequest = new AdRequest.Builder().build();
    }

    /**
     * Each call adds another AdView to the frame.
     */
    public void showAd(FrameLayout frame) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showExitAd(FrameLayout frame) {
        showAd(frame);
    }

    public void preloadAds() {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void showInterstitialAd() {
        // Nothing happens until an ad has loaded. Clearing the field keeps the same ad from being
        // shown twice, and the new load refills it.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
            preloadAds();
        }
    }
}
