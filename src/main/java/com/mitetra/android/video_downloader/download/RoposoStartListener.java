/*
 * Start-or-resume callback registered by RoposoUrlTask; it stores nothing and its handler does
 * nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class RoposoStartListener implements OnStartOrResumeListener
{

    RoposoStartListener(RoposoUrlTask task)
    {

    }

    @Override
    public void onStartOrResume()
    {

    }
}
