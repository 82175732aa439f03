/*
 * On a tap, calls show on the main screen's interstitialAds and then starts JoshVideoActivity from
 * the main screen in the same handler.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

class MainOpenJoshListener implements View.OnClickListener {
    final MainActivity owner;

    MainOpenJoshListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }



    @Override
    public void onClick(View view) {
        this.owner.interstitialAds.show();
        Intent intent = new Intent(this.owner, JoshVideoActivity.class);
        this.owner.startActivity(intent);
    }

}
