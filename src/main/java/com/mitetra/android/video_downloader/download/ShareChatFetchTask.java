/*
 * Loads and parses a ShareChat page with Jsoup off the UI thread. On the UI thread it then reads
 * the media link from the page's Open Graph meta tags and starts a PRDownloader download into
 * Download/VideoSaver/Sharechat. The parsed page passes from doInBackground to onPostExecute as
 * the task result. The link and file name are stored on the owner for the listeners.
 */
package com.mitetra.android.video_downloader.download;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.downloader.PRDownloader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@SuppressLint("StaticFieldLeak")
class ShareChatFetchTask extends AsyncTask {
    final ShareChatDownloader owner;
    /**
     * Stays null when the fetch throws, and that null is the result onPostExecute receives.
     */
    Document document;

    ShareChatFetchTask(ShareChatDownloader downloader, ShareChatTaskMarker marker) {
        owner = downloader;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        String[] urls = (String[]) params;
        try {

            document = Jsoup.connect(urls[0]).get();

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ContentValues", "doInBackground: Error");
        }
        return document;
    }

    @Override
    protected void onPostExecute(Object o) {
        // A null page makes the select below throw, so the catch runs and sets an empty link.
        Element document = (Document) o;
        // prefer the video meta tag, fall back to the preview image
        try {
            // first() gives null when no tag matches, so attr throws and the og:image tag is tried
            // instead.
            owner.videoUrl = document.select("meta[property=\"og:video:secure_url\"]").first().attr("content");
            System.out.println("onPostExecute: " + owner.videoUrl);
        } catch (Exception e) {
            // Used when the video tag is missing or its lookup throws. An image URL has no ".mp4",
            // so it gets a .jpg name below.
            // Elements.attr gives "" when the page has no og:image either.
            owner.videoUrl = document == null ? "" : document.select("meta[property=\"og:image\"]").attr("content");
            e.printStackTrace();

        }
        try {
            // An empty link shows a message and returns before any widget change or download.
            if (!owner.videoUrl.equals("")) {
                owner.editText.setText("");
                owner.progressBar.bringToFront();
                owner.progressBar.setVisibility(View.VISIBLE);
                owner.button.setVisibility(View.INVISIBLE);
                owner.statusText.setVisibility(View.VISIBLE);
                // ".mp4" anywhere in the link gives a video name, anything else a .jpg name. The
                // millisecond suffix keeps names from later downloads distinct.
                if (owner.videoUrl.contains(".mp4")) {
                    owner.fileName = "SharechatVideo" + System.currentTimeMillis() + ".mp4";
                } else {
                    owner.fileName = "SharechatVideo" + System.currentTimeMillis() + ".jpg";
                }
            } else {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // The folder matches the one the complete listener passes to the media scanner. Each
            // listener receives this task to reach the owner's fields.
            PRDownloader.download(owner.videoUrl, Environment.getExternalStorageDirectory()
                    + "/"
                    + Environment.DIRECTORY_DOWNLOADS
                    + "/VideoSaver/Sharechat/", owner.fileName)
                    .build()
                    .setOnStartOrResumeListener(new ShareChatStartListener(this))
                    .setOnPauseListener(new ShareChatPauseListener(this))
                    .setOnCancelListener(new ShareChatCancelListener(this))
                    .setOnProgressListener(new ShareChatProgressListener(this))
                    .start(new ShareChatDownloadListener(this));
        } catch (Exception e) {
        }

    }

}
