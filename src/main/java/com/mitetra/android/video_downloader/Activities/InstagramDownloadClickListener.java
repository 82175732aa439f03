/*
 * Handles a tap on the Instagram download button. When the URL text contains "instagram", it
 * builds a MediaDownloader from the owner's field, progress bar, button and status views and calls
 * startDownload. Otherwise it shows an "Invalid url" toast.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.MediaDownloader;

class InstagramDownloadClickListener implements View.OnClickListener {
    final Instagram owner;

    InstagramDownloadClickListener(Instagram instagram) {
        this.owner = instagram;
    }



    @Override
    public void onClick(View view) {
        String url = this.owner.urlInput.getText().toString();
        if (url.contains("instagram")) {
            new MediaDownloader(this.owner, this.owner, url, this.owner.urlInput, this.owner.progressBar, this.owner.downloadButton, this.owner.statusText).startDownload();
            return;
        }
        Toast.makeText(this.owner, "Invalid url", Toast.LENGTH_SHORT).show();
    }

}
