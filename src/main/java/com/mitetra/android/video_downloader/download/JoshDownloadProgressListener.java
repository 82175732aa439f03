/*
 * Turns PRDownloader progress callbacks into a whole-number percentage shown on the JoshDownloader
 * progress bar and status text.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class JoshDownloadProgressListener implements OnProgressListener {
    final JoshFetchTask owner;

    JoshDownloadProgressListener(JoshFetchTask joshFetchTask) {
        owner = joshFetchTask;
    }

    @Override
    public void onProgress(Progress progress) {
        // Computed in long arithmetic and then narrowed by Math.toIntExact: 512 of 2048 bytes
        // gives 51200 / 2048 = 25, shown as "Downloading.. 25%".
        int percent = Math.toIntExact(((progress.currentBytes * 100) / progress.totalBytes));
        System.out.println("bytesDownloaded : " + progress);
        owner.owner.progressBar.setProgress(percent);
        owner.owner.statusText.setText("Downloading.. " + percent + "%");
    }
}
