// Stand-in for PRDownloader's OnProgressListener (the library is not served by Maven Central).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
