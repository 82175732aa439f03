/*
 * Dialog button handler that asks the system for WRITE_EXTERNAL_STORAGE with the main screen's
 * storageRequestCode. The answer then arrives in that activity's onRequestPermissionsResult under
 * that code.
 */
package com.mitetra.android.video_downloader.Activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class MainPermissionRequestListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    MainPermissionRequestListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }



    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.owner, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.owner.storageRequestCode);
    }

}
