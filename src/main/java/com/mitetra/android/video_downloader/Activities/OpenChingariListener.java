/*
 * Home-screen icon handler that shows the interstitial ad and then opens ChingariActivity.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

class OpenChingariListener implements View.OnClickListener {
   final MainActivity activity;

   OpenChingariListener(final MainActivity main) {
      this.activity = main;
   }

   @Override
   public void onClick(View view) {
      // show() runs before startActivity, so the ad is requested ahead of the new screen.
      this.activity.interstitialAds.show();
      Intent intent = new Intent(this.activity, ChingariActivity.class);
      this.activity.startActivity(intent);
   }
}
