/*
 * Reacts to the end of a Facebook download that the page-fetch task started. It reaches the
 * context and widgets through the task's owning downloader. On success it hides progress, restores
 * and relabels the button, has the media scanner index the saved file, then opens the gallery with
 * type "fb" and finishes the current activity. On error it only resets the widgets so the button
 * can be pressed again.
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

class FacebookDownloadListener implements OnDownloadListener {
    final FacebookPageFetchTask owner;

    FacebookDownloadListener(FacebookPageFetchTask task) {
        owner = task;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(owner.owner.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.button.setVisibility(View.VISIBLE);
        owner.owner.textView.setVisibility(View.GONE);
        owner.owner.button.setText("Downloaded");
        // The scanned path is the folder given to PRDownloader plus the title that the fetch task
        // set just before starting the download, so title must not change while a download runs.
        MediaScanner.scanFile(owner.owner.context, Environment.getExternalStorageDirectory()
                + "/"
                + Environment.DIRECTORY_DOWNLOADS
                + "/VideoSaver/Facebook//" + owner.owner.title);

        Intent i = new Intent(owner.owner.context, GalleryActivity.class);
        i.putExtra("type", "fb");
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
        owner.owner.textView.setVisibility(View.GONE);
    }
}
