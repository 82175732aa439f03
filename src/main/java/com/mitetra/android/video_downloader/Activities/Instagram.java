/*
 * Screen that takes an Instagram link and passes it to its listeners. The link comes from the
 * shared EXTRA_TEXT or, when there is none, from clipboard text containing "instagram". The view
 * fields are package-private so the watcher and click listeners can use them. Because loadInput
 * and bindListeners read those fields, initViews must run first.
 */
package com.mitetra.android.video_downloader.Activities;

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

public class Instagram extends BaseActivity {

    AdView adView;
    EditText urlInput;
    Button downloadButton;
    ProgressBar progressBar;
    TextView statusText;
    LinearLayout infoLayout;


    @Override
    protected void initViews() {
        adView = findViewById(R.id.smart_banner_layout);
        urlInput = findViewById(R.id.input_InstaURL);
        downloadButton = findViewById(R.id.btn_downloadInstaVideo);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.tv_downloading);
        infoLayout = findViewById(R.id.linear_info);
    }


    @Override
    protected void loadInput() {

        String input = null;
        try {
            // Starting without extras makes getExtras() null, so this throws. The catch keeps
            // input null, and the clipboard is tried next.
            input = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
        } catch (Exception e) {
        }
        if (input != null) {
            urlInput.setText(getIntent().getExtras().getString(Intent.EXTRA_TEXT));
        } else {
            try {
                ClipboardManager clipboard = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
                // An empty clipboard throws on toString() and is swallowed, which leaves the field
                // unchanged. Text without "instagram" is ignored.
                if (clipboard.getText().toString().contains("instagram")) {
                    urlInput.setText(clipboard.getText());
                }
            } catch (Exception e) {
            }
        }
        // A banner ad is requested once the input has been handled. The AdLoader is not kept.
        new AdLoader(adView);

    }

    @Override
    protected void bindListeners() {
        // The listeners receive this activity so they can read the URL and update the progress,
        // status and info views.
        urlInput.addTextChangedListener(new InstagramUrlWatcher(this));
        downloadButton.setOnClickListener(new InstagramDownloadClickListener(this));
        findViewById(R.id.iv_info).setOnClickListener(new InstagramInfoToggleListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instagram;
    }


}
