/*
 * Toggles the Moj screen's info panel between shown and hidden each time the info icon is tapped.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class MojInfoToggleListener implements View.OnClickListener {
   final MojVideoActivity activity;

   MojInfoToggleListener(final MojVideoActivity moj) {
      this.activity = moj;
   }

   @Override
   public void onClick(View view) {
      // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE on the next tap.
      if (this.activity.infoLayout.getVisibility() == View.VISIBLE) {
         this.activity.infoLayout.setVisibility(View.GONE);
      } else {
         this.activity.infoLayout.setVisibility(View.VISIBLE);
      }
   }
}
