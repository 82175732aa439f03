/*
 * On a tap, calls show on the main screen's interstitialAds, then starts RoposoVideoActivity from
 * the main screen in the same click.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

class MainOpenRoposoListener implements View.OnClickListener {
    final MainActivity owner;

    MainOpenRoposoListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }



    @Override
    public void onClick(View view) {
        this.owner.interstitialAds.show();
        Intent intent = new Intent(this.owner, RoposoVideoActivity.class);
        this.owner.startActivity(intent);
    }

}
