/*
 * On a tap, passes the DailyMotion screen, its quality from DailyMotion.getSelectedQuality, the
 * typed URL and the value 12 to a VideoNameLoader and calls resolveFileName, with no URL check
 * here.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

import com.mitetra.android.video_downloader.download.VideoNameLoader;

class DailyMotionDownloadClickListener implements View.OnClickListener {
    final DailyMotion owner;

    DailyMotionDownloadClickListener(DailyMotion dailyMotion) {
        this.owner = dailyMotion;
    }



    @Override
    public void onClick(View view) {
        new VideoNameLoader(this.owner, DailyMotion.getSelectedQuality(this.owner), this.owner.urlInput.getText().toString(),12).resolveFileName();
    }

}
