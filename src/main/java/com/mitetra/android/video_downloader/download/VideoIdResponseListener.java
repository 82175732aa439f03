package com.mitetra.android.video_downloader.download;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the download backend's answer for a tweet, {"id": "<status id>", "url": "<media url>"},
 * and saves the media as <id>.mp4 under VideoSaver/Twitter/.
 */
class VideoIdResponseListener implements JSONObjectRequestListener {
    final TwitterVideoFetcher owner;

    VideoIdResponseListener(TwitterVideoFetcher fetcher) {
        owner = fetcher;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            owner.videoId = response.getString("id");
            SavedFileListener.save(owner.context, response.getString("url"), "Twitter", owner.videoId + ".mp4");
        } catch (JSONException e) {
            onError(new ANError(e));
        }
    }

    @Override
    public void onError(ANError error) {
        System.out.println("twitter error : " + error.getMessage());
        Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
    }
}
