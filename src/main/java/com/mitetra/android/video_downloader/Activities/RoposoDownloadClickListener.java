/*
 * Handles a tap on the Roposo download button. When the URL text contains "roposo", it builds a
 * RoposoDownloader from the owner's field, progress bar, button and status views and calls
 * fetchRoposoMedia. Any other text shows an "Invalid url" toast.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.RoposoDownloader;

class RoposoDownloadClickListener implements View.OnClickListener {
    final RoposoVideoActivity owner;

    RoposoDownloadClickListener(RoposoVideoActivity roposoVideoActivity) {
        this.owner = roposoVideoActivity;
    }



    @Override
    public void onClick(View view) {
        String url = this.owner.urlInput.getText().toString();
        if (url.contains("roposo")) {
            new RoposoDownloader(this.owner, this.owner, url, this.owner.urlInput, this.owner.progressBar, this.owner.downloadButton, this.owner.statusText).fetchRoposoMedia();
            return;
        }
        Toast.makeText(this.owner, "Invalid url", Toast.LENGTH_SHORT).show();
    }



}
