/*
 * On a tap, passes the Vimeo screen and the typed URL to a MediaUrlDownloader and calls
 * startDownload, with no URL check first.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

import com.mitetra.android.video_downloader.download.MediaUrlDownloader;

class VimeoDownloadClickListener implements View.OnClickListener {
    final Vimeo owner;

    VimeoDownloadClickListener(Vimeo vimeo) {
        this.owner = vimeo;
    }



    @Override
    public void onClick(View view) {
        new MediaUrlDownloader(this.owner, this.owner.urlInput.getText().toString()).startDownload();
    }

}
