/*
 * Cancel callback registered by ChingariUrlTask; it stores nothing and its handler does nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class ChingariCancelListener implements OnCancelListener
{
    ChingariCancelListener(ChingariUrlTask task)
    {

    }

    @Override
    public void onCancel() {

    }
}
