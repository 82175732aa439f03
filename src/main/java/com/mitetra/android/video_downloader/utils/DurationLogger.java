package com.mitetra.android.video_downloader.utils;

import java.util.Locale;

public class DurationLogger {

    /**
     * Prints a video's duration as m:ss, e.g. 75000 ms gives 1:15.
     */
    public static void log(long millis) {
        long seconds = millis / 1000;
        System.out.println("duration : " + String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
