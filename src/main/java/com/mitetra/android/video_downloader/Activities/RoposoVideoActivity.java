/*
 * Screen for Roposo links. BaseActivity calls initViews to find the URL field, download button,
 * progress bar, status text, info panel and banner. It then calls loadInput to prefill the URL,
 * and bindListeners to attach the URL watcher, download listener and info toggle. The prefill
 * prefers text shared in the intent and only then falls back to the clipboard.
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

public class RoposoVideoActivity extends BaseActivity {

    EditText urlInput;
    Button downloadButton;
    AdView adView;
    ProgressBar progressBar;
    TextView statusText;
    LinearLayout infoLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_roposo;
    }


    @Override
    protected void bindListeners() {
        urlInput.addTextChangedListener(new RoposoUrlWatcher(this));
        downloadButton.setOnClickListener(new RoposoDownloadClickListener(this));
        findViewById(R.id.iv_info).setOnClickListener(new RoposoInfoToggleListener(this));


    }

    @Override
    protected void loadInput() {

        String extra = null;
        try {
            // With no extras, getExtras returns null and the call throws; the catch keeps extra
            // null, so the clipboard branch below runs.
            extra = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
        } catch (Exception e) {
        }
        if (extra != null) {
            urlInput.setText(getIntent().getExtras().getString(Intent.EXTRA_TEXT));
        } else {
            // no shared text: take a matching link from the clipboard
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only clipboard text containing "roposo" is copied. When the clipboard holds no
                // text, getText gives null, toString throws, and the catch leaves the field empty.
                if (clipboard.getText().toString().contains("roposo")) {
                    urlInput.setText(clipboard.getText());
                }
            } catch (Exception e1) {
            }
        }


        // The banner is loaded after initViews has found it; adView is the smart_banner_layout
        // view, not the footer banner BaseActivity manages.
        new AdLoader(adView);

    }

    @Override
    protected void initViews() {
        adView = findViewById(R.id.smart_banner_layout);
        urlInput = findViewById(R.id.input_URL);
        downloadButton = findViewById(R.id.btn_downloadVideo);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.tv_downloading);
        infoLayout = findViewById(R.id.linear_info);
    }


}
