package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class DownloadPauseListener2 implements OnPauseListener
{
    DownloadPauseListener2(InstaVideoTask instaVideoTask) {
    }

    /**
     * Pausing a download triggers no action here; the callback body is empty.
     */
    @Override
    public void onPause()
    {
    }
}
