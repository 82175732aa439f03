/*
 * Click handler for the Mitron download button. It checks the typed URL and either starts a
 * MitronDownloader with the activity's views or shows a toast.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.MitronDownloader;

class MitronDownloadClickListener implements View.OnClickListener {
   final MitronActivity activity;

   MitronDownloadClickListener(final MitronActivity mitron) {
      this.activity = mitron;
   }

   @Override
   public void onClick(View view) {
      String videoURL = this.activity.urlInput.getText().toString();
      // This is a plain, case-sensitive substring test. An empty field, or text without "mitron",
      // gets the "Invalid url" toast, and nothing is downloaded.
      if (videoURL.contains("mitron")) {
         // The downloader is built for this single click and receives the URL together with the
         // screen's input, progress, button and status views.
         MitronDownloader downloader = new MitronDownloader(this.activity, this.activity, videoURL, this.activity.urlInput, this.activity.progressBar, this.activity.downloadButton, this.activity.statusText);
         downloader.startDownload();
      } else {
         Toast.makeText(this.activity, "Invalid url", Toast.LENGTH_SHORT).show();
      }
   }
}
