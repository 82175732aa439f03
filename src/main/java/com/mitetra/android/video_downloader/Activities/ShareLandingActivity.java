/*
 * Routes text shared into the app to a site-specific screen, then closes itself. All routing
 * happens in initViews, which BaseActivity calls right after setting the layout. The text is
 * checked against site domains in a fixed order, and the match is forwarded as EXTRA_TEXT; missing
 * extras count as empty text and go to MainActivity.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.mitetra.android.video_downloader.R;

public class ShareLandingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_instagram;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void loadInput() {


    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        String extra = null;
        if (extras != null) {
            extra = extras.getString(Intent.EXTRA_TEXT);
        }
        if (extra == null) {
            extra = "";
        }
        Intent intent;
        // The first match wins, so text naming both instagram.com and facebook.com opens
        // Instagram.
        if (extra.contains("instagram.com")) {
            intent = new Intent(this, Instagram.class);

        } else if (extra.contains("facebook.com")) {
            intent = new Intent(this, Facebook.class);
        } else if (extra.contains("sharechat.com")) {
            intent = new Intent(this, SharechatActivity.class);
        } else if (extra.contains("mojapp.in")) {
            intent = new Intent(this, MojVideoActivity.class);
        } else if (extra.contains("roposo.com")) {
            intent = new Intent(this, RoposoVideoActivity.class);
        }
        else if (extra.contains("chingari.io")){

            // keep only the link out of the shared text
            int start = extra.indexOf("https://chingari");
            int end = extra.indexOf(" ", start);
            if (start >= 0) {
                extra = extra.substring(start, end >= 0 ? end : extra.length());
            }

            System.out.println("chingari link : "+extra);

            intent = new Intent(this,ChingariActivity.class);

        }
        else {
            intent = new Intent(this, MainActivity.class);
            // Unmatched text is dropped, so MainActivity receives an empty string.
            extra="";
        }
        intent.putExtra(Intent.EXTRA_TEXT, extra!=null?extra:"");
        startActivity(intent);
        // finish removes this screen from the back stack, so pressing Back on the target screen
        // does not return here.
        finish();
    }




}
