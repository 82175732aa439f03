/*
 * When a button of its dialog is pressed, asks only for write access to external storage under the
 * activity's storageRequestCode, and the system reports the answer to the activity's
 * onRequestPermissionsResult with that code.
 */
package com.mitetra.android.video_downloader.Activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PermissionDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.activity.storageRequestCode);
    }
}
