/*
 * Converts PRDownloader progress for a ShareChat download into a whole percentage for the owner's
 * progress bar and status text.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class ShareChatProgressListener implements OnProgressListener {
    final ShareChatFetchTask owner;

    ShareChatProgressListener(ShareChatFetchTask task) {
        owner = task;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplying before dividing keeps whole-percent accuracy in long arithmetic. For
        // example, 750 of 1000 bytes gives 75000 / 1000 = 75.
        int percent = Math.toIntExact((progress.currentBytes * 100) / progress.totalBytes);
        System.out.println("bytesDownloaded : " + progress);

        owner.owner.progressBar.setProgress(percent);
        owner.owner.statusText.setText("Downloading.. " + percent + "%");
    }
}
