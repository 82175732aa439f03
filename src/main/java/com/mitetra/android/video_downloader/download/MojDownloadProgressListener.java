/*
 * Turns PRDownloader progress callbacks into a whole-number percentage shown on the holder's
 * progress bar and status text.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class MojDownloadProgressListener implements OnProgressListener {
    final MojUrlTask owner;

    MojDownloadProgressListener(MojUrlTask mojUrlTask) {
        owner = mojUrlTask;
    }

    @Override
    public void onProgress(Progress progress) {
        // Computed in long arithmetic and then narrowed by Math.toIntExact: 750 of 1000 bytes
        // gives 75000 / 1000 = 75, shown as "Downloading.. 75%".
        int percent = Math.toIntExact(((progress.currentBytes * 100) / progress.totalBytes));
        System.out.println("bytesDownloaded : " + progress);
        owner.holder.progressBar.setProgress(percent);
        owner.holder.statusText.setText("Downloading.. " + percent + "%");
    }
}
