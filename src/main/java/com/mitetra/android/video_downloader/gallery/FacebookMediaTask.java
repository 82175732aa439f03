/*
 * Turns each .mp4 file in the listing into a VideoItem with a thumbnail, on a background thread,
 * and adds it to the fragment's videos. Each file's duration is also read and passed to
 * DurationLogger.log, but it does not decide which items are kept. On the main thread,
 * onPostExecute closes the loading dialog and shows the empty message or a two-column grid over
 * the collected items.
 */
package com.mitetra.android.video_downloader.gallery;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.adapter.GalleryAdapter;
import com.mitetra.android.video_downloader.download.VideoItem;

import com.mitetra.android.video_downloader.utils.DurationLogger;

import java.io.File;

class FacebookMediaTask extends AsyncTask<Void, Void, Void> {
    final FacebookFragment fragment;
    final File[] files;

    protected Void doInBackground(Void... voids) {
        if (this.files == null) {
            return null;
        }
        // Walks the array from the last entry to the first, so the grid lists files in reverse of
        // the order listFiles gave. For a listing x.mp4, y.txt, z.mp4 where z yields no thumbnail,
        // z is dropped, y is skipped and x is added, so count ends at 1.
        for (int i = this.files.length - 1; i >= 0; i--) {
            // The match is case-sensitive, so a name ending in .MP4 is skipped.
            if (this.files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem videoItem = new VideoItem();
                videoItem.setPath(this.files[i].getAbsolutePath());
                videoItem.setName(this.files[i].getName());
                videoItem.setFile(this.files[i]);
                videoItem.setVideo(true);
                // Videos without a thumbnail are left out of the list
                boolean noThumbnail = false;
                try {
                    // A null bitmap makes getWidth throw NullPointerException, which is caught
                    // below.
                    Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(this.files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    Matrix matrix = new Matrix();
                    videoItem.setThumbnail(Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true));
                    // count rises only here, and the item is added only when noThumbnail stays
                    // false, so count equals the number of items added.
                    this.fragment.count++;
                } catch (NullPointerException e) {
                    noThumbnail = true;
                }
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                long duration = 0;
                // If the file cannot be opened or the text is not a number, the exception is
                // caught and duration stays 0.
                try {
                    mediaMetadataRetriever.setDataSource(this.fragment.getContext(), Uri.fromFile(this.files[i]));
                    // The duration is in milliseconds. A null value becomes "0000", which parses as
                    // 0.
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    System.out.println("millis : " + extractMetadata);
                    if (extractMetadata == null) {
                        extractMetadata = "0000";
                    }
                    // For example, "90500" becomes 90500.
                    duration = Long.parseLong(extractMetadata);
                    mediaMetadataRetriever.release();
                } catch (RuntimeException | java.io.IOException e) {
                }
                DurationLogger.log(duration);
                if (!noThumbnail) {
                    this.fragment.videos.add(videoItem);
                }
            }
        }
        return null;
    }

    /**
     * Runs on the main thread once doInBackground has finished, so it can update views that the
     * background loop must not touch.
     */
    public void onPostExecute(Void result) {
        this.fragment.dismissProgress();
        // With count 0, the empty message is shown and the grid is hidden.
        if (this.fragment.count == 0) {
            this.fragment.rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
            this.fragment.recyclerView.setVisibility(View.GONE);
        } else {
            this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getContext(), 2));
            // The adapter gets the fragment's own videos list, with isInsta false.
            this.fragment.adapter = new GalleryAdapter(this.fragment.getContext(), this.fragment.videos, false);
            this.fragment.recyclerView.setAdapter(this.fragment.adapter);
        }
    }

    FacebookMediaTask(FacebookFragment facebookFragment, File[] files) {
        this.fragment = facebookFragment;
        this.files = files;
    }

    public void onPreExecute() {
    }
}
