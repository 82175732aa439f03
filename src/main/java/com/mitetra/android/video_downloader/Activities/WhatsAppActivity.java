/*
 * WhatsApp screen that inflates its layout and looks up the rv_whatsapp list in initViews;
 * bindListeners and loadInput are empty, so nothing else is set up here.
 */
package com.mitetra.android.video_downloader.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetra.android.video_downloader.R;

public class WhatsAppActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_whatsapp;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void loadInput() {


    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.rv_whatsapp);

    }




}
