/*
 * Cancel callback for InstaVideoTask's download; it ignores the task and does nothing.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class InstagramCancelListener implements OnCancelListener
{
    InstagramCancelListener(InstaVideoTask instaVideoTask) {
    }

    @Override
    public void onCancel()
    {
    }
}
