/*
 * Reuses DownloadButtonWatcher so editing ChingariActivity's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class ChingariUrlWatcher extends DownloadButtonWatcher {
    ChingariUrlWatcher(ChingariActivity owner) {
        super(owner.downloadButton);
    }
}
