/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.mitetra.android.video_downloader.download;

class ShareChatTaskMarker {
}
