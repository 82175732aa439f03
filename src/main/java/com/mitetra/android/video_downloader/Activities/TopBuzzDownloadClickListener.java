/*
 * On a tap, gives the TopBuzz screen, the typed URL and the long value 12 to a VideoPageLoader and
 * calls load, with no URL check first.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

import com.mitetra.android.video_downloader.download.VideoPageLoader;

class TopBuzzDownloadClickListener implements View.OnClickListener {
    final TopBuzz owner;

    TopBuzzDownloadClickListener(TopBuzz topBuzz) {
        this.owner = topBuzz;
    }



    @Override
    public void onClick(View view) {
        new VideoPageLoader(this.owner, this.owner.urlInput.getText().toString(),12L).load();
    }

}
