package com.mitetra.android.video_downloader.Activities;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Dialog button handler that asks for write storage access again; the result comes back under the
 * activity's storageRequestCode.
 */
class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PermissionDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, mainActivity.storageRequestCode);
    }
}
