/*
 * Empty class; its only shown use is as the fetch task's second constructor parameter, which
 * receives null.
 */
package com.mitetra.android.video_downloader.download;

class FacebookTaskMarker {
}
