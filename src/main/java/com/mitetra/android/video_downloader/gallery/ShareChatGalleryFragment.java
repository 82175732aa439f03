/*
 * Lists the files saved in this source's download folder and shows them as a two-column grid. The
 * first onCreateView inflates the shared gallery layout, shows a non-cancelable loading dialog,
 * creates the folder if needed and passes its listing to a load task. The task fills items and
 * videoCount off the UI thread, then dismisses the dialog through dismissProgressDialog and binds
 * either the adapter or the empty-state text.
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

public class ShareChatGalleryFragment extends Fragment {

    /**
     * Written by the load task in the background; it becomes the adapter's data once the task
     * finishes.
     */
    List items = new ArrayList();
    GalleryAdapter adapter;

    View rootView;
    RecyclerView recyclerView;

    private ProgressDialog progressDialog;

    /**
     * Counts both videos with thumbnails and images, one per entry in items; zero shows the
     * empty-state text.
     */
    int videoCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance, so coming back to this page reuses
        // it without rescanning the folder.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gallery_fb, container, false);
            recyclerView = rootView.findViewById(R.id.rv_gallery);
            progressDialog = new ProgressDialog(getContext());
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            // A BadTokenException from show() is caught so a dialog that cannot attach to a window
            // does not stop the scan.
            try {
                progressDialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            progressDialog.setCancelable(false);
            AppUtils.styleWindow(0, progressDialog.getWindow());
            // Setting the content replaces the dialog's default layout, and the loader view inside
            // it can only be found after this.
            progressDialog.setContentView(R.layout.custom_process_dialog);

            AVLoadingIndicatorView av = progressDialog.findViewById(R.id.customeAvLoader);
            av.setIndicator("LineScalePulseOutRapidIndicator");

            File videoFolder = new File(AppUtils.buildPath(MediaScanner.getRootPath(), "/", "/VideoSaver/Sharechat/"));

            // Making the folder first lets listFiles return an empty array, not null, before
            // anything has been saved.
            if (!videoFolder.exists())
                videoFolder.mkdirs();

            File[] files = videoFolder.listFiles();


            ShareChatLoadTask task = new ShareChatLoadTask(this, files);

            task.execute(new Void[]{});
        }
        return rootView;
    }


    /**
     * Called from the task's onPostExecute; progressDialog is null before onCreateView runs, so
     * the check avoids a failure then.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
