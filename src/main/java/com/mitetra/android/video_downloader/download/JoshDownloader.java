/*
 * Holds the page URL, views, context and activity for one Josh download, and startDownload runs a
 * JoshFetchTask on that URL. Its package-private fields are the state that JoshFetchTask and the
 * Josh listeners read and write through their owner references.
 */
package com.mitetra.android.video_downloader.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class JoshDownloader {
    private String url;
    /**
     * Stays empty until JoshFetchTask parses the page, and an empty value after parsing means no
     * media URL was found.
     */
    String mediaUrl = "";
    Context context;
    ProgressBar progressBar;
    Button actionButton;
    TextView statusText;
    Activity activity;
    EditText urlInput;
    String fileName;

    public JoshDownloader(Activity activity, Context context, String videoUrl, EditText urlInput, ProgressBar progressBar, Button actionButton, TextView statusText) {
        this.context = context;
        this.url = videoUrl;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.activity = activity;
        this.urlInput = urlInput;
        System.out.println("videoUrl : " + videoUrl);
    }

    public void startDownload() {
        new JoshFetchTask(this, null).execute(url);
    }

}
