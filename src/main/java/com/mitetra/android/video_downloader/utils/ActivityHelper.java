package com.mitetra.android.video_downloader.utils;

import android.app.Activity;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.mitetra.android.video_downloader.R;

public class ActivityHelper {

    /**
     * Gives the status bar the colour BaseActivity gives the navigation bar (API 21 and up).
     */
    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.gray));
        }
    }
}
