package com.mitetra.android.video_downloader.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class AppUtils {

    public static String buildPath(String root, String separator, String folder) {
        return root + separator + folder;
    }

    /**
     * Paints the window's background in the given colour; 0 leaves it transparent behind the loader.
     */
    public static void styleWindow(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
