/*
 * Shares a plain-text invitation through a chooser titled Share With when its view is clicked.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.view.View;

import com.mitetra.android.video_downloader.R;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // share_link is added on the next line straight after share_text, with no separator:
            // with app_name "A", splash_text "B", share_text "C" and share_link "L", the extra
            // text reads "A - B\nCL".
            String text = this.activity.getResources().getString(R.string.app_name) + " - " + this.activity.getResources().getString(R.string.splash_text) + "\n" + this.activity.getResources().getString(R.string.share_text);
            intent.putExtra(Intent.EXTRA_TEXT, text + this.activity.getResources().getString(R.string.share_link));
            this.activity.startActivity(Intent.createChooser(intent, "Share With"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
