/*
 * Receives PRDownloader's start-or-resume callback for a MitronFetchTask download, but keeps no
 * task reference and does nothing there.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class MitronDownloadResumeListener implements OnStartOrResumeListener {
    MitronDownloadResumeListener(MitronFetchTask mitronFetchTask) {
    }

    @Override
    public void onStartOrResume() {

    }
}
