package com.mitetra.android.video_downloader.download;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.utils.MediaScanner;

/**
 * Finishes an Instagram download for InstaVideoTask. It resets the progress UI, scans the saved
 * file, opens the gallery with type "insta", then closes the screen.
 */
class InstagramDownloadListener implements OnDownloadListener {
    final InstaVideoTask owner;

    InstagramDownloadListener(InstaVideoTask task) {
        owner = task;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(owner.activity.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.actionButton.setVisibility(View.VISIBLE);
        owner.activity.statusText.setVisibility(View.GONE);
        owner.activity.actionButton.setText("Downloaded");
        // The scanned path is built from fileName under VideoSaver/Instagram. It names the saved
        // file only if the download used the same folder and name.
        MediaScanner.scanFile(owner.activity.context, Environment.getExternalStorageDirectory()
                + "/"
                + Environment.DIRECTORY_DOWNLOADS
                + "/VideoSaver/Instagram//" + owner.activity.fileName);

        Intent i = new Intent(owner.activity.context, GalleryActivity.class);
        i.putExtra("type", "insta");
        owner.activity.context.startActivity(i);
        // Runs after startActivity so the gallery opens first and this screen leaves the back
        // stack.
        owner.activity.activity.finish();
    }

    @Override
    public void onError(Error error) {
        Toast.makeText(owner.activity.context, "Error while download video", Toast.LENGTH_SHORT).show();
        owner.activity.progressBar.setVisibility(View.GONE);
        owner.activity.actionButton.setVisibility(View.VISIBLE);
        owner.activity.statusText.setVisibility(View.GONE);
    }
}
