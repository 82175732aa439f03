/*
 * Receives PRDownloader's start-or-resume callback for a JoshFetchTask download, but keeps no task
 * reference and does nothing there.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class JoshDownloadResumeListener implements OnStartOrResumeListener {
    JoshDownloadResumeListener(JoshFetchTask task) {
    }

    @Override
    public void onStartOrResume() {

    }
}
