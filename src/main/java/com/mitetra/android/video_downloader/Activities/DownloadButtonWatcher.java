package com.mitetra.android.video_downloader.Activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a screen's download button again whenever its link field changes, so that a new link can
 * be tried after a failed download left the button hidden.
 */
class DownloadButtonWatcher implements TextWatcher {
    final View downloadButton;

    DownloadButtonWatcher(View downloadButton) {
        this.downloadButton = downloadButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.downloadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
