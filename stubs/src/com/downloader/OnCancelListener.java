// Stand-in for PRDownloader's OnCancelListener (the library is not served by Maven Central).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
