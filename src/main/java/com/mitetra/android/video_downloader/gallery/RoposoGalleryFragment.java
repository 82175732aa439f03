/*
 * Shows the videos saved in one download folder as a two-column grid. On the first onCreateView
 * the fragment inflates the gallery layout, opens a non-cancelable loading dialog, makes sure the
 * folder exists, lists it and hands the listing to its load task. That task fills items and
 * videoCount in the background, then on the UI thread calls dismissProgressDialog and either binds
 * a GalleryAdapter or shows the empty-state text.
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
import com.mitetra.android.video_downloader.adapter.GalleryAdapter;
import com.mitetra.android.video_downloader.utils.MediaScanner;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mitetra.android.video_downloader.utils.AppUtils;

public class RoposoGalleryFragment extends Fragment {

    View rootView;

    RecyclerView recyclerView;

    private ProgressDialog progressDialog;

    /**
     * Filled by the load task on a background thread and used as the adapter's data once the task
     * finishes; it holds only videos whose thumbnail was made.
     */
    List items = new ArrayList();

    GalleryAdapter adapter;

    /**
     * Incremented once for each item added, so it ends equal to items.size(); zero selects the
     * empty-state view.
     */
    int videoCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view re-creation, so the folder is scanned and the task started
        // only once per fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_gallery_fb, container, false);

            recyclerView = rootView.findViewById(R.id.rv_gallery);

            progressDialog = new ProgressDialog(getContext());
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            // show() can throw BadTokenException when the window has no valid token; catching it
            // lets the view still be built and the scan still run.
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            progressDialog.setCancelable(false);

            AppUtils.styleWindow(0, progressDialog.getWindow());
            // The loader view is looked up after the custom content is set, because findViewById
            // searches that content.
            progressDialog.setContentView(R.layout.custom_process_dialog);

            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");

            File videoFolder = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Roposo/"));

            // Creating the folder makes listFiles return an empty array instead of null when
            // nothing has been saved yet.
            if (!videoFolder.exists())
                videoFolder.mkdirs();


            File[] files = videoFolder.listFiles();

            new RoposoLoadTask(this, files).execute(new Void[]{});
        }
        return rootView;
    }


    /**
     * progressDialog is null until onCreateView has run, so a call before then does nothing.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }



}
