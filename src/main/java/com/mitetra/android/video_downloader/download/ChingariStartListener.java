/*
 * Start-or-resume callback registered by ChingariUrlTask; it stores nothing and its handler does
 * nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class ChingariStartListener implements OnStartOrResumeListener
{

    ChingariStartListener(ChingariUrlTask task)
    {

    }

    @Override
    public void onStartOrResume()
    {

    }
}
