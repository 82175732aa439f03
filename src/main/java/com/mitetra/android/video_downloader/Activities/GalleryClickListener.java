package com.mitetra.android.video_downloader.Activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class GalleryClickListener implements View.OnClickListener {
    final MainActivity activity;

    GalleryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Activity currentActivity = this.activity;
        int resultCode = MainActivity.RESULT_NONE;
        int writePermission = ContextCompat.checkSelfPermission(currentActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        boolean granted = true;
        // Both checks must return PERMISSION_GRANTED (0); if either permission is missing, the
        // gallery stays closed.
        if (!(writePermission == 0 && readPermission == 0)) {
            granted = false;
        }
        // Ask for storage access before the gallery can be opened
        if (!granted) {
            MainActivity mainActivity = this.activity;
            // Request code 11 is fixed here, unlike storageRequestCode in the dialog listener. The
            // gallery is not opened after the grant; the user must tap again.
            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 11);
            return;
        }
        // The interstitial shows on every tap that passes the permission check, before the gallery
        // starts.
        this.activity.interstitialAds.show();
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        this.activity.startActivity(intent);
    }
}
