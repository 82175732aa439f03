package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * The fetch of the screens without progress views (Tiktok, Vimeo, TopBuzz): reads the page line by
 * line for its og:title and the media URL after the screen's key, then saves that media or says the
 * link has none. DailyMotion's FileNameTask reads the player metadata JSON instead of page lines.
 */
@SuppressLint("StaticFieldLeak")
abstract class PageMediaTask extends AsyncTask<String, Void, String> {
    final Context context;
    private final String key;
    String title;

    PageMediaTask(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /** Saves the media found at videoUrl. */
    abstract void save(String videoUrl);

    @Override
    protected String doInBackground(String... urls) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(urls[0]).openConnection().getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("og:title")) {
                    title = quoted(line, "og:title");
                }
                if (line.contains(key)) {
                    return quoted(line, key);
                }
            }
        } catch (IOException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The text between the 2nd and 3rd quote after key, "amp;" removed: video_url":"X" and
     * og:video:url" content="X" both give X.
     */
    static String quoted(String line, String key) {
        String value = line.substring(line.indexOf(key));
        return value.substring(VideoPageLoader.indexOfNth(value, "\"", 1) + 1, VideoPageLoader.indexOfNth(value, "\"", 2)).replace("amp;", "");
    }

    @Override
    protected void onPostExecute(String videoUrl) {
        System.out.println("media of " + title + " : " + videoUrl);
        if (videoUrl == null) {
            Toast.makeText(context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        save(videoUrl);
    }
}
