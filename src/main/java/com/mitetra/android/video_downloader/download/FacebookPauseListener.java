/*
 * Receives the pause callback for a Facebook download and does nothing with it.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class FacebookPauseListener implements OnPauseListener {
    FacebookPauseListener(FacebookPageFetchTask task) {
    }

    @Override
    public void onPause() {
    }
}
