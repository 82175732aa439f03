/*
 * On a tap, starts a FacebookDownloader with the owner's URL, progress bar, button and status
 * views, but only when the URL contains "facebook". Any other text is ignored with no message,
 * unlike the other download listeners.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

import com.mitetra.android.video_downloader.download.FacebookDownloader;

class FacebookDownloadClickListener implements View.OnClickListener {
    final Facebook owner;

    FacebookDownloadClickListener(Facebook facebook) {
        this.owner = facebook;
    }



    @Override
    public void onClick(View view) {
        String url = this.owner.urlInput.getText().toString();
        if (url.contains("facebook")) {
            new FacebookDownloader(this.owner, this.owner, url, this.owner.progressBar, this.owner.downloadButton, this.owner.statusText).start();
        }
    }

}
