// Stand-in for PRDownloader (the library is not served by Maven Central): the members this app
// calls, doing the real work with HttpURLConnection.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PRDownloader {
    static final Handler mainThread = new Handler(Looper.getMainLooper());

    /** Nothing to set up: every report goes to the main looper, which exists from the start. */
    public static void initialize(Context context) {
    }

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
