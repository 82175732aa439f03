/*
 * Builds the gallery tab for videos saved in the VideoSaver/Facebook folder. The first
 * onCreateView inflates the layout, shows a loading dialog the user cannot cancel, creates the
 * folder if needed and gives its file listing to a FacebookMediaTask. That task fills videos and
 * count from a background thread, then calls dismissProgress and shows either the grid or the
 * empty message.
 */
package com.mitetra.android.video_downloader.gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.adapter.GalleryAdapter;
import com.mitetra.android.video_downloader.utils.MediaScanner;
import com.wang.avi.AVLoadingIndicatorView;

import com.mitetra.android.video_downloader.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FacebookFragment extends androidx.fragment.app.Fragment {
    GalleryAdapter adapter;
    /**
     * Counts the videos that got a thumbnail; the task checks it to choose between the grid and
     * the empty message.
     */
    int count = 0;
    private ProgressDialog progressDialog;
    RecyclerView recyclerView;
    View rootView;
    /**
     * Filled by FacebookMediaTask and handed to the GalleryAdapter as the same list object.
     */
    List videos = new ArrayList();

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is kept in a field, so the folder is scanned and the dialog shown only once per
        // fragment instance, even if the view is requested again.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_gallery_fb, viewGroup, false);
            this.recyclerView = this.rootView.findViewById(R.id.rv_gallery);
            this.progressDialog = new ProgressDialog(getContext());
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            // show throws BadTokenException when the dialog window cannot be added; it is ignored
            // and setup goes on.
            try {
                this.progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            this.progressDialog.setCancelable(false);
            AppUtils.styleWindow(0, this.progressDialog.getWindow());
            this.progressDialog.setContentView(R.layout.custom_process_dialog);
            ((AVLoadingIndicatorView) this.progressDialog.findViewById(R.id.customeAvLoader)).setIndicator("LineScalePulseOutRapidIndicator");
            // The folder is created if it is missing, with VideoSaver before the first download.
            File file = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Facebook/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            // listFiles returns null when the path is not a readable directory; the task then adds
            // nothing, count stays 0 and the empty message appears.
            new FacebookMediaTask(this, file.listFiles()).execute(new Void[0]);
        }
        return this.rootView;
    }

    /**
     * Checked for null because the dialog exists only after onCreateView has run.
     */
    public void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
