/*
 * Holds the pasted link and the screen widgets for one fetch, which ChingariUrlTask and its
 * listeners read and write directly through package-private fields. fetchChingariMedia starts the
 * task; the task fills mediaUrl and fileName, and the listeners later use fileName, context and
 * activity.
 */
package com.mitetra.android.video_downloader.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ChingariDownloader
{

    /**
     * Starts empty, and an empty value after parsing is the task's sign that no media was found.
     */
    String mediaUrl="";
    private String videoUrl;
    Context context;
    ProgressBar progressBar;
    Button actionButton;
    TextView statusText;
    Activity activity;
    EditText urlInput;

    String fileName;



    public ChingariDownloader(Activity activity, Context context, String videoUrl, EditText urlInput, ProgressBar progressBar, Button actionButton, TextView statusText)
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

    public void fetchChingariMedia()
    {
        new ChingariUrlTask(this).execute(videoUrl);
    }
}
