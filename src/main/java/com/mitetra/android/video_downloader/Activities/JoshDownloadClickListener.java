/*
 * Handles a tap on the Josh download button. When the URL text contains "myjosh", it builds a
 * JoshDownloader from the owner's field, progress bar, button and status views and calls
 * startDownload. Any other text only shows an "Invalid url" toast.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.JoshDownloader;

class JoshDownloadClickListener implements View.OnClickListener {
    final JoshVideoActivity owner;

    JoshDownloadClickListener(JoshVideoActivity joshVideoActivity) {
        this.owner = joshVideoActivity;
    }



    @Override
    public void onClick(View view) {
        String url = this.owner.urlInput.getText().toString();
        if (url.contains("myjosh")) {
            new JoshDownloader(this.owner, this.owner, url, this.owner.urlInput, this.owner.progressBar, this.owner.downloadButton, this.owner.statusText).startDownload();
            return;
        }
        Toast.makeText(this.owner, "Invalid url", Toast.LENGTH_SHORT).show();
    }

}
