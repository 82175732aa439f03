package com.mitetra.android.video_downloader.download;

import android.content.Context;

/**
 * Holds only a context and a URL. MediaUrlFetchTask gets this object and reads its fields.
 */
public class MediaUrlDownloader {
    private String url;

    Context context;
    String fileName;

    public MediaUrlDownloader(Context context, String videoUrl) {
        this.context = context;
        url = videoUrl;
    }

    // index of occurrence number nth (counted from 0) of value in str, or -1 if there is none
    static int indexOfNth(String str, String value, int nth) {
        int offset = -1;
        while (true) {
            // Each search starts one past the last hit, so overlapping matches count. For example,
            // "aaa" searched for "aa" finds 0, then 1.
            offset = str.indexOf(value, offset + 1);
            if (nth <= 0 || offset == -1) {
                return offset;
            }
            nth--;
        }
    }

    public void startDownload() {
        new MediaUrlFetchTask(this, null).execute(new String[]{url});
    }
}
