/*
 * Home-screen icon handler that shows the interstitial ad and then opens SharechatActivity.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

class OpenSharechatListener implements View.OnClickListener {
   final MainActivity activity;

   OpenSharechatListener(final MainActivity main) {
      this.activity = main;
   }

   @Override
   public void onClick(View view) {
      // The ad manager was created and loaded in MainActivity.initViews, so it exists by the time
      // the icon is tapped.
      this.activity.interstitialAds.show();
      Intent intent = new Intent(this.activity, SharechatActivity.class);
      this.activity.startActivity(intent);
   }
}
