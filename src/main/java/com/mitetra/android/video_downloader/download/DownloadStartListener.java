package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class DownloadStartListener implements OnStartOrResumeListener
{
    DownloadStartListener(InstaVideoTask instaVideoTask) {}

    /**
     * Starting or resuming a download triggers no action; the callback body is empty.
     */
    @Override
    public void onStartOrResume()
    {
    }
}
