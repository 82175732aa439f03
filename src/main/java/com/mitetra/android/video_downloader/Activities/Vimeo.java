/*
 * Vimeo screen with a URL field and a download button. initViews finds both, bindListeners
 * attaches the download listener, and loadInput leaves the field empty.
 */
package com.mitetra.android.video_downloader.Activities;

import android.widget.Button;
import android.widget.EditText;

import com.mitetra.android.video_downloader.R;

public class Vimeo extends BaseActivity {

    EditText urlInput;
    Button downloadButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vimeo;
    }


    @Override
    protected void bindListeners() {

        downloadButton.setOnClickListener(new VimeoDownloadClickListener(this));

    }

    @Override
    protected void loadInput() {

    }

    @Override
    protected void initViews() {
        urlInput = findViewById(R.id.input_VimeoURL);
        downloadButton = findViewById(R.id.btn_downloadVimeoVideo);

    }


}
