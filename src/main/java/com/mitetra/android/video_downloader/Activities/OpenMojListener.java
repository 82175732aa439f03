/*
 * Home-screen icon handler that shows the interstitial ad and then opens MojVideoActivity.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

class OpenMojListener implements View.OnClickListener {
   final MainActivity activity;

   OpenMojListener(final MainActivity main) {
      this.activity = main;
   }

   @Override
   public void onClick(View view) {
      // show() runs before startActivity, so the ad is requested ahead of the new screen.
      this.activity.interstitialAds.show();
      Intent intent = new Intent(this.activity, MojVideoActivity.class);
      this.activity.startActivity(intent);
   }
}
