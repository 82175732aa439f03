/*
 * Receives the start-or-resume callback for a Facebook download and leaves the UI unchanged.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class FacebookStartListener implements OnStartOrResumeListener {
    FacebookStartListener(FacebookPageFetchTask task) {
    }

    @Override
    public void onStartOrResume() {
    }
}
