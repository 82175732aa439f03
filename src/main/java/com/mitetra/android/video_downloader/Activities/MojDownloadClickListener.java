/*
 * Click handler for the Moj download button. It builds a MojDownloader and calls fetchVideoUrl
 * when the text contains "mojapp", and shows a toast otherwise.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.MojDownloader;

class MojDownloadClickListener implements View.OnClickListener {
   final MojVideoActivity activity;

   MojDownloadClickListener(final MojVideoActivity moj) {
      this.activity = moj;
   }

   @Override
   public void onClick(View view) {
      String videoUrl = this.activity.urlInput.getText().toString();
      // This is a case-sensitive substring check. An empty field fails it and gets the "invalid
      // url" toast.
      if (videoUrl.contains("mojapp")) {
         MojDownloader mojDownloader = new MojDownloader(this.activity, this.activity, videoUrl, this.activity.urlInput, this.activity.progressBar, this.activity.downloadButton, this.activity.statusText);
         mojDownloader.fetchVideoUrl();
      } else {
         Toast.makeText(this.activity, "invalid url", Toast.LENGTH_SHORT).show();
      }
   }
}
