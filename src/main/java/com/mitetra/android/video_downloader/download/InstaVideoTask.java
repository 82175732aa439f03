/*
 * Fetches a web page off the main thread, scans it line by line for a media address, and then
 * starts a PRDownloader download of that address on the UI thread. doInBackground may also set the
 * downloader's fileName from an og:title tag, and it returns either the address found under
 * video_url or display_url, or the sentinel "No URL". onPostExecute clears the shared URL input.
 * It then either shows an error toast, or swaps the action button for the progress bar and status
 * text, names the file by timestamp and queues the download with the listener classes. All UI
 * state lives on the shared MediaDownloader.
 */
package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.downloader.PRDownloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("StaticFieldLeak")
class InstaVideoTask extends AsyncTask {
    /**
     * State shared with the caller: doInBackground writes fileName, and onPostExecute reads the
     * context and the views and overwrites fileName.
     */
    final MediaDownloader downloader;

    /**
     * The marker argument is neither stored nor used.
     */
    InstaVideoTask(MediaDownloader downloader, InstaTaskMarker marker) {
        this.downloader = downloader;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // execute must pass a String[] whose first entry is the page URL; any other array type
        // fails this cast.
        String url = ((String[]) objects)[0];
        // Stays "No URL" unless a video_url or display_url line is parsed, and onPostExecute
        // treats that text as failure.
        String mediaUrl = "No URL";
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.connect();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            System.out.println("my url -> " + url);
            // Reading runs until the end of the page or the first video_url line. A display_url
            // match does not stop the loop, so a later display_url replaces it, and a video_url
            // line always wins.
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    return mediaUrl;
                }
                System.out.println("Line : " + line);
                if (line.contains("og:title")) {
                    // A title line without a quoted content value leaves the title out, not the media.
                    try {
                        this.downloader.fileName = line.substring(line.indexOf("og:title"));
                        this.downloader.fileName = line.substring(line.indexOf("content"));
                        // Keeps the text between the first two quotes after content, so
                        // content="My clip" gives My clip.
                        this.downloader.fileName = this.downloader.fileName.substring(MediaDownloader.indexOfNth(this.downloader.fileName, "\"", 0) + 1, MediaDownloader.indexOfNth(this.downloader.fileName, "\"", 1));
                        Log.e("Hello", this.downloader.fileName);
                    } catch (StringIndexOutOfBoundsException e) {
                    }
                }
                System.out.println("reader : " + line);
                if (line.contains("video_url")) {
                    System.out.println("entered jpg");
                    String value = line.substring(line.indexOf("video_url"));
                    mediaUrl = value.substring(MediaDownloader.indexOfNth(value, "\"", 1) + 1, MediaDownloader.indexOfNth(value, "\"", 2));
                    // Removes every "amp;", so an escaped "&amp;" in the page becomes "&".
                    if (mediaUrl.contains("amp;")) {
                        mediaUrl = mediaUrl.replace("amp;", "");
                    }
                    if (!mediaUrl.contains("https")) {
                        mediaUrl = mediaUrl.replace("http", "https");
                    }
                    Log.e("Hello1", mediaUrl);
                    break;
                } else if (line.contains("display_url")) {
                    System.out.println("entered video");
                    String value = line.substring(line.indexOf("display_url"));
                    mediaUrl = value.substring(MediaDownloader.indexOfNth(value, "\"", 1) + 1, MediaDownloader.indexOfNth(value, "\"", 2));
                    if (mediaUrl.contains("amp;")) {
                        mediaUrl = mediaUrl.replace("amp;", "");
                    }
                    if (!mediaUrl.contains("https")) {
                        mediaUrl = mediaUrl.replace("http", "https");
                    }
                    Log.e("Hello1", mediaUrl);
                }
                System.out.println("buffer: ->" + mediaUrl);
            }
            // Reached only through the break after a video_url match.
            return mediaUrl;
        } catch (IOException | StringIndexOutOfBoundsException e) {
        }
        // A failed connection or read, or a video_url or display_url line with too few quotes,
        // ends here with the failure sentinel.
        return "No URL";
    }

    @Override
    protected void onPostExecute(Object obj) {
        String mediaUrl = (String) obj;
        super.onPostExecute(mediaUrl);
        System.out.println("videoUrl : " + mediaUrl);
        // The input is cleared on both success and failure.
        this.downloader.urlInput.setText("");
        // Matches the "No URL" sentinel from doInBackground.
        if (mediaUrl.contains("No URL")) {
            Toast.makeText(this.downloader.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
            try {
                Looper.prepare();
                Looper.loop();
                return;
            } catch (Exception e) {
                return;
            }
        } else {
            this.downloader.progressBar.bringToFront();
            this.downloader.progressBar.setVisibility(View.VISIBLE);
            this.downloader.actionButton.setVisibility(View.INVISIBLE);
            this.downloader.statusText.setVisibility(View.VISIBLE);
            // The extension follows the media URL: any "jpg" in it gives .jpg, otherwise .mp4. The
            // millisecond timestamp separates the names of successive downloads. This replaces any
            // og:title name set in doInBackground, so the file name comes only from the timestamp.
            if (mediaUrl.contains("jpg")) {
                this.downloader.fileName = "InstaVideo" + System.currentTimeMillis() + ".jpg";
            } else {
                this.downloader.fileName = "InstaVideo" + System.currentTimeMillis() + ".mp4";
            }
            System.out.println("onPostExecute : " + Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/VideoSaver/Instagram/" + "   " + this.downloader.fileName);
            // Saves under the VideoSaver folder in the external Downloads directory with the
            // timestamp name; each listener receives this task, and the download listener is
            // passed to start.
            PRDownloader.download(mediaUrl, Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/VideoSaver/Instagram/", this.downloader.fileName).build().setOnStartOrResumeListener(new InstagramStartListener(this)).setOnPauseListener(new InstagramPauseListener(this)).setOnCancelListener(new InstagramCancelListener(this)).setOnProgressListener(new InstagramProgressListener(this)).start(new InstagramDownloadListener(this));
        }
    }
}
