/*
 * Receives the downloader's cancel callback for a Facebook download and takes no action on it.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class FacebookCancelListener implements OnCancelListener {
    FacebookCancelListener(FacebookPageFetchTask task) {
    }

    @Override
    public void onCancel() {
    }
}
