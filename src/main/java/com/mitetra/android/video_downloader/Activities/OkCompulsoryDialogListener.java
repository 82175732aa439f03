package com.mitetra.android.video_downloader.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * OK on the compulsory-permission dialog: opens the app's own page in the system settings, where
 * storage access can still be granted after "don't ask again".
 */
class OkCompulsoryDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OkCompulsoryDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
