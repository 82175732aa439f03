/*
 * Empty type whose instance InstaVideoTask's constructor takes and then ignores.
 */
package com.mitetra.android.video_downloader.download;

class InstaTaskMarker {
}
