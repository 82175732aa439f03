/*
 * Receives PRDownloader's pause callback for a MojUrlTask download, but keeps no task reference
 * and does nothing on pause.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class MojDownloadPauseListener implements OnPauseListener {
    MojDownloadPauseListener(MojUrlTask mojUrlTask) {
    }

    @Override
    public void onPause() {

    }
}
