package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

/**
 * Does nothing. A pause leaves the progress bar and status text as they are.
 */
class DownloadPauseListener implements OnPauseListener {
    DownloadPauseListener(JoshFetchTask minstaFetchTask) {
    }

    @Override
    public void onPause() {

    }
}
