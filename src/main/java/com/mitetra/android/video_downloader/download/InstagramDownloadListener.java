/*
 * Handles the end of an Instagram download, reaching the context, widgets and file name through
 * the task's downloader field. On success it hides progress and the status text, relabels the
 * button and has the media scanner index the saved file. It then opens the gallery with type
 * "insta" and finishes the activity. On error it only restores the button and hides progress.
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

class InstagramDownloadListener implements OnDownloadListener {
    final InstaVideoTask owner;

    InstagramDownloadListener(InstaVideoTask task) {
        owner = task;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(owner.downloader.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.downloader.progressBar.setVisibility(View.GONE);
        owner.downloader.actionButton.setVisibility(View.VISIBLE);
        owner.downloader.statusText.setVisibility(View.GONE);
        owner.downloader.actionButton.setText("Downloaded");
        // The path ends with the downloader's fileName, so that field must hold the saved file's
        // name by the time the download completes.
        MediaScanner.scanFile(owner.downloader.context, Environment.getExternalStorageDirectory()
                + "/"
                + Environment.DIRECTORY_DOWNLOADS
                + "/VideoSaver/Instagram//" + owner.downloader.fileName);

        Intent i = new Intent(owner.downloader.context, GalleryActivity.class);
        i.putExtra("type", "insta");
        owner.downloader.context.startActivity(i);
        // Finishing removes the download screen from the back stack, so leaving the gallery does
        // not return to it.
        owner.downloader.activity.finish();
    }

    @Override
    public void onError(Error error) {
        Toast.makeText(owner.downloader.context, "Error while download video", Toast.LENGTH_SHORT).show();
        owner.downloader.progressBar.setVisibility(View.GONE);
        owner.downloader.actionButton.setVisibility(View.VISIBLE);
        owner.downloader.statusText.setVisibility(View.GONE);
    }
}
