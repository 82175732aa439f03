/*
 * Pulls a status id out of a page URL and posts it as the "id" form field to a remote endpoint.
 * The JSON reply goes to a VideoIdResponseListener built with this fetcher. fetchVideoId never
 * sets videoId itself.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

public class TwitterVideoFetcher {
    String videoId;
    Context context;
    private String pageUrl;

    public TwitterVideoFetcher(Context context, String pageUrl) {
        this.context = context;
        this.pageUrl = pageUrl;
    }

    public void fetchVideoId() {
        // pageUrl must contain "status". The id runs from after the first slash past it up to any
        // "?": .../status/123?s=20 gives 123, and .../status/123 gives 123.
        AndroidNetworking.post("https://downloads.example/v2/index.php")
                .addBodyParameter("id", pageUrl.contains("?") ?
                        pageUrl.substring(pageUrl.indexOf("status"))
                                .substring(pageUrl.substring(pageUrl.indexOf("status")).indexOf("/") + 1, pageUrl.substring(pageUrl.indexOf("status")).indexOf("?")) :
                        pageUrl.substring(pageUrl.indexOf("status"))
                                .substring(pageUrl.substring(pageUrl.indexOf("status")).indexOf("/") + 1))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new VideoIdResponseListener(this));
    }

    // Index of the (nth + 1)-th occurrence of value in str, or -1 if there is none.
    static int indexOfNth(String str, String value, int nth) {
        int offset = -1;
        while (true) {
            offset = str.indexOf(value, offset + 1);
            // An nth of 0 returns the first match, so indexOfNth("a\"b\"", "\"", 1) returns 3.
            if (nth <= 0 || offset == -1) {
                return offset;
            }
            nth--;
        }
    }
}
