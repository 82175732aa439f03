/*
 * Reads a Mitron folder listing in the background and turns each .mp4 that yields a thumbnail into
 * a VideoItem in the fragment's videos list, counting it in videoCount. Non-.mp4 files are passed
 * over. After the scan, onPostExecute on the main thread closes the progress dialog and, by
 * videoCount, shows either the no-video text or a two-column grid with a GalleryAdapter over the
 * list.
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

class MitronLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Fragment shared with the task: its list and counter are filled here, its views updated
     * afterwards.
     */
    final MitronGalleryFragment fragment;
    final File[] files;

    MitronLoadTask(MitronGalleryFragment fragment, File[] files) {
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
        // Reverse order: for a listing x, y, z the grid shows z, y, x.
        for (int i = files.length - 1; i >= 0; i--) {
            // Matching is by case-sensitive path ending only.
            if (files[i].getAbsolutePath().endsWith(".mp4")) {
                VideoItem item = new VideoItem();
                item.setPath(files[i].getAbsolutePath());
                item.setName(files[i].getName());
                item.setFile(files[i]);
                item.setVideo(true);

                boolean fail = false;
                try {
                    Bitmap bmThumbnail;
                    // No thumbnail comes back as null, so getWidth below throws and the catch sets
                    // fail.
                    bmThumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    Matrix matrix = new Matrix();
                    // The Matrix is not changed, so the result has the same size as the thumbnail.
                    Bitmap bMapRotate = Bitmap.createBitmap(bmThumbnail, 0, 0,
                            bmThumbnail.getWidth(), bmThumbnail.getHeight(),
                            matrix, true);
                    item.setThumbnail(bMapRotate);
                    // Only a video with a thumbnail is counted, matching the items listed.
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
                    // No duration in the file gives "0000", parsed to 0.
                    if (time == null) {
                        time = "0000";

                    }
                    // Durations are milliseconds as text, "120000" becoming 120000; a bad number
                    // throws NumberFormatException and the catch keeps 0.
                    duration = Long.parseLong(time);
                    mRetriever.release();
                } catch (RuntimeException | java.io.IOException ex) {
                    // Unreadable file; the duration stays 0
                }
                DurationLogger.log(duration);
                // Videos without a thumbnail are not listed
                if (!fail)
                    fragment.videos.add(item);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void feed) {
        fragment.dismissProgressDialog();
        // Zero for a missing listing, an empty folder or videos with no thumbnail.
        if (fragment.videoCount == 0) {
            fragment.rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            // Layout manager and adapter are set only on this branch.
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));

            fragment.adapter = new GalleryAdapter(fragment.getContext(), fragment.videos, false);

            fragment.recyclerView.setAdapter(fragment.adapter);

        }
    }
}
