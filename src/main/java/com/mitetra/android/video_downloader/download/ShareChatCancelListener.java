/*
 * Receives the cancel callback for a ShareChat download and takes no action on it.
 */
package com.mitetra.android.video_downloader.download;

import com.downloader.OnCancelListener;

class ShareChatCancelListener implements OnCancelListener {
    ShareChatCancelListener(ShareChatFetchTask task) {
    }

    @Override
    public void onCancel() {
    }
}
