/*
 * Receives the start-or-resume callback for a ShareChat download and leaves the UI unchanged.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnStartOrResumeListener;

class ShareChatStartListener implements OnStartOrResumeListener {
    ShareChatStartListener(ShareChatFetchTask task) {
    }

    @Override
    public void onStartOrResume() {
    }
}
