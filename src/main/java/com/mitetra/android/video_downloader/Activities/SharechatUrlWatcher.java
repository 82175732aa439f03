/*
 * Reuses DownloadButtonWatcher so editing SharechatActivity's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class SharechatUrlWatcher extends DownloadButtonWatcher {
    SharechatUrlWatcher(SharechatActivity owner) {
        super(owner.downloadButton);
    }
}
