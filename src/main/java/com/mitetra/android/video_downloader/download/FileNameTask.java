package com.mitetra.android.video_downloader.download;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs with a DailyMotion video id: names the file <id>.mp4 and takes the first url of the chosen
 * quality (the loader's videoLink, e.g. "720") from the video's player metadata.
 */
class FileNameTask extends PageMediaTask {
    final VideoNameLoader owner;

    FileNameTask(VideoNameLoader loader, VideoTaskMarker marker) {
        // reads the metadata JSON, not page lines, so no line key applies
        super(loader.context, null);
        owner = loader;
    }

    @Override
    protected String doInBackground(String... ids) {
        owner.sourceName = ids[0] + ".mp4";
        try (InputStream in = new URL("https://www.dailymotion.com/player/metadata/video/" + ids[0]).openConnection().getInputStream()) {
            JSONObject metadata = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return metadata.getJSONObject("qualities").getJSONArray(owner.videoLink).getJSONObject(0).getString("url");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    void save(String videoUrl) {
        SavedFileListener.save(owner.context, videoUrl, "DailyMotion", owner.sourceName);
    }
}
