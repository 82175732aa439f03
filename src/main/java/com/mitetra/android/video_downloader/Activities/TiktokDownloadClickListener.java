/*
 * On a tap, passes the Tiktok screen and the raw URL text to an InstagramLinkLoader and starts it,
 * with no URL check here.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

import com.mitetra.android.video_downloader.download.InstagramLinkLoader;

class TiktokDownloadClickListener implements View.OnClickListener {
    final Tiktok owner;

    TiktokDownloadClickListener(Tiktok tiktok) {
        this.owner = tiktok;
    }



    @Override
    public void onClick(View view) {
        new InstagramLinkLoader(owner, this.owner.urlInput.getText().toString()).start();
    }

}
