/*
 * Handles a tap on the ShareChat download button. When the URL text contains "sharechat", it
 * builds a ShareChatDownloader from the owner's field, progress bar, button and status views and
 * calls start. Otherwise it shows an "Invalid url" toast.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.download.ShareChatDownloader;

class SharechatDownloadClickListener implements View.OnClickListener {
    final SharechatActivity owner;

    SharechatDownloadClickListener(SharechatActivity sharechatActivity) {
        this.owner = sharechatActivity;
    }



    @Override
    public void onClick(View view) {
        String url = this.owner.urlInput.getText().toString();
        if (url.contains("sharechat")) {
            new ShareChatDownloader(this.owner, this.owner, url, this.owner.urlInput, this.owner.progressBar, this.owner.downloadButton, this.owner.statusText).start();
            return;
        }
        Toast.makeText(this.owner, "Invalid url", Toast.LENGTH_SHORT).show();
    }

}
