/*
 * Keeps a context and a page URL and starts a background task on that URL after upgrading its
 * scheme.
 */
package com.mitetra.android.video_downloader.download;

import android.content.Context;

public class InstagramLinkLoader {
    String title;
    Context context;
    private String url;

    public InstagramLinkLoader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    // n counts from zero: n = 0 gives the first occurrence, n = 1 the second
    static int indexOfNth(String s, String ch, int n) {
        int index = -1;
        while (true) {
            index = s.indexOf(ch, index + 1);
            if (n-- <= 0 || index == -1) return index;
        }
    }

    public void start() {
        new HttpsUrlTask(this, null)
                .execute(new String[]{url.contains("https") ? url : url.replace("http", "https")});
    }


}
