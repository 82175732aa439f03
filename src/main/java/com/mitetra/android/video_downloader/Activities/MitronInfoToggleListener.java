/*
 * Toggles the Mitron screen's info panel between shown and hidden each time the info icon is
 * tapped.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class MitronInfoToggleListener implements View.OnClickListener {
   final MitronActivity activity;

   MitronInfoToggleListener(final MitronActivity mitron) {
      this.activity = mitron;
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
