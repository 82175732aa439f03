/*
 * Turns a folder listing into gallery entries for the fragment it was given, off the main thread.
 * doInBackground walks the array from its last element to its first, builds a VideoItem for each
 * .mp4 that yields a thumbnail, reads its duration, adds the item to fragment.items and counts it
 * in fragment.videoCount. onPostExecute, which AsyncTask runs on the main thread after
 * doInBackground returns, closes the fragment's progress dialog and shows either a two-column grid
 * or the no-video text. The fragment's list and counter are written during the scan and read only
 * in onPostExecute.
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

class GalleryLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Fragment whose items, videoCount, views and progress dialog this task reads and writes.
     */
    final TakatakGalleryFragment fragment;
    final File[] files;

    GalleryLoadTask(TakatakGalleryFragment fragment, File[] files) {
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
        // Walks backwards, so the entry listFiles gave last is added first: with a, b, c listed,
        // items ends up c, b, a.
        for (int i = files.length - 1; i >= 0; i--) {
            // Only the path ending decides, and endsWith is case sensitive, so a name such as
            // clip.MP4 is skipped.
            if (files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem item = new VideoItem();
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(true);

                boolean fail = false;
                try {
                    Bitmap bmThumbnail;
                    // createVideoThumbnail yields null when no frame can be made; the getWidth
                    // call below then throws the NullPointerException that marks the file as
                    // failed.
                    bmThumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    Matrix matrix = new Matrix();
                    // The Matrix is left unchanged, so createBitmap gives a bitmap of the whole
                    // frame at its own width and height.
                    Bitmap bMapRotate = Bitmap.createBitmap(bmThumbnail, 0, 0,
                            bmThumbnail.getWidth(), bmThumbnail.getHeight(),
                            matrix, true);
                    item.setThumbnail(bMapRotate);
                    // Counted only after a thumbnail exists, so the count keeps step with the
                    // items added below.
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
                    // A missing duration becomes "0000", which parses to 0, the same value an
                    // unreadable file leaves.
                    if (time==null){
                       time="0000";

                    }
                     // The value is milliseconds as text, so "15320" gives 15320; text that is not
                     // a number throws NumberFormatException, caught below with duration still 0.
                     duration = Long.parseLong(time);
                    mRetriever.release();
                } catch (RuntimeException | java.io.IOException ex) {
                    // Unreadable file; the duration stays 0
                }
                DurationLogger.log(duration);
                // Videos without a thumbnail are not listed
                if(!fail)
                fragment.items.add(item);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void feed) {
        fragment.dismissProgressDialog();
        // Zero covers a null listing, an empty folder and a folder where no .mp4 got a thumbnail.
        if (fragment.videoCount == 0) {
            fragment.rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            // Two columns; the layout manager is set only when there is something to show.
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));

                fragment.adapter = new GalleryAdapter(fragment.getContext(), fragment.items,false);

            fragment.recyclerView.setAdapter(fragment.adapter);

        }
    }
}
