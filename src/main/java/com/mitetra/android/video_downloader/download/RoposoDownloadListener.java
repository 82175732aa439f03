/*
 * Final callback for a PRDownloader job started by RoposoUrlTask, reaching the screen widgets
 * through the task's owner, a RoposoDownloader. On success it hides the progress views, relabels
 * and shows the button, asks MediaScanner to index the saved file, and opens GalleryActivity for
 * this source before finishing the current activity. On error it only shows a toast and puts the
 * widgets back to their idle state.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.utils.MediaScanner;

class RoposoDownloadListener implements OnDownloadListener

{
    final RoposoUrlTask owner;

    RoposoDownloadListener(RoposoUrlTask outer)
    {
        this.owner = outer;
    }

    @Override
    public void onDownloadComplete()
    {
        Toast.makeText(owner.owner.context, "Download completed", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.actionButton.setVisibility(View.VISIBLE);
        owner.owner.statusText.setVisibility(View.GONE);


        owner.owner.actionButton.setText("Downloaded");
        // The path has to name the same folder and fileName that RoposoUrlTask gave PRDownloader,
        // or the scan points at a file that is not there.
        MediaScanner.scanFile(owner.owner.context, Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS+"/VideoSaver/Roposo//" + owner.owner.fileName);

        Intent intent = new Intent(owner.owner.context, GalleryActivity.class);
        intent.putExtra("type","roposo");
        owner.owner.context.startActivity(intent);
        // Finishing after startActivity leaves the gallery in place of the current screen.
        owner.owner.activity.finish();

    }

    @Override
    public void onError(com.downloader.Error error)
    {
        Toast.makeText(owner.owner.context, "Error while download video", Toast.LENGTH_SHORT).show();
        owner.owner.progressBar.setVisibility(View.GONE);
        owner.owner.actionButton.setVisibility(View.VISIBLE);
        owner.owner.statusText.setVisibility(View.GONE);
    }
}
