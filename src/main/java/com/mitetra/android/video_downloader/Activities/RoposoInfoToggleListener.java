/*
 * Toggles the Roposo info panel on each tap: a visible panel becomes GONE, and any other state,
 * INVISIBLE included, becomes VISIBLE, so a hidden panel takes no layout space.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class RoposoInfoToggleListener implements View.OnClickListener {
    final RoposoVideoActivity owner;

    RoposoInfoToggleListener(RoposoVideoActivity roposoVideoActivity) {
        this.owner = roposoVideoActivity;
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
