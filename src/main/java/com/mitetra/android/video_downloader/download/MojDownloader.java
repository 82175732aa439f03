/*
 * Holds the pasted link and the screen widgets for one fetch. It also has indexOfNth, which
 * MojUrlTask uses to cut quoted values out of HTML lines. fetchVideoUrl starts MojUrlTask, which
 * sets fileName while reading the page and again before the download.
 */
package com.mitetra.android.video_downloader.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MojDownloader
{

    private String videoUrl;
    Context context;
    ProgressBar progressBar;
    Button actionButton;
    TextView statusText;
    Activity activity;
    EditText urlInput;

    String fileName;


    // Index of the nth (zero-based) occurrence of value in str, or -1 if there is none
    static int indexOfNth(String str, String value, int nth) {
        // With nth 0 the loop is skipped and the first match is returned; for a"b"c and a quote,
        // nth 0 gives 1 and nth 1 gives 3.
        int offset = str.indexOf(value);
        for (int i = 0; i < nth; i++) {
            offset = str.indexOf(value, offset + 1);
            if (offset == -1) {
                return -1;
            }
        }
        return offset;
    }

    public MojDownloader(Activity activity, Context context, String videoUrl, EditText urlInput, ProgressBar progressBar, Button actionButton, TextView statusText)
    {
        this.context=context;
        this.videoUrl = videoUrl;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.activity = activity;
        this.urlInput = urlInput;
        System.out.println("videoUrl : " + videoUrl);
    }

    public void fetchVideoUrl()
    {
        new MojUrlTask(this).execute(videoUrl);
    }
}
