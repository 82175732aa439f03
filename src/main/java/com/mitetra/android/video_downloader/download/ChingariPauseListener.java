/*
 * Pause callback registered by ChingariUrlTask; it stores nothing and its handler does nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class ChingariPauseListener implements OnPauseListener
{
    ChingariPauseListener(ChingariUrlTask task)
    {

    }

    @Override
    public void onPause() {

    }
}
