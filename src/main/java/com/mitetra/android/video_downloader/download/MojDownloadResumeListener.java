/*
 * Receives PRDownloader's start-or-resume callback for a MojUrlTask download, but keeps no task
 * reference and does nothing there.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class MojDownloadResumeListener implements OnStartOrResumeListener {
    MojDownloadResumeListener(MojUrlTask mojUrlTask) {
    }

    @Override
    public void onStartOrResume() {

    }
}
