/*
 * Finishes a Josh download that JoshFetchTask started, reaching the shared context, views,
 * activity and fileName through owner.owner. On success it resets the views, passes the saved
 * file's path to MediaScanner, opens GalleryActivity with type "josh" and finishes the current
 * activity. On error it only shows a toast and resets the views.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.utils.MediaScanner;

class JoshDownloadCompleteListener implements OnDownloadListener {
    final JoshFetchTask owner;

    JoshDownloadCompleteListener(JoshFetchTask joshFetchTask) {
        owner = joshFetchTask;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(owner.owner.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.actionButton.setVisibility(View.VISIBLE);
        owner.owner.statusText.setVisibility(View.GONE);
        owner.owner.actionButton.setText("Downloaded");
        MediaScanner.scanFile(owner.owner.context, Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "VideoSaver" + "/Josh/" + "/" + owner.owner.fileName);

        Intent intent = new Intent(owner.owner.context, GalleryActivity.class);
        intent.putExtra("type", "josh");
        owner.owner.context.startActivity(intent);
        // finish() comes after startActivity, so the gallery screen opens and the downloading
        // screen is closed behind it.
        owner.owner.activity.finish();
    }

    @Override
    public void onError(com.downloader.Error error) {
        Toast.makeText(owner.owner.context, "Error while download video", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.actionButton.setVisibility(View.VISIBLE);
        // On error the button keeps its earlier text, while the success path changes it to
        // "Downloaded".
        owner.owner.statusText.setVisibility(View.GONE);
    }
}
