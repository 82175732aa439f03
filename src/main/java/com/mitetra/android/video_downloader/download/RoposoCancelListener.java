/*
 * Cancel callback registered by RoposoUrlTask; it stores nothing and its handler does nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class RoposoCancelListener implements OnCancelListener
{
    RoposoCancelListener(RoposoUrlTask task)
    {

    }

    @Override
    public void onCancel() {

    }
}
