/*
 * Home screen with one icon per platform. Each icon's listener shows an interstitial ad and then
 * opens that platform's download screen. initViews creates and loads the ad manager before
 * bindListeners gives the icons listeners that call its show(). loadInput checks the storage write
 * permission. When it is missing, loadInput shows a rationale dialog or asks directly. The result
 * returns to onRequestPermissionsResult, which either opens the gallery or shows a
 * compulsory-permission dialog.
 */
package com.mitetra.android.video_downloader.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.utils.ads.InterstitialAdManager;

public class MainActivity extends BaseActivity {
 /**
  * Request code for the storage request. onRequestPermissionsResult compares results against it to
  * pick the denial handling.
  */
 int storageRequestCode = 2;
    /**
     * Package-private so that the Open*Listener classes can call show() on it before starting a
     * screen.
     */
    InterstitialAdManager interstitialAds;
    private ImageView instaIcon, facebookIcon, mojIcon,
            chingariIcon, mitronIcon, joshIcon,
            roposoIcon, whatsappIcon,sharechatIcon;

    @Override
    protected void loadInput() {
        // When the permission is already granted, neither branch runs and loadInput does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The rationale check is true after an earlier denial. In that case a dialog explains
            // the need before anything else happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this).setTitle("Storage Permission Needed").setMessage("Storage Permission is Needed to Access External Files").setPositiveButton("OK", new MainPermissionRequestListener(this)).setNegativeButton("Cancel", new MainDismissDialogListener(this)).create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.storageRequestCode);
            }
            // Asked once: the same check below would show a second dialog or fire a second request.
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this).setTitle("Storage Permission Needed").setMessage("Storage Permission is Needed to Access External Files").setPositiveButton("OK", new PermissionDialogClickListener(this)).setNegativeButton("Cancel", new MainCancelDialogListener(this)).create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.storageRequestCode);
            }
        }
    }

    @Override
    protected void initViews() {
        // The interstitial is created and loaded first. Listeners bound later call show(), so the
        // ad may be ready by the time an icon is tapped.
        this.interstitialAds = new InterstitialAdManager(this);
        this.interstitialAds.load();
        instaIcon = findViewById(R.id.iv_insta);
        facebookIcon = findViewById(R.id.iv_fb);
        mojIcon = findViewById(R.id.iv_moj);
        sharechatIcon = findViewById(R.id.iv_sharechat);
        chingariIcon = findViewById(R.id.iv_chingari);
        mitronIcon = findViewById(R.id.iv_mitron);
        joshIcon = findViewById(R.id.iv_josh);
        roposoIcon = findViewById(R.id.iv_roposo);
        ImageView takatakIcon = findViewById(R.id.iv_takatak);
        whatsappIcon = findViewById(R.id.iv_whatsapp);

    }

    @Override
    protected void bindListeners() {
        findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.iv_rate).setOnClickListener(new MarketClickListener(this));
        findViewById(R.id.iv_gallery).setOnClickListener(new GalleryClickListener(this));
        // Each Open listener receives this activity, so it can reach interstitialAds and
        // startActivity.
        this.instaIcon.setOnClickListener(new OpenInstagramListener(this));
        this.facebookIcon.setOnClickListener(new OpenFacebookListener(this));
        this.mojIcon.setOnClickListener(new OpenMojListener(this));
        this.sharechatIcon.setOnClickListener(new OpenSharechatListener(this));
        this.chingariIcon.setOnClickListener(new OpenChingariListener(this));
        this.mitronIcon.setOnClickListener(new OpenMitronListener(this));
        this.joshIcon.setOnClickListener(new MainOpenJoshListener(this));
        this.roposoIcon.setOnClickListener(new MainOpenRoposoListener(this));
        this.whatsappIcon.setOnClickListener(new MainNoOpClickListener(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Handles two request codes separately: code 11 for opening the gallery and storageRequestCode
     * for the storage request from loadInput.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean writeStorage;
        boolean readStorage;
        // Request code 11 reads two results, write at index 0 and read at index 1. The gallery
        // opens only when both are granted.
        if (requestCode == 11 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                writeStorage = true;
            } else {
                writeStorage = false;
            }
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                readStorage = true;
            } else {
                readStorage = false;
            }
            if (writeStorage && readStorage) {
                // The interstitial is shown before the gallery starts, in the same order the icon
                // listeners use.
                this.interstitialAds.show();
                startActivity(new Intent(this, GalleryActivity.class));
            }
        }
        // A denial for the storage request shows the compulsory dialog only when no rationale
        // is due. After a denial, that means the user chose not to be asked again.
        if (requestCode == this.storageRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this).setTitle("Storage Permission Needed").setMessage("Storage Permission is Compulsory for this Feature \r\nGrant Now?").setPositiveButton("OK", new OkCompulsoryDialogListener(this)).setNegativeButton("Cancel", new DialogDismissListener(this)).create().show();
            }
        }
    }
}
