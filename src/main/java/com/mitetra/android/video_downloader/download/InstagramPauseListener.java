/*
 * Pause callback for InstaVideoTask's download; it ignores the task and does nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class InstagramPauseListener implements OnPauseListener
{
    InstagramPauseListener(InstaVideoTask instaVideoTask) {
    }

    @Override
    public void onPause()
    {
    }
}
