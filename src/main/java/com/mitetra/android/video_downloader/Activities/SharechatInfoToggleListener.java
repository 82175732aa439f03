package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class SharechatInfoToggleListener implements View.OnClickListener {
    final SharechatActivity owner;

    SharechatInfoToggleListener(SharechatActivity sharechatActivity) {
        this.owner = sharechatActivity;
    }



    @Override
    public void onClick(View view) {
        int i;
        // INVISIBLE counts as hidden, so a click makes the panel VISIBLE.
        if (this.owner.infoLayout.getVisibility() == View.VISIBLE) {
            i = View.GONE;
        } else {
            i = View.VISIBLE;
        }
        this.owner.infoLayout.setVisibility(i);
    }

}
