/*
 * Shows the saved Instagram folder as a two-column grid. On the first onCreateView the fragment
 * inflates its layout, makes sure the folder exists, lists it, puts up a progress dialog and
 * starts an InstaLoadTask with the listing. The task fills videos and videoCount from a background
 * thread, then calls dismissProgressDialog before attaching the adapter, so the dialog stays up
 * until the scan ends.
 */
package com.mitetra.android.video_downloader.gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class InstaGalleryFragment extends Fragment {

    /**
     * Kept across onCreateView calls; once set, later calls return this view without scanning the
     * folder again.
     */
    View rootView;
    GalleryAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Filled by InstaLoadTask and then handed to GalleryAdapter as the grid's data.
     */
    List<VideoItem> videos = new ArrayList<>();
    /**
     * Number of entries the task could list, pictures included; zero makes the task show the
     * no-video text.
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
            rootView = inflater.inflate(R.layout.fragment_gallery_insta, container, false);
            recyclerView = rootView.findViewById(R.id.rv_gallery);
            // The grid's layout manager is set here, so InstaLoadTask only has to attach the
            // adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            File f = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Instagram/"));
            if (!f.exists()) {
                // mkdirs also makes VideoSaver before the first download. A freshly made folder
                // lists as empty, which leads to the no-video message.
                f.mkdirs();
            }

            // The listing is taken once, when the view is built; files saved later are not seen by
            // this view.
            File[] files = f.listFiles();

            progressDialog = new ProgressDialog(getContext());
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            // show throws BadTokenException when the window cannot take a dialog; it is caught so
            // the rest of the setup and the scan still run.
            try{progressDialog.show();}catch(WindowManager.BadTokenException e){}
            progressDialog.setCancelable(false);
            AppUtils.styleWindow(0, progressDialog.getWindow());
            // Called after show, so the dialog's default content is replaced by the custom loader
            // layout.
            progressDialog.setContentView(R.layout.custom_process_dialog);
            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");


            // Started after progressDialog is assigned, so the task's call to
            // dismissProgressDialog closes this dialog.
            new InstaLoadTask(this, files).execute();


        }


        return rootView;
    }

    protected void dismissProgressDialog() {
        // Null only if onCreateView has not built the dialog yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
