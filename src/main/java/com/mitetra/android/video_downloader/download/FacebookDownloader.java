/*
 * Holds the context, widgets and page URL for one Facebook download and starts the background page
 * fetch. The fetch task and its listeners read and write these package-private fields directly.
 * The fetch task fills in title with the chosen file name.
 */
package com.mitetra.android.video_downloader.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FacebookDownloader {
    Context context;
    private String videoUrl;
    Button button;
    String title;
    TextView textView;
    Activity activity;
    ProgressBar progressBar;

    // n counts from zero: n = 0 gives the first occurrence, n = 1 the second
    static int indexOfNth(String s, String ch, int n) {
        int index = -1;
        while (true) {
            index = s.indexOf(ch, index + 1);
            if (n-- <= 0 || index == -1) return index;
        }
    }

    public FacebookDownloader(Activity activity, Context context, String videoUrl, ProgressBar progressBar, Button button, TextView textView) {
        this.context = context;
        this.videoUrl = videoUrl;
        this.button = button;
        this.textView = textView;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * Each call runs a new fetch task on the stored page URL. Results reach the UI only through
     * that task's callbacks.
     */
    public void start() {
        new FacebookPageFetchTask(this, null)
                .execute(new String[]{videoUrl});
    }
}
