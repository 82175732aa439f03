/*
 * Converts PRDownloader progress for a Facebook download into a whole percentage shown on the
 * owner's status text and progress bar.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class FacebookProgressListener implements OnProgressListener {
    final FacebookPageFetchTask owner;

    FacebookProgressListener(FacebookPageFetchTask task) {
        owner = task;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplying before dividing keeps whole-percent accuracy in long arithmetic. For
        // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        int percent = Math.toIntExact((progress.currentBytes * 100) / progress.totalBytes);
        System.out.println("bytesDownloaded : " + progress);

        owner.owner.textView.setText("Downloading.. " + percent + "%");
        owner.owner.progressBar.setProgress(percent);
    }
}
