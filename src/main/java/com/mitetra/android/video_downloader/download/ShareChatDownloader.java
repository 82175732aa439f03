/*
 * Bundles the page URL, context and widgets for one ShareChat download and starts the fetch task.
 * That task fills videoUrl with the media link and fileName with the generated name, and the
 * listeners read these fields.
 */
package com.mitetra.android.video_downloader.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ShareChatDownloader {
    Context context;
    private String url;
    ProgressBar progressBar;
    /**
     * The fetch task overwrites this; an empty value there means no media link was found.
     */
    String videoUrl = "";
    Button button;
    String fileName;
    Activity activity;
    EditText editText;
    TextView statusText;

    public ShareChatDownloader(Activity activity, Context context, String videoUrl, EditText editText, ProgressBar progressBar, Button button, TextView textView) {
        this.context = context;
        this.url = videoUrl;
        this.progressBar = progressBar;
        this.button = button;
        this.statusText = textView;
        this.activity = activity;
        this.editText = editText;
        System.out.println("videoUrl : " + videoUrl);
    }

    /**
     * Each call runs a new fetch task on the stored page URL.
     */
    public void start() {
        new ShareChatFetchTask(this, null)
                .execute(new String[]{url});
    }
}
