package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.ChingariDownloader;

/**
 * Download button handler for ChingariActivity. It reads the owner's views when clicked.
 */
class ChingariDownloadClickListener implements View.OnClickListener {
    final ChingariActivity owner;

    ChingariDownloadClickListener(ChingariActivity chingariActivity) {
        this.owner = chingariActivity;
    }



    @Override
    public void onClick(View view) {
        String url = this.owner.urlInput.getText().toString();
        if (url.contains("https://chingari.io")) {
            new ChingariDownloader(this.owner, this.owner, url, this.owner.urlInput, this.owner.progressBar, this.owner.downloadButton, this.owner.statusText).fetchChingariMedia();
            return;
        }
        Toast.makeText(this.owner, "Invalid url", Toast.LENGTH_SHORT).show();
    }

}
