/*
 * Copies PRDownloader progress onto the progress bar and status text of the ChingariDownloader
 * behind the task.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class ChingariProgressListener implements OnProgressListener
{
    final ChingariUrlTask owner;

    ChingariProgressListener(ChingariUrlTask outer)
    {
        this.owner = outer;
    }

    @Override
    public void onProgress(Progress progress)
    {
        // Multiplying before dividing keeps whole percents, e.g. 512 of 2048 bytes gives 51200 /
        // 2048 = 25; toIntExact throws if the quotient leaves int range.
        int progressPercent = Math.toIntExact(progress.currentBytes * 100 / progress.totalBytes);

        System.out.println("bytesDownloaded : " + progress);
        owner.owner.progressBar.setProgress(progressPercent);
        owner.owner.statusText.setText("Downloading.. " + progressPercent + "%");
    }
}
