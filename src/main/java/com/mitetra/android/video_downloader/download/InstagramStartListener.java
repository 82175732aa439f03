/*
 * Start-or-resume callback for InstaVideoTask's download; it ignores the task and does nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class InstagramStartListener implements OnStartOrResumeListener
{
    InstagramStartListener(InstaVideoTask instaVideoTask) {}

    @Override
    public void onStartOrResume()
    {
    }
}
