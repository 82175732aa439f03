package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs with a DailyMotion video id: names the file <id>.mp4 and takes the first url of the chosen
 * quality (the loader's videoLink, e.g. "720") from the video's player metadata.
 */
@SuppressLint("StaticFieldLeak")
class FileNameTask extends AsyncTask<String, Void, String> {
    final VideoNameLoader owner;

    FileNameTask(VideoNameLoader loader, VideoTaskMarker marker) {
        owner = loader;
    }

    @Override
    protected String doInBackground(String... ids) {
        owner.sourceName = ids[0] + ".mp4";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://www.dailymotion.com/player/metadata/video/" + ids[0]).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            return new JSONObject(body.toString()).getJSONObject("qualities").getJSONArray(owner.videoLink).getJSONObject(0).getString("url");
        } catch (IOException | JSONException e) {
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
        SavedFileListener.save(owner.context, videoUrl, "DailyMotion", owner.sourceName);
    }
}
