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
 * Reads the Vimeo page line by line for its og:video:secure_url content (as MojUrlTask does) and
 * saves that media under VideoSaver/Vimeo/.
 */
@SuppressLint("StaticFieldLeak")
class MediaUrlFetchTask extends AsyncTask<String, Void, String> {
    final MediaUrlDownloader owner;

    MediaUrlFetchTask(MediaUrlDownloader downloader, MediaTaskMarker marker) {
        owner = downloader;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("og:video:secure_url")) {
                    String value = line.substring(line.indexOf("og:video:secure_url"));
                    return value.substring(MediaUrlDownloader.indexOfNth(value, "\"", 1) + 1, MediaUrlDownloader.indexOfNth(value, "\"", 2)).replace("amp;", "");
                }
            }
        } catch (IOException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String videoUrl) {
        if (videoUrl == null) {
            Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.fileName = "VimeoVideo" + System.currentTimeMillis() + ".mp4";
        SavedFileListener.save(owner.context, videoUrl, "Vimeo", owner.fileName);
    }
}
