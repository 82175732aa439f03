/*
 * Receives the pause callback for a ShareChat download and does nothing with it.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnPauseListener;

class ShareChatPauseListener implements OnPauseListener {
    ShareChatPauseListener(ShareChatFetchTask task) {
    }

    @Override
    public void onPause() {
    }
}
