/*
 * Reuses DownloadButtonWatcher so editing Instagram's link shows its downloadButton again.
 */
package com.mitetra.android.video_downloader.Activities;

class InstagramUrlWatcher extends DownloadButtonWatcher {
    InstagramUrlWatcher(Instagram owner) {
        super(owner.downloadButton);
    }
}
