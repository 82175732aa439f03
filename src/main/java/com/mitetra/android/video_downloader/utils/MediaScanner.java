package com.mitetra.android.video_downloader.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

/**
 * Where the downloads are kept, and how a saved file is handed to the system media scanner.
 */
public class MediaScanner {

    /**
     * The Download folder on external storage; every platform saves under its VideoSaver/<Platform>/.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS;
    }

    public static void scanFile(Context context, String path) {
        System.out.println("scanning : " + path);
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
