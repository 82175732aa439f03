/*
 * Finishes a Moj download, reaching the context, views, activity and fileName through the task's
 * holder field. On success it resets the views, passes the saved file's path to MediaScanner,
 * opens GalleryActivity with type "moj" and finishes the current activity. On error it only shows
 * a toast and resets the views.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.utils.MediaScanner;

class MojDownloadCompleteListener implements OnDownloadListener {
    final MojUrlTask owner;

    MojDownloadCompleteListener(MojUrlTask mojUrlTask) {
        owner = mojUrlTask;
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(owner.holder.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.holder.progressBar.setVisibility(View.GONE);
        owner.holder.actionButton.setVisibility(View.VISIBLE);
        owner.holder.statusText.setVisibility(View.GONE);
        owner.holder.actionButton.setText("Downloaded");
        MediaScanner.scanFile(owner.holder.context, Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "VideoSaver" + "/" + "Moj" + "/" + "/" + owner.holder.fileName);

        Intent intent = new Intent(owner.holder.context, GalleryActivity.class);
        intent.putExtra("type", "moj");
        owner.holder.context.startActivity(intent);
        // finish() comes after startActivity, so the gallery screen opens and the downloading
        // screen is closed behind it.
        owner.holder.activity.finish();
    }

    @Override
    public void onError(com.downloader.Error error) {
        Toast.makeText(owner.holder.context, "Error while download video", Toast.LENGTH_SHORT).show();
        owner.holder.progressBar.setVisibility(View.GONE);
        owner.holder.actionButton.setVisibility(View.VISIBLE);
        // On error the button keeps its earlier text, while the success path changes it to
        // "Downloaded".
        owner.holder.statusText.setVisibility(View.GONE);
    }
}
