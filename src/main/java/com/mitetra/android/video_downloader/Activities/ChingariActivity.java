/*
 * Screen that takes a Chingari link, filled from shared text or the clipboard, and hands it to
 * listener classes in this package. initViews fills the package-private view fields. loadInput and
 * bindListeners both use those fields, so initViews has to run before either of them. Each
 * listener gets the activity itself and reads or changes its views through these fields.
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

public class ChingariActivity extends BaseActivity {
    AdView adView;
    EditText urlInput;
    Button downloadButton;
    ProgressBar progressBar;
    TextView statusText;
    LinearLayout infoLayout;

    @Override
    protected void initViews() {
        this.adView = findViewById(R.id.smart_banner_layout);
        this.urlInput = findViewById(R.id.input_URL);
        this.downloadButton = findViewById(R.id.btn_downloadMojVideo);
        this.progressBar = findViewById(R.id.progressBar);
        this.statusText = findViewById(R.id.tv_downloading);
        this.infoLayout = findViewById(R.id.linear_info);
    }

    @Override
    protected void loadInput() {
        String shareText = null;
        try {
            // getExtras() is null when the activity starts without extras. The empty catch turns
            // that into a null shareText, so the clipboard branch runs instead.
            shareText = getIntent().getExtras().getString(Intent.EXTRA_TEXT);
        } catch (Exception e) {
        }
        if (shareText != null) {
            // The extra is read a second time here. It gives the same non-null text that was just
            // checked.
            this.urlInput.setText(getIntent().getExtras().getString(Intent.EXTRA_TEXT));
        } else {
            try {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only clipboard text containing "chingari" is copied into the field. A clipboard
                // with no text is caught below, and the field stays as it was.
                if (clipboardManager.getText().toString().contains("chingari")) {
                    this.urlInput.setText(clipboardManager.getText());
                }
            } catch (Exception e) {
            }
        }
        // The AdLoader is built with the banner view and is not kept in a field.
        new AdLoader(this.adView);
    }

    @Override
    protected void bindListeners() {
        // The watcher, the download listener and the info toggle each receive this activity, so
        // they can reach urlInput, progressBar, statusText and infoLayout.
        this.urlInput.addTextChangedListener(new ChingariUrlWatcher(this));
        this.downloadButton.setOnClickListener(new ChingariDownloadClickListener(this));
        findViewById(R.id.iv_info).setOnClickListener(new ChingariInfoToggleListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chingari;
    }
}
