/*
 * Screen for ShareChat links. BaseActivity calls initViews to find the URL field, download button,
 * progress bar, status text, info panel and banner. It then calls loadInput to prefill the URL,
 * and bindListeners to attach the URL watcher, download listener and info toggle. The prefill
 * takes text shared in the intent first and the clipboard second.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.utils.ads.AdLoader;

public class SharechatActivity extends BaseActivity {

    EditText urlInput;
    Button downloadButton;
    AdView adView;
    ProgressBar progressBar;
    TextView statusText;
    LinearLayout infoLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharechat;
    }


    @Override
    protected void bindListeners() {
        urlInput.addTextChangedListener(new SharechatUrlWatcher(this));
        downloadButton.setOnClickListener(new SharechatDownloadClickListener(this));
        findViewById(R.id.iv_info).setOnClickListener(new SharechatInfoToggleListener(this));


    }

    @Override
    protected void loadInput() {

        String extra = null;
        try {
            // An intent with no extras makes getExtras return null; the exception is caught and
            // extra stays null, which selects the clipboard branch.
            extra = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
        } catch (Exception e) {
        }
        if (extra != null) {
            urlInput.setText(getIntent().getExtras().getString(Intent.EXTRA_TEXT));
        } else {
            // no shared text: take a matching link from the clipboard
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only clipboard text containing "sharechat" is copied. An empty clipboard makes
                // getText return null, toString then throws, and the catch leaves the field empty.
                if (clipboard.getText().toString().contains("sharechat")) {
                    urlInput.setText(clipboard.getText());
                }
            } catch (Exception e1) {
            }
        }


        // The banner is loaded once initViews has found it; adView is the smart_banner_layout
        // view, not the footer banner BaseActivity handles.
        new AdLoader(adView);

    }

    @Override
    protected void initViews() {
        adView = findViewById(R.id.smart_banner_layout);
        urlInput = findViewById(R.id.input_SharechatURL);
        downloadButton = findViewById(R.id.btn_downloadMojVideo);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.tv_downloading);
        infoLayout = findViewById(R.id.linear_info);
    }


}
