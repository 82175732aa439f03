/*
 * TopBuzz screen. initViews finds the URL field and the download button, and bindListeners
 * attaches the download listener. loadInput does nothing, so the URL field starts empty with no
 * prefill.
 */
package com.mitetra.android.video_downloader.Activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.mitetra.android.video_downloader.R;

public class TopBuzz extends BaseActivity {

    EditText urlInput;
    Button downloadButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topbuzz;
    }


    @Override
    protected void bindListeners() {

        downloadButton.setOnClickListener(new TopBuzzDownloadClickListener(this));

    }

    @Override
    protected void loadInput() {

    }

    @Override
    protected void initViews() {
        urlInput = findViewById(R.id.input_TopbuzzURL);
        RadioGroup radioGroup = findViewById(R.id.radiogroup_topbuzz);
        downloadButton = findViewById(R.id.btn_downloadTopBuzz);

    }


}
