/*
 * Home-screen icon handler that shows the interstitial ad and then opens the Facebook download
 * screen.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

class OpenFacebookListener implements View.OnClickListener {
   final MainActivity activity;

   OpenFacebookListener(final MainActivity main) {
      this.activity = main;
   }

   @Override
   public void onClick(View view) {
      // The ad manager was created and loaded in MainActivity.initViews, so it exists by the time
      // the icon is tapped.
      this.activity.interstitialAds.show();
      Intent intent = new Intent(this.activity, Facebook.class);
      this.activity.startActivity(intent);
   }
}
