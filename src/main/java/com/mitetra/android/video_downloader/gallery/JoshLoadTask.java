/*
 * Scans a Josh folder listing off the main thread and builds a VideoItem for every .mp4 whose
 * thumbnail can be made; other files are ignored. doInBackground adds those items to the
 * fragment's videos list and counts them in videoCount. onPostExecute, run on the main thread
 * afterwards, closes the progress dialog and either shows the no-video text or gives the grid two
 * columns and a GalleryAdapter over videos.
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

class JoshLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * The fragment whose list, counter, views and dialog this task uses.
     */
    final JoshGalleryFragment fragment;
    final File[] files;

    JoshLoadTask(JoshGalleryFragment fragment, File[] files) {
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
        // Last to first, so the grid shows the listing reversed.
        for (int i = files.length - 1; i >= 0; i--) {
            // endsWith is case sensitive, so a name ending in .MP4 is skipped.
            if (files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem item = new VideoItem();
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(true);

                boolean fail = false;
                try {
                    Bitmap bmThumbnail;
                    // Null when no frame can be taken; the getWidth call then throws into the
                    // catch.
                    bmThumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    Matrix matrix = new Matrix();
                    // With an unchanged Matrix the new bitmap keeps the frame's own size.
                    Bitmap bMapRotate = Bitmap.createBitmap(bmThumbnail, 0, 0,
                            bmThumbnail.getWidth(), bmThumbnail.getHeight(),
                            matrix, true);
                    item.setThumbnail(bMapRotate);
                    // Incremented only when the thumbnail succeeded, in step with the item being
                    // added below.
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
                    // A null duration is read as "0000", that is 0.
                    if (time == null) {
                        time = "0000";

                    }
                    // "9500" gives 9500 ms; a non-numeric value throws NumberFormatException into
                    // the catch, leaving duration at 0.
                    duration = Long.parseLong(time);
                    mRetriever.release();
                } catch (RuntimeException | java.io.IOException ex) {
                    // Unreadable file; the duration stays 0
                }
                DurationLogger.log(duration);
                // Videos without a thumbnail are not listed
                if(!fail)
                fragment.videos.add(item);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void feed) {
        fragment.dismissProgressDialog();
        // Zero covers a null listing, an empty folder and a folder whose videos all lacked
        // thumbnails.
        if (fragment.videoCount == 0) {
            fragment.rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            // The layout manager is set only when there are items to show.
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));

            fragment.adapter = new GalleryAdapter(fragment.getContext(), fragment.videos,false);

            fragment.recyclerView.setAdapter(fragment.adapter);

        }
    }
}
