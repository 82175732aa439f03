/*
 * Base for the app's screens. onCreate sets the layout a subclass names, then calls the subclass
 * hooks initViews, loadInput and bindListeners in that order. It also looks for an optional footer
 * banner ad and pauses, resumes and destroys it along with the activity. A granted permission
 * result is passed on to onPermissionGranted, which subclasses may override.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.downloader.PRDownloader;
import com.google.android.gms.ads.AdView;
import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.utils.ActivityHelper;
import com.mitetra.android.video_downloader.utils.ads.AdLoader;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null when the layout has no banner_footer view, so each lifecycle hook checks for null
     * before touching it.
     */
    AdView bannerAd;

    protected abstract void bindListeners();

    protected abstract void loadInput();

    protected abstract void initViews();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        try {
            // Any exception here is caught and ignored, so the rest of onCreate still runs.
            PRDownloader.initialize(getApplicationContext());
        }catch (Exception e){

        }

        // Order matters: subclasses' loadInput and bindListeners use the view fields that
        // initViews fills.
        initViews();
        loadInput();
        bindListeners();


        try {
            this.bannerAd = findViewById(R.id.banner_footer);
            if (this.bannerAd!=null)
                new AdLoader(bannerAd);
        }catch (Exception e){
        }

        // setNavigationBarColor exists only from API 21, so older devices keep the default bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.gray));
        }

        ActivityHelper.setup(this);

    }

    @Override
    protected void onDestroy() {

        if (this.bannerAd!=null)
            this.bannerAd.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {

        if (this.bannerAd!=null)
            this.bannerAd.pause();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 52 is handled. onPermissionGranted runs only when it was granted; an
        // interrupted request comes back with empty arrays.
        if (requestCode == 52 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                onPermissionGranted();
        }
    }

    @Override
    protected void onResume() {
        if (this.bannerAd!=null)
            this.bannerAd.resume();
        super.onResume();
    }

    /**
     * Does nothing by default; a subclass overrides it to act once request code 52 comes back
     * granted.
     */
    public void onPermissionGranted(){}


}
