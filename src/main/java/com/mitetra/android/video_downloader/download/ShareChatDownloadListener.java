/*
 * Handles the end of a ShareChat download, reaching the context, widgets and file name through the
 * fetch task's owner. On success it hides progress and status, relabels the button and has the
 * media scanner index the saved file. It then opens the gallery with type "sharechat" and finishes
 * the activity. On error it only resets the widgets so another link can be tried.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.utils.MediaScanner;

class ShareChatDownloadListener implements OnDownloadListener {
    final ShareChatFetchTask owner;

    ShareChatDownloadListener(ShareChatFetchTask task) {
        owner = task;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(owner.owner.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.button.setVisibility(View.VISIBLE);
        owner.owner.statusText.setVisibility(View.GONE);
        owner.owner.button.setText("Downloaded");
        // The path joins the fetch task's download folder with owner.fileName, which is set before
        // the download starts.
        MediaScanner.scanFile(owner.owner.context, Environment.getExternalStorageDirectory()
                + "/"
                + Environment.DIRECTORY_DOWNLOADS
                + "/VideoSaver/Sharechat//" + owner.owner.fileName);

        Intent i = new Intent(owner.owner.context, GalleryActivity.class);
        i.putExtra("type", "sharechat");
        owner.owner.context.startActivity(i);
        // Finishing removes the download screen from the back stack, so leaving the gallery does
        // not return to it.
        owner.owner.activity.finish();
    }

    @Override
    public void onError(Error error) {
        Toast.makeText(owner.owner.context, "Error while download video", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.button.setVisibility(View.VISIBLE);
        owner.owner.statusText.setVisibility(View.GONE);
    }
}
