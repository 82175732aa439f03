/*
 * Shows the saved Josh folder as a grid. The first onCreateView inflates the layout, puts up a
 * progress dialog, makes the folder if needed, lists it and hands the listing to a JoshLoadTask.
 * That task fills videos and videoCount in the background, closes the dialog through
 * dismissProgressDialog and then sets the grid's layout manager and adapter, so the RecyclerView
 * has neither until the scan ends.
 */
package com.mitetra.android.video_downloader.gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.utils.MediaScanner;
import com.wang.avi.AVLoadingIndicatorView;
import com.mitetra.android.video_downloader.adapter.GalleryAdapter;
import com.mitetra.android.video_downloader.download.VideoItem;
import com.mitetra.android.video_downloader.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JoshGalleryFragment extends Fragment {

    /**
     * Once set, onCreateView returns it as is, and no new scan or dialog is started.
     */
    View rootView;
    GalleryAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Written by JoshLoadTask during the scan and given to GalleryAdapter afterwards.
     */
    List<VideoItem> videos = new ArrayList<>();
    /**
     * Counts videos that got a thumbnail; zero leads to the no-video text.
     */
    int videoCount = 0;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gallery_fb, container, false);
            recyclerView = rootView.findViewById(R.id.rv_gallery);


            progressDialog = new ProgressDialog(getContext());
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            // A BadTokenException from show is swallowed so the folder is still scanned.
            try{progressDialog.show();}catch(WindowManager.BadTokenException e){}
            progressDialog.setCancelable(false);
            AppUtils.styleWindow(0, progressDialog.getWindow());
            // Called after show, replacing the dialog's content with the loader layout.
            progressDialog.setContentView(R.layout.custom_process_dialog);
            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");

            File f = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Josh/"));
            if (!f.exists()) {
                // mkdirs also makes VideoSaver before the first download. A new folder is empty,
                // so the task finds nothing and shows the no-video text.
                f.mkdirs();
            }

            // Taken when the view is built; later downloads are not picked up by this view.
            File[] files = f.listFiles();
            // Run last, after the dialog exists, so the task's dismissProgressDialog call closes
            // it.
            new JoshLoadTask(this, files).execute();


        }


        return rootView;
    }

    protected void dismissProgressDialog() {
        // Null only before onCreateView has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
