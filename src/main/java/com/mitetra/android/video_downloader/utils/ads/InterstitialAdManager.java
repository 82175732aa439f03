package com.mitetra.android.video_downloader.utils.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one interstitial for the activity; show() displays it only once it has loaded.
 */
public class InterstitialAdManager {
    private final InterstitialAd interstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.interstitialAd = new InterstitialAd(activity);
    }

    public void load() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
}
