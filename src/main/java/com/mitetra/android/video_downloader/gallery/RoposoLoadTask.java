/*
 * Builds the gallery list for its fragment from the folder listing it was given. doInBackground
 * walks the files from the last entry to the first. For each .mp4 it makes a thumbnail and reads
 * the duration for DurationLogger; when the thumbnail succeeded it adds a VideoItem to
 * fragment.items and increments fragment.videoCount. onPostExecute then runs on the UI thread,
 * where AsyncTask makes those writes visible, dismisses the loader and binds either the grid or
 * the empty-state text.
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

import java.io.File;

import com.mitetra.android.video_downloader.utils.DurationLogger;

class RoposoLoadTask extends AsyncTask {
    final RoposoGalleryFragment fragment;
    final File[] files;

    RoposoLoadTask(RoposoGalleryFragment f, File[] fi) {
        this.fragment = f;
        this.files = fi;
    }

    protected void onPreExecute() {

    }

    protected Object doInBackground(Object[] paramVarArgs) {
        // listFiles gives null for a folder that cannot be made or read; nothing is listed.
        if (files == null) {
            return null;
        }
        // Counting down from the last index lists items in reverse of listFiles order, and the
        // platform does not sort that order.
        for (int i = files.length - 1; i >= 0; i--) {
            // The suffix test is case-sensitive, so names ending in .MP4 and every other file are
            // left out.
            if (files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem item = new VideoItem();
                boolean isFailed = false;
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(true);
                try {
                    // createVideoThumbnail returns null when no frame can be taken; the getWidth
                    // call then throws NullPointerException, which marks the item failed before
                    // videoCount is incremented.
                    Bitmap bitmap =  ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    // An identity Matrix over the full width and height gives a bitmap of the same
                    // size and orientation.
                    Matrix matrix = new Matrix();
                    Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix,
                            true);
                    item.setThumbnail(resized);
                    fragment.videoCount++;
                } catch (
                        NullPointerException e) {
                    isFailed = true;
                }
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Duration stays 0 when the retriever cannot open the file or the value does not
                // parse; it is only logged and never stored on the item.
                long duration = 0;
                try {
                    mediaMetadataRetriever.setDataSource(fragment.getContext(), Uri.fromFile(files[i]));
                    String time = mediaMetadataRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    System.out.println("millis : " + time);
                    // A missing duration key becomes "0000", which parses to 0.
                    if (time == null) time = "0000";
                    duration = Long.parseLong(time);
                    mediaMetadataRetriever.release();
                } catch (java.lang.RuntimeException | java.io.IOException e) {

                }
                DurationLogger.log(duration);
                // Only items with a thumbnail are added, which keeps the list in step with the
                // videoCount increments one for one.
                if (!isFailed) {
                    fragment.items.add(item);
                }

            }
        }
        return null;
    }

    protected void onPostExecute(Object obj) {
        fragment.dismissProgressDialog();
        // A count of zero means no item was added, so the empty-state text replaces the grid.
        if (fragment.videoCount == 0) {
            fragment.rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
            fragment.adapter = new GalleryAdapter(fragment.getContext(), fragment.items, false);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
