/*
 * Holds the views, context, activity and a rewritten page URL for one media download, and
 * startDownload hands that URL to an InstaVideoTask. indexOfNth is a static string helper.
 */
package com.mitetra.android.video_downloader.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MediaDownloader {
    private String url;

    Context context;
    ProgressBar progressBar;
    Button actionButton;
    TextView statusText;
    Activity activity;
    EditText urlInput;
    String fileName;

    public MediaDownloader(Activity activity,Context context, String videoUrl, EditText urlInput, ProgressBar progressBar, Button actionButton, TextView statusText) {
        this.context = context;
        this.url = videoUrl;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.activity = activity;
        this.urlInput = urlInput;
        System.out.println("videoUrl : " + videoUrl);

        // Replaces every "utm_medium=copy_link" with "__a=1", overriding the value stored above. A
        // null videoUrl throws NullPointerException here.
        this.url = videoUrl.replace("utm_medium=copy_link", "__a=1");
    }

    // index of occurrence number nth (counted from 0) of value in str, or -1 if there is none
    static int indexOfNth(String str, String value, int nth) {
        int offset = -1;
        while (true) {
            // Example: with str "a.b.c", value "." and nth 1, it finds 1, lowers nth to 0, then
            // finds 3 and returns it. A negative nth acts like 0.
            offset = str.indexOf(value, offset + 1);
            if (nth <= 0 || offset == -1) {
                return offset;
            }
            nth--;
        }
    }

    public void startDownload() {
        new InstaVideoTask(this, null).execute(new String[]{url});
    }

}
