/*
 * Fetches a Facebook page off the UI thread and pulls the video link out of its og:video:url meta
 * tag. Back on the UI thread it starts a PRDownloader download whose listeners update the owner's
 * widgets. doInBackground returns either the link or the marker string "No URL", and onPostExecute
 * branches on that marker. The owner's title may first be set from og:title while parsing. In the
 * success branch it is then replaced by a generated file name, which the download listener later
 * uses to find the file.
 */
package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.downloader.PRDownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("StaticFieldLeak")
class FacebookPageFetchTask extends AsyncTask {
    /**
     * The downloader whose widgets and title fields this task and every listener it creates share.
     */
    final FacebookDownloader owner;

    FacebookPageFetchTask(FacebookDownloader downloader, FacebookTaskMarker marker) {
        owner = downloader;
    }

    @Override
    protected Object doInBackground(
            Object[] params) {
        String link;
        String line = null;
        // The array comes from FacebookDownloader.start, so the cast holds and urls[0] is the page
        // URL.
        String[] urls = (String[]) params;

        try {
            URL url = new URL(urls[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            InputStream stream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            int i = 0;
            // read the page up to the line holding the og:video:url meta tag
            while (true) {
                String data = reader.readLine();
                if (data == null) {
                    return "No URL";
                }
                line = data;
                System.out.println("Line " + (i++) + ": " + line);
                if (line.contains("og:video:url")) {
                    break;
                }
            }
            // Drops everything before the tag, so quote positions below count from the property
            // name and the og:title check only sees text after it on the same line.
            String tag = line.substring(line.indexOf("og:video:url"));
            if (tag.contains("og:title")) {
                owner.title = tag.substring(tag.indexOf("og:title"));
                // Keeps the text between quotes 1 and 2 after og:title, which is its content
                // value. If the closing quote is missing, indexOfNth gives -1, substring throws,
                // and the catch turns this into "No URL".
                owner.title = owner.title.substring(FacebookDownloader.indexOfNth(owner.title, "\"", 1) + 1, FacebookDownloader.indexOfNth(owner.title, "\"", 2));
            }
            // With tag = og:video:url" content="X", quote 0 closes the property and quotes 1 and 2
            // bound X.
            String s = tag.substring(FacebookDownloader.indexOfNth(tag, "\"", 1) + 1, FacebookDownloader.indexOfNth(tag, "\"", 2));
            // HTML escapes & as &amp;. Removing "amp;" turns "a=1&amp;b=2" back into "a=1&b=2".
            if (s.contains("amp;")) {
                link = s.replace("amp;", "");
            } else {
                link = s;
            }
            if (!link.contains("https")) {
                link = link.replace("http", "https");
            }
            return link;
        } catch (IOException | StringIndexOutOfBoundsException e) {
        }
        // Reached only after a caught I/O error or bad quote position, because the loop otherwise
        // returns or breaks to the return of link.
        return "No URL";
    }

    @Override
    protected void onPostExecute(Object o) {
        File folder = null;
        String s = (String) o;
        System.out.println("fb link : " + s);
        // Any result containing the marker takes the error branch; everything else is treated as a
        // media link.
        if (!s.contains("No URL")) {

            File direct = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS);
            if (!direct.exists()) {
                direct.mkdirs();
            } else {
                folder = new File(direct.getPath() + File.separator + "Facebook Videos");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
            // Progress replaces the button until a download listener's complete or error callback
            // restores it.
            owner.progressBar.bringToFront();
            owner.progressBar.setVisibility(View.VISIBLE);
            owner.button.setVisibility(View.INVISIBLE);
            owner.textView.setVisibility(View.VISIBLE);
            // The extension is chosen from the link: ".mp4" anywhere gives a video name, anything
            // else gives a .jpg name. The name is "fbVideo" followed by the current milliseconds,
            // so names from later downloads differ.
            if (s.contains(".mp4")) {
                owner.title = "fbVideo" + System.currentTimeMillis() + ".mp4";
            } else {
                owner.title = "fbVideo" + System.currentTimeMillis() + ".jpg";
            }
            // Saves under Download/VideoSaver/Facebook on external storage with the name just
            // chosen. Each listener receives this task so it can reach the owner's widgets.
            PRDownloader.download(s, Environment.getExternalStorageDirectory()
                    + "/"
                    + Environment.DIRECTORY_DOWNLOADS
                    + "/VideoSaver/Facebook/", owner.title)
                    .build()
                    .setOnStartOrResumeListener(new FacebookStartListener(this))
                    .setOnPauseListener(new FacebookPauseListener(this))
                    .setOnCancelListener(new FacebookCancelListener(this))
                    .setOnProgressListener(new FacebookProgressListener(this))
                    .start(new FacebookDownloadListener(this));


        } else {
            Toast.makeText(owner.context, "Wrong Video URL or Check Internet Connection", Toast.LENGTH_SHORT).show();
            try {
                Looper.prepare();
                Looper.loop();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask calls this instead of onPostExecute when the task is cancelled, so no download
        // starts in that case.
        Toast.makeText(owner.context, "Video Can't be downloaded! Try Again", Toast.LENGTH_SHORT).show();
    }
}
