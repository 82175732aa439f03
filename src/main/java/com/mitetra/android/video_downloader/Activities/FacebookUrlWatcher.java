/*
 * Reuses DownloadButtonWatcher so editing Facebook's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class FacebookUrlWatcher extends DownloadButtonWatcher {
    FacebookUrlWatcher(Facebook owner) {
        super(owner.downloadButton);
    }
}
