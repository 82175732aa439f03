/*
 * Turns PRDownloader progress callbacks into a whole-number percentage shown on the
 * MitronDownloader progress bar and status text.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class MitronDownloadProgressListener implements OnProgressListener {
    final MitronFetchTask owner;

    MitronDownloadProgressListener(MitronFetchTask mitronFetchTask) {
        owner = mitronFetchTask;
    }

    @Override
    public void onProgress(Progress progress) {
        // Computed in long arithmetic and then narrowed by Math.toIntExact: 300 of 1200 bytes
        // gives 30000 / 1200 = 25, shown as "Downloading.. 25%".
        int percent = Math.toIntExact(((progress.currentBytes * 100) / progress.totalBytes));
        System.out.println("bytesDownloaded : " + progress);
        owner.owner.progressBar.setProgress(percent);
        owner.owner.statusText.setText("Downloading.. " + percent + "%");
    }
}
