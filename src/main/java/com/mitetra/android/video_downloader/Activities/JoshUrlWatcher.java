/*
 * Reuses DownloadButtonWatcher so editing JoshVideoActivity's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class JoshUrlWatcher extends DownloadButtonWatcher {
    JoshUrlWatcher(JoshVideoActivity owner) {
        super(owner.downloadButton);
    }
}
