/*
 * Presents the saved Moj folder as a grid. The first onCreateView inflates the layout, shows a
 * progress dialog, makes the folder if it is missing, lists its files and starts a MojLoadTask
 * with them. The task collects videos and videoCount in the background and, on the main thread,
 * closes the dialog and fills the grid or shows the no-video message.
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

public class MojGalleryFragment extends Fragment {

    /**
     * Once built it is reused, so returning to this fragment does not rescan the folder.
     */
    View rootView;
    GalleryAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Filled by MojLoadTask; the adapter shows this list.
     */
    List<VideoItem> videos = new ArrayList<>();
    /**
     * Videos the task could thumbnail; zero selects the empty message.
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
            // A BadTokenException from show is caught, so the scan starts even when the dialog
            // could not be shown.
            try{progressDialog.show();}catch(WindowManager.BadTokenException e){}
            progressDialog.setCancelable(false);
            AppUtils.styleWindow(0, progressDialog.getWindow());
            // After show, so the dialog displays the custom loader layout instead of its default
            // one.
            progressDialog.setContentView(R.layout.custom_process_dialog);
            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");

            File f = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Moj/"));
            if (!f.exists()) {
                // mkdirs also makes VideoSaver before the first download. A new, empty folder
                // leads to the no-video message.
                f.mkdirs();
            }

            // Listed once here; files added later need a new view to appear.
            File[] files = f.listFiles();

            // Started after the dialog exists, so its dismissal in onPostExecute finds it.
            new MojLoadTask(this, files).execute();


        }


        return rootView;
    }

    protected void dismissProgressDialog() {
        // Guards a call before onCreateView has made the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
