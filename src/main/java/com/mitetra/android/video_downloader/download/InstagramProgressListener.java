/*
 * Converts PRDownloader progress for an Instagram download into a whole percentage for the owner's
 * progress bar and status text.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class InstagramProgressListener implements OnProgressListener {
    final InstaVideoTask owner;

    InstagramProgressListener(InstaVideoTask task) {
        owner = task;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplying before dividing keeps whole-percent accuracy in long arithmetic. For
        // example, 300 of 1200 bytes gives 30000 / 1200 = 25.
        int percent = Math.toIntExact((progress.currentBytes * 100) / progress.totalBytes);
        System.out.println("bytesDownloaded : " + progress);
        owner.downloader.progressBar.setProgress(percent);
        owner.downloader.statusText.setText("Downloading.. " + percent + "%");
    }
}
