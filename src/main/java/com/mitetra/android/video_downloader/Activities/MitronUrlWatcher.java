/*
 * Reuses DownloadButtonWatcher so editing MitronActivity's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class MitronUrlWatcher extends DownloadButtonWatcher {
    MitronUrlWatcher(MitronActivity owner) {
        super(owner.downloadButton);
    }
}
