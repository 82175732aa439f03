/*
 * Click handler whose onClick does nothing; the MainActivity argument is not stored.
 */
package com.mitetra.android.video_downloader.Activities;

import android.view.View;

class MainNoOpClickListener implements View.OnClickListener {
    MainNoOpClickListener(MainActivity mainActivity) {
    }



    @Override
    public void onClick(View view) {
    }

}
