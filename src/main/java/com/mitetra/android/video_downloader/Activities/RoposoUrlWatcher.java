/*
 * Reuses DownloadButtonWatcher so editing RoposoVideoActivity's link shows its downloadButton
 * again.
 */
package com.mitetra.android.video_downloader.Activities;

class RoposoUrlWatcher extends DownloadButtonWatcher {
    RoposoUrlWatcher(RoposoVideoActivity owner) {
        super(owner.downloadButton);
    }
}
