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
    final MediaDownloader activity;

    InstaVideoTask(MediaDownloader activity, InstaTaskMarker marker) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Only the first argument is read. It must be a String[], or the cast throws
        // ClassCastException, which is not caught below.
        String str = ((String[]) objects)[0];
        String str2 = "No URL";
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(str).openConnection();
            urlConnection.connect();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            System.out.println("my url -> " + str);
            while (true) {
                String str3 = bufferedReader.readLine();
                if (str3 == null) {
                    // At the end of the page, this returns the last display_url value seen, or "No
                    // URL" if no line matched.
                    return str2;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Line : ");
                stringBuilder.append(str3);
                System.out.println(stringBuilder.toString());
                if (str3.contains("og:title")) {
                    // A title line without a quoted content value leaves the title out, not the media.
                    try {
                        this.activity.fileName = str3.substring(str3.indexOf("og:title"));
                        this.activity.fileName = str3.substring(str3.indexOf("content"));
                        MediaDownloader mediaDownloader = this.activity;
                        // Keeps the text between the first and second quote after "content", e.g.
                        // content="My post" gives My post.
                        mediaDownloader.fileName = mediaDownloader.fileName.substring(MediaDownloader.indexOfNth(this.activity.fileName, "\"", 0) + 1, MediaDownloader.indexOfNth(this.activity.fileName, "\"", 1));
                        Log.e("Hello", this.activity.fileName);
                    } catch (StringIndexOutOfBoundsException e) {
                    }
                }
                stringBuilder = new StringBuilder();
                stringBuilder.append("reader : ");
                stringBuilder.append(str3);
                System.out.println(stringBuilder.toString());
                // The first video_url ends the loop. A later display_url line overwrites an
                // earlier one, so the last display_url found is kept.
                if (str3.contains("video_url")) {
                    System.out.println("entered jpg");
                    str = str3.substring(str3.indexOf("video_url"));
                    // Takes the value between the second and third quotes after the key, e.g.
                    // video_url":"X" gives X.
                    str2 = str.substring(MediaDownloader.indexOfNth(str, "\"", 1) + 1, MediaDownloader.indexOfNth(str, "\"", 2));
                    // Removes every "amp;", so an escaped "&amp;" in the page becomes "&".
                    if (str2.contains("amp;")) {
                        str2 = str2.replace("amp;", "");
                    }
                    // Each "http" becomes "https" only when the string has no "https" at all.
                    if (!str2.contains("https")) {
                        str2 = str2.replace("http", "https");
                    }
                    Log.e("Hello1", str2);
                    break;
                } else if (str3.contains("display_url")) {
                    System.out.println("entered video");
                    str = str3.substring(str3.indexOf("display_url"));
                    str2 = str.substring(MediaDownloader.indexOfNth(str, "\"", 1) + 1, MediaDownloader.indexOfNth(str, "\"", 2));
                    if (str2.contains("amp;")) {
                        str2 = str2.replace("amp;", "");
                    }
                    if (!str2.contains("https")) {
                        str2 = str2.replace("http", "https");
                    }
                    Log.e("Hello1", str2);
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("buffer: ->");
                stringBuilder2.append(str2);
                System.out.println(stringBuilder2.toString());
            }
            return str2;
        } catch (IOException | StringIndexOutOfBoundsException e) {
        }
        // Read failures and quote lookups that run out of range both end here as "No URL".
        return "No URL";
    }

    @Override
    protected void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("videoUrl : ");
        stringBuilder.append(str);
        System.out.println(stringBuilder.toString());
        this.activity.urlInput.setText("");
        String externalStorageDirectory;
        // Uses contains rather than equals, so any result holding "No URL" counts as failure.
        if (str.contains("No URL")) {
            Toast.makeText(this.activity.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
            Looper.myLooper();
            try {
                Looper.prepare();
                Looper.loop();
                return;
            } catch (Exception e) {
                return;
            }
        } else {
            this.activity.progressBar.bringToFront();
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.actionButton.setVisibility(View.INVISIBLE);
            this.activity.statusText.setVisibility(View.VISIBLE);
            // The extension follows the media URL: any "jpg" in it gives .jpg, otherwise .mp4. The
            // millisecond timestamp separates the names of successive downloads.
            if (str.contains("jpg")) {
                StringBuilder stringBuilder2 = new StringBuilder("InstaVideo");
                stringBuilder2.append(System.currentTimeMillis());
                stringBuilder2.append(".jpg");
                externalStorageDirectory = stringBuilder2.toString();
            } else {
                StringBuilder stringBuilder2 = new StringBuilder("InstaVideo");
                stringBuilder2.append(System.currentTimeMillis());
                stringBuilder2.append(".mp4");
                externalStorageDirectory = stringBuilder2.toString();
            }
            // Replaces any og:title name set in doInBackground, so the file name comes only from
            // the timestamp.
            this.activity.fileName = externalStorageDirectory;
            stringBuilder = new StringBuilder();
            stringBuilder.append("onPostExecute : ");
            stringBuilder.append(Environment.getExternalStorageDirectory());
            stringBuilder.append("/");
            stringBuilder.append(Environment.DIRECTORY_DOWNLOADS);
            stringBuilder.append("/VideoSaver/Instagram/");
            stringBuilder.append("   ");
            stringBuilder.append(this.activity.fileName);
            System.out.println(stringBuilder.toString());
            // Downloads into the directory logged above. Progress and completion go to the
            // Instagram listeners, while the start, pause and cancel callbacks do nothing.
            PRDownloader.download(str, new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/").append(Environment.DIRECTORY_DOWNLOADS).append("/VideoSaver/Instagram/").toString(), this.activity.fileName).build().setOnStartOrResumeListener(new InstagramStartListener(this)).setOnPauseListener(new InstagramPauseListener(this)).setOnCancelListener(new InstagramCancelListener(this)).setOnProgressListener(new InstagramProgressListener(this)).start(new InstagramDownloadListener(this));
        }
    }
}
