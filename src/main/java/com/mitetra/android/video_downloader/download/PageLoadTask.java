package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mitetra.android.video_downloader.utils.MediaScanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the TopBuzz page line by line: og:title into the loader's title and the og:video:url
 * content (as FacebookPageFetchTask does) as the media to save under VideoSaver/TopBuzz/.
 */
@SuppressLint("StaticFieldLeak")
class PageLoadTask extends AsyncTask<String, Void, String> {
    final VideoPageLoader owner;

    PageLoadTask(VideoPageLoader loader, PageTaskMarker marker) {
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
                    owner.title = title.substring(VideoPageLoader.indexOfNth(title, "\"", 1) + 1, VideoPageLoader.indexOfNth(title, "\"", 2));
                }
                if (line.contains("og:video:url")) {
                    String value = line.substring(line.indexOf("og:video:url"));
                    return value.substring(VideoPageLoader.indexOfNth(value, "\"", 1) + 1, VideoPageLoader.indexOfNth(value, "\"", 2)).replace("amp;", "");
                }
            }
        } catch (IOException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String videoUrl) {
        System.out.println("topbuzz video : " + owner.title + " " + videoUrl);
        if (videoUrl == null) {
            Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.path = MediaScanner.getRootPath() + "/VideoSaver/TopBuzz/";
        SavedFileListener.save(owner.context, videoUrl, "TopBuzz", "TopBuzzVideo" + System.currentTimeMillis() + ".mp4");
    }
}
