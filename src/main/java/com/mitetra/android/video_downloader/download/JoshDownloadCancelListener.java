/*
 * Receives PRDownloader's cancel callback for a JoshFetchTask download, but keeps no task
 * reference and does nothing on cancel.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class JoshDownloadCancelListener implements OnCancelListener {
    JoshDownloadCancelListener(JoshFetchTask task) {
    }

    @Override
    public void onCancel() {

    }
}
