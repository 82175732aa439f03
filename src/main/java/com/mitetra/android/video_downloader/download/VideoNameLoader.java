/*
 * Holds a context, a video link and a page URL, and passes an id cut from the page URL to a
 * background task.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Context;
import android.os.AsyncTask;

public class VideoNameLoader {
    String sourceName;
    String videoLink;
    Context context;

    private String pageUrl;

    public void resolveFileName() {
        AsyncTask task = new FileNameTask(this, null);
        // the video id is the last path segment after "video/", without the query string
        if (pageUrl.contains("?")) {
            task.execute(new String[]{pageUrl.substring(pageUrl.indexOf("video/") + 1, pageUrl.indexOf("?")).substring(pageUrl.substring(pageUrl.indexOf("video/") + 1, pageUrl.indexOf("?")).lastIndexOf("/") + 1)});
        } else {
            task.execute(new String[]{pageUrl.substring(pageUrl.indexOf("video/") + 1).substring(pageUrl.substring(pageUrl.indexOf("video/") + 1).lastIndexOf("/") + 1)});
        }
    }

    public VideoNameLoader(Context context, String videoLink, String pageUrl, int tiktok) {
        this.context = context;
        this.videoLink = videoLink;
        this.pageUrl = pageUrl;
    }
}
