package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

/**
 * Does nothing. onPostExecute shows the progress views before the download starts.
 */
class DownloadResumeListener implements OnStartOrResumeListener {
    DownloadResumeListener(JoshFetchTask minstaFetchTask) {
    }

    @Override
    public void onStartOrResume() {

    }
}
