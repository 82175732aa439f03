/*
 * Twitter screen with a URL field and a download button. initViews finds both, bindListeners
 * attaches the download listener, and loadInput does nothing, so the field starts empty with no
 * prefill.
 */
package com.mitetra.android.video_downloader.Activities;

import android.widget.Button;
import android.widget.EditText;

import com.mitetra.android.video_downloader.R;

public class Twitter extends BaseActivity {

    EditText urlInput;
    Button downloadButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_twitter;
    }


    @Override
    protected void bindListeners() {

        downloadButton.setOnClickListener(new TwitterDownloadClickListener(this));

    }

    @Override
    protected void loadInput() {

    }

    @Override
    protected void initViews() {
        urlInput = findViewById(R.id.input_TwitterURL);
        downloadButton = findViewById(R.id.btn_downloadTwitterVideo);

    }


}
