package com.mitetra.android.video_downloader.utils.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Requests a banner for the given view as soon as it is built.
 */
public class AdLoader {

    public AdLoader(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
