/*
 * On a tap, passes the Twitter screen and the typed URL to a TwitterVideoFetcher and calls
 * fetchVideoId; the URL is not checked here.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

import com.mitetra.android.video_downloader.download.TwitterVideoFetcher;

class TwitterDownloadClickListener implements View.OnClickListener {
    final Twitter owner;

    TwitterDownloadClickListener(Twitter twitter) {
        this.owner = twitter;
    }



    @Override
    public void onClick(View view) {
        new TwitterVideoFetcher(this.owner, this.owner.urlInput.getText().toString()).fetchVideoId();
    }

}
