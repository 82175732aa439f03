/*
 * Publishes the running Application through a static field set in onCreate. The field is null
 * until onCreate has run.
 */
package com.mitetra.android.video_downloader;

import android.app.Application;

public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
