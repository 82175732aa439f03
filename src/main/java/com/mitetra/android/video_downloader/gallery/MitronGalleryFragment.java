/*
 * Lists the saved Mitron folder in a grid. On the first onCreateView it inflates the layout, shows
 * a progress dialog, creates the folder when absent, lists its files and passes them to a
 * MitronLoadTask. The task fills videos and videoCount on a background thread, then on the main
 * thread dismisses the dialog and attaches a two-column layout and adapter, or shows the empty
 * message.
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

public class MitronGalleryFragment extends Fragment {

    /**
     * Cached view; while it is set, onCreateView skips the whole setup and scan.
     */
    View rootView;
    GalleryAdapter adapter;
    RecyclerView recyclerView;
    /**
     * The task adds items here, and the adapter is built over this same list.
     */
    List<VideoItem> videos = new ArrayList<>();
    /**
     * Raised by the task for each video with a thumbnail; zero means nothing to show.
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
            // If the window rejects the dialog, show throws BadTokenException; catching it lets
            // the listing and task still go ahead.
            try{progressDialog.show();}catch(WindowManager.BadTokenException e){}
            progressDialog.setCancelable(false);
            AppUtils.styleWindow(0, progressDialog.getWindow());
            // Set after show so the loader layout replaces the dialog's default content.
            progressDialog.setContentView(R.layout.custom_process_dialog);
            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");

            File f = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Mitron/"));
            if (!f.exists()) {
                // mkdirs also makes VideoSaver before the first download. A new folder has no
                // files, so the empty message is shown.
                f.mkdirs();
            }

            // One listing per built view, taken before the task starts.
            File[] files = f.listFiles();

            // Started once the dialog is in place, so dismissProgressDialog in onPostExecute has a
            // dialog to close.
            new MitronLoadTask(this, files).execute();


        }


        return rootView;
    }

    protected void dismissProgressDialog() {
        // The check covers a call made before the dialog was created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
