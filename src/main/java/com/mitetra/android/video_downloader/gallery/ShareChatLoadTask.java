/*
 * Turns a folder listing into gallery items for its fragment, covering both .mp4 videos and .jpg
 * images. doInBackground walks the array from the last entry to the first. A video gets a
 * thumbnail and a logged duration and is added only if the thumbnail worked; an image is added
 * with no thumbnail and with the video flag off. Both kinds add to fragment.items and increment
 * fragment.videoCount. onPostExecute then runs on the UI thread, dismisses the loading dialog and
 * shows the grid, or the empty-state text when nothing was added.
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

class ShareChatLoadTask extends AsyncTask {
    final ShareChatGalleryFragment fragment;
    final File[] files;

    ShareChatLoadTask(ShareChatGalleryFragment f, File[] fi) {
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
        // Counting down from the last index lists items in reverse of listFiles order, which is
        // itself unsorted.
        for (int i = files.length - 1; i >= 0; i--) {
            // Suffix checks are case-sensitive, so upper-case extensions and every other file type
            // are skipped.
            if (files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem item = new VideoItem();
                boolean isVideoError = false;
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(true);

                try {
                    // A null thumbnail for an unreadable video makes getWidth throw
                    // NullPointerException, which sets isVideoError before videoCount is
                    // incremented.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(),
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    // The identity Matrix keeps the thumbnail at its original size and
                    // orientation.
                    Matrix matrix = new Matrix();
                    Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix,
                            true);
                    item.setThumbnail(resized);
                    fragment.videoCount++;
                } catch (
                        NullPointerException e) {
                    isVideoError = true;
                }

                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Duration falls back to 0 when opening the file or parsing fails; it is only
                // passed to DurationLogger and never stored on the item.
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

                // A video without a thumbnail is left out, so items and videoCount stay equal in
                // size.
                if (!isVideoError) {
                    fragment.items.add(item);
                }


            } else if (files[i].getAbsolutePath().endsWith(".jpg")) {
                // A .jpg becomes a non-video item with no thumbnail and no decoding here; because
                // it is counted, a folder holding only images still shows the grid.
                VideoItem item = new VideoItem();
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(false);
                fragment.videoCount++;
                fragment.items.add(item);
            }
        }
        return null;
    }

    protected void onPostExecute(Object obj) {
        fragment.dismissProgressDialog();
        // videoCount equals the number of added items, so zero means the list is empty and the
        // empty-state text replaces the grid.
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
