/*
 * Opens the address in the share_link string with ACTION_VIEW when its view is clicked, and shows
 * a long toast if no installed app can open it.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.mitetra.android.video_downloader.R;

class MarketClickListener implements View.OnClickListener {
    final MainActivity activity;

    MarketClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Uri uri = Uri.parse(this.activity.getResources().getString(R.string.share_link));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // startActivity throws ActivityNotFoundException when nothing resolves the intent, so
            // without this catch the click would crash the activity.
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
