package com.mitetra.android.video_downloader.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class GalleryClickListener implements View.OnClickListener {
    final MainActivity activity;

    GalleryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        int writePermission = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean granted = true;
        // Both checks must return PERMISSION_GRANTED; if either permission is missing, the
        // gallery stays closed.
        if (!(writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED)) {
            granted = false;
        }
        // Ask for storage access before the gallery can be opened
        if (!granted) {
            // Request code 11 is fixed here, unlike storageRequestCode in the dialog listener.
            // MainActivity opens the gallery once both are granted.
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
            return;
        }
        // The interstitial shows on every tap that passes the permission check, before the gallery
        // starts.
        this.activity.interstitialAds.show();
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        this.activity.startActivity(intent);
    }
}
