package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class ChingariInfoToggleListener implements View.OnClickListener {
    final ChingariActivity owner;

    ChingariInfoToggleListener(ChingariActivity chingariActivity) {
        this.owner = chingariActivity;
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
