/*
 * Reuses DownloadButtonWatcher so editing MojVideoActivity's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class MojUrlWatcher extends DownloadButtonWatcher {
    MojUrlWatcher(MojVideoActivity owner) {
        super(owner.downloadButton);
    }
}
