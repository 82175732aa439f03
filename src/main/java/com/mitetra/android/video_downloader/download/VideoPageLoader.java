package com.mitetra.android.video_downloader.download;

import android.content.Context;

public class VideoPageLoader {
    String path, title;
    Context context;
    private String url;

    public VideoPageLoader(Context context, String url, long size) {
        this.context = context;
        this.url = url;
    }

    public void load() {
        // Runs PageLoadTask with the stored url as its only argument; the size given to the
        // constructor is not kept.
        new PageLoadTask(this, null).execute(new String[]{url});
    }

    // Index of the (nth + 1)-th occurrence of value in str, or -1 if there is none.
    static int indexOfNth(String str, String value, int nth) {
        int offset = -1;
        while (true) {
            // Searching from offset + 1 lets matches overlap, e.g. "aa" in "aaa" is found at 0,
            // then 1.
            offset = str.indexOf(value, offset + 1);
            if (nth <= 0 || offset == -1) {
                return offset;
            }
            nth--;
        }
    }
}
