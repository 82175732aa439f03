/*
 * Receives PRDownloader's pause callback for a JoshFetchTask download, but keeps no task reference
 * and does nothing on pause.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class JoshDownloadPauseListener implements OnPauseListener {
    JoshDownloadPauseListener(JoshFetchTask task) {
    }

    @Override
    public void onPause() {

    }
}
