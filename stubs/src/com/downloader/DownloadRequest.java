// Stand-in for PRDownloader's request (the library is not served by Maven Central): downloads the
// URL on a background thread into dirPath/fileName and reports on the main thread.
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final File file;
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.startListener = listener;
        return this;
    }

    /** A download here is never paused. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** A download here is never cancelled. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        new Thread(() -> run(listener), "download " + file.getName()).start();
        // The id is only the hash of the target path, whereas the library derives it from the URL
        // as well as the folder and file name.
        return file.getPath().hashCode();
    }

    private void run(OnDownloadListener listener) {
        if (startListener != null) {
            PRDownloader.mainThread.post(startListener::onStartOrResume);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (progressListener != null) {
                        Progress progress = new Progress(done, total);
                        PRDownloader.mainThread.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            PRDownloader.mainThread.post(listener::onDownloadComplete);
        } catch (Exception e) {
            file.delete();
            PRDownloader.mainThread.post(() -> listener.onError(new Error(e)));
        }
    }
}
