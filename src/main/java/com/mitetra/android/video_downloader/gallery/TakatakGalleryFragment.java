/*
 * Shows the .mp4 files saved in this source's download folder as a two-column grid, with the
 * loader kept inside the fragment as an inner AsyncTask. The first onCreateView inflates the
 * gallery layout, shows a non-cancelable loading dialog, creates and lists the folder and starts
 * LoadTask with that listing. doInBackground walks the files from the last entry to the first and,
 * for each video whose thumbnail can be made, adds a VideoItem to items and increments videoCount,
 * logging each duration. onPostExecute runs on the UI thread, dismisses the dialog and binds
 * either the adapter or the empty-state text.
 */
package com.mitetra.android.video_downloader.gallery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.adapter.GalleryAdapter;
import com.mitetra.android.video_downloader.download.VideoItem;
import com.mitetra.android.video_downloader.utils.MediaScanner;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mitetra.android.video_downloader.utils.DurationLogger;
import com.mitetra.android.video_downloader.utils.AppUtils;

public class TakatakGalleryFragment extends Fragment {

    /**
     * Created only in onPostExecute, and only when at least one video was found; it stays null
     * otherwise.
     */
    GalleryAdapter adapter;

    /**
     * Filled by LoadTask on its background thread and handed to GalleryAdapter once the task
     * finishes.
     */
    List items = new ArrayList();

    RecyclerView recyclerView;

    View rootView;

    private ProgressDialog progressDialog;

    /**
     * One increment for each added item, so it ends equal to items.size(); onPostExecute reads it
     * to choose between the grid and the empty-state text.
     */
    int videoCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A rootView kept from an earlier call is returned as it is, so the folder is scanned and
        // the task started only once per fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_gallery_fb, container, false);
            recyclerView = rootView.findViewById(R.id.rv_gallery);

            progressDialog = new ProgressDialog(getContext());
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            // show() can throw BadTokenException when there is no valid window token; catching it
            // lets the view and the scan go on without the dialog.
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            progressDialog.setCancelable(false);

            AppUtils.styleWindow(0, progressDialog.getWindow());
            // The loader view lives in this custom layout, so it can only be found after
            // setContentView.
            progressDialog.setContentView(R.layout.custom_process_dialog);

            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");

            File videoFolder = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Takatak/"));

            // mkdirs also makes VideoSaver, which does not exist before the first download.
            if (!videoFolder.exists())
                videoFolder.mkdirs();


            // After mkdirs the listing is an empty array rather than null when the folder is new;
            // it is null only if the folder cannot be made or read.
            File[] files = videoFolder.listFiles();

            // Passing the outer instance means the task's fragment field and the fields it uses
            // directly through the inner class refer to the same fragment.
            TakatakGalleryFragment.LoadTask task = new TakatakGalleryFragment.LoadTask(TakatakGalleryFragment.this, files);
            task.execute(new Void[]{});

        }
        return rootView;
    }

    class LoadTask extends AsyncTask {
        /**
         * Read only in onPostExecute for videoCount; every other member the task uses is reached
         * through the enclosing instance, which is this same object.
         */
        final TakatakGalleryFragment fragment;
        final File[] files;

        LoadTask(TakatakGalleryFragment f, File[] fi) {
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
                // The suffix test is case-sensitive, so .MP4 names and every non-video file are
                // skipped.
                if (files[i].getAbsolutePath().endsWith(".mp4")) {
                    VideoItem item = new VideoItem();
                    boolean isFailed = false;
                    item.setPath(files[i].getAbsolutePath());
                    item.setName(files[i].getName());
                    item.setFile(files[i]);
                    item.setVideo(true);
                    try {
                        // createVideoThumbnail returns null when no frame can be taken; getWidth
                        // then throws NullPointerException, which sets isFailed before videoCount
                        // is incremented.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(),
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        // An identity Matrix over the full bounds keeps the thumbnail at its own
                        // size and orientation.
                        Matrix matrix = new Matrix();
                        Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix,
                                true);
                        item.setThumbnail(resized);
                        videoCount++;
                    } catch (
                            NullPointerException e) {
                        isFailed = true;
                    }
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Duration stays 0 when the file cannot be opened or the value does not parse;
                    // it is only logged and never set on the item.
                    long duration = 0;
                    try {
                        mediaMetadataRetriever.setDataSource(getContext(), Uri.fromFile(files[i]));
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
                    // Only videos with a thumbnail are added, so each entry in items matches one
                    // videoCount increment.
                    if (!isFailed) {

                        items.add(item);
                    }

                }
            }
            return null;
        }

        protected void onPostExecute(Object obj) {
            // AsyncTask runs this on the UI thread after doInBackground, so the dialog is
            // dismissed and the views changed only after every item has been added.
            dismissProgressDialog();
            // Zero means no video could be thumbnailed, so the empty-state text replaces the grid.
            if (fragment.videoCount == 0) {
                rootView.findViewById(R.id.tv_no_video).setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                // The grid uses two columns, and the adapter takes the finished items list
                // directly.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                adapter = new GalleryAdapter(getContext(), items, false);
                recyclerView.setAdapter(adapter);
            }
        }
    }


    /**
     * Called from LoadTask.onPostExecute; progressDialog is null until onCreateView has run, so
     * the check makes an earlier call do nothing.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
