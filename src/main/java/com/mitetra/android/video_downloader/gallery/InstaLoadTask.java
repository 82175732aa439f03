/*
 * Builds the Instagram gallery entries off the main thread from a folder listing: .mp4 files
 * become video items with a thumbnail, .jpg files become picture items, and other files are
 * skipped. Items go into the fragment's videos list and are counted in videoCount, which treats
 * pictures and videos alike. onPostExecute runs on the main thread once the scan is done, closes
 * the progress dialog and either shows the no-video text or attaches a GalleryAdapter; the grid's
 * layout manager is set by the fragment.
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

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.adapter.GalleryAdapter;
import com.mitetra.android.video_downloader.download.VideoItem;
import com.mitetra.android.video_downloader.utils.DurationLogger;

import java.io.File;

class InstaLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Fragment whose videos list, counter, views and dialog this task uses.
     */
    final InstaGalleryFragment fragment;
    final File[] files;

    InstaLoadTask(InstaGalleryFragment fragment, File[] files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        // listFiles gives null for a folder that cannot be made or read; nothing is listed.
        if (files == null) {
            return null;
        }
        // From last element to first, so the grid shows the listing in reverse.
        for (int i = files.length - 1; i >= 0; i--) {
            if (files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem item = new VideoItem();
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(true);
                boolean fail = false;

                try {
                    Bitmap bmThumbnail;
                    // Returns null for a file it cannot take a frame from; bmThumbnail.getWidth
                    // then throws and the catch marks the item failed, leaving videoCount
                    // unchanged.
                    bmThumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    Matrix matrix = new Matrix();
                    // An untouched Matrix keeps the frame as it is, at full width and height.
                    Bitmap bMapRotate = Bitmap.createBitmap(bmThumbnail, 0, 0,
                            bmThumbnail.getWidth(), bmThumbnail.getHeight(),
                            matrix, true);
                    item.setThumbnail(bMapRotate);
                    fragment.videoCount++;
                } catch (NullPointerException e) {
                    fail = true;
                }
                MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                long duration = 0L;
                try {
                    mRetriever.setDataSource(fragment.getContext(), Uri.fromFile(files[i]));
                    String time = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    System.out.println("millis : " + time);
                    // A null duration becomes "0000" and parses to 0, matching what the catch
                    // leaves for a file that cannot be opened.
                    if (time == null) {
                        time = "0000";

                    }
                    // Milliseconds as text: "61000" gives 61000; non-numeric text throws
                    // NumberFormatException, which the catch takes.
                    duration = Long.parseLong(time);
                    mRetriever.release();
                } catch (RuntimeException | java.io.IOException ex) {
                    // Unreadable file; the duration stays 0
                }
                DurationLogger.log(duration);
                // Videos without a thumbnail are not listed
                if(!fail)
                    fragment.videos.add(item);
            } else if (files[i].getAbsolutePath().endsWith(".jpg")) {
                VideoItem item;
                    item = new VideoItem();
                    item.setPath(files[i].getAbsolutePath());
                    item.setName(files[i].getName());
                    item.setFile(files[i]);
                    item.setVideo(false);
                    fragment.videos.add(item);
                    fragment.videoCount++;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void feed) {
        fragment.dismissProgressDialog();
        // A folder holding only pictures still counts as non-empty here.
        if (fragment.videoCount == 0) {
            fragment.rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            // The true flag is passed by this task; GalleryLoadTask, JoshLoadTask, MitronLoadTask
            // and MojLoadTask pass false.
            fragment.adapter = new GalleryAdapter(fragment.getContext(), fragment.videos,true);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
