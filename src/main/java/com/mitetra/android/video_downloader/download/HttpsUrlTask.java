package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the Tiktok page line by line as InstaVideoTask does: og:title into the loader's title, and
 * the first video_url value as the media to save under VideoSaver/Tiktok/.
 */
@SuppressLint("StaticFieldLeak")
class HttpsUrlTask extends AsyncTask<String, Void, String> {
    final InstagramLinkLoader owner;

    HttpsUrlTask(InstagramLinkLoader loader, LinkTaskMarker marker) {
        owner = loader;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("og:title")) {
                    String title = line.substring(line.indexOf("og:title"));
                    title = title.substring(title.indexOf("content"));
                    owner.title = title.substring(InstagramLinkLoader.indexOfNth(title, "\"", 0) + 1, InstagramLinkLoader.indexOfNth(title, "\"", 1));
                }
                if (line.contains("video_url")) {
                    // video_url":"X" gives X, the text between the 2nd and 3rd quote
                    String value = line.substring(line.indexOf("video_url"));
                    return value.substring(InstagramLinkLoader.indexOfNth(value, "\"", 1) + 1, InstagramLinkLoader.indexOfNth(value, "\"", 2)).replace("amp;", "");
                }
            }
        } catch (IOException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String videoUrl) {
        System.out.println("tiktok video : " + owner.title + " " + videoUrl);
        if (videoUrl == null) {
            Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        SavedFileListener.save(owner.context, videoUrl, "Tiktok", "TiktokVideo" + System.currentTimeMillis() + ".mp4");
    }
}
