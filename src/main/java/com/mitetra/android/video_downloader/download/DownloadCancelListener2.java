package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class DownloadCancelListener2 implements OnCancelListener
{
    DownloadCancelListener2(InstaVideoTask instaVideoTask) {
    }

    /**
     * Cancelling a download triggers no action here; the callback body is empty.
     */
    @Override
    public void onCancel()
    {
    }
}
