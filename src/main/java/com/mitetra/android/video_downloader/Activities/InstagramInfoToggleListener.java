/*
 * On each tap, hides the Instagram info panel with GONE if it is visible, and otherwise shows it,
 * so an INVISIBLE panel also becomes VISIBLE.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class InstagramInfoToggleListener implements View.OnClickListener {
    final Instagram owner;

    InstagramInfoToggleListener(Instagram instagram) {
        this.owner = instagram;
    }



    @Override
    public void onClick(View view) {
        int visibility;
        if (this.owner.infoLayout.getVisibility() == View.VISIBLE) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        this.owner.infoLayout.setVisibility(visibility);
    }

}
