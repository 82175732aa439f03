/*
 * Rebuilds a Mitron video page URL from the input link, fetches that page off the main thread, and
 * starts a PRDownloader download wired to the Mitron listeners. doInBackground builds the URL and
 * loads the HTML with Jsoup. onPostExecute, run on the main thread afterwards, reads the media URL
 * from the embedded JSON, updates the MitronDownloader views and picks fileName. A failed fetch or
 * parse leaves mediaUrl empty and shows a toast in place of a download.
 */
package com.mitetra.android.video_downloader.download;

import static android.content.ContentValues.TAG;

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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("StaticFieldLeak")
class MitronFetchTask extends AsyncTask<String, Void, Object> {
    final MitronDownloader owner;
    Document page;

    MitronFetchTask(MitronDownloader mitronDownloader, MitronNullMarker mitronNullMarker) {
        owner = mitronDownloader;
    }

    @Override
    protected Object doInBackground(String... videoWebPageUrl) {
        String url = videoWebPageUrl[0];
        try {
            // Keeps everything after the first "=": "...?id=abc12" gives "abc12". With no "=",
            // indexOf returns -1, so the whole URL is kept.
            String match = url.substring(url.indexOf("=") + 1, url.length());
            // The fetched page is a fixed base URL followed by that suffix, and it is written back
            // into the argument array.
            videoWebPageUrl[0] = "https://web.mitron.tv/video/" + match;
            page = Jsoup.connect(videoWebPageUrl[0]).get();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "doInBackground: Error");
        }
        // On any exception page stays null, which onPostExecute handles through its
        // NullPointerException catch.
        return page;
    }

    @Override
    protected void onPostExecute(Object o) {
        Element doc = (Document) o;
        try {
            // A null page, or a page without the __NEXT_DATA__ script, throws NullPointerException
            // here and ends with mediaUrl set to empty.
            owner.mediaUrl = doc.select("script[id=\"__NEXT_DATA__\"]").first().data();
            if (!owner.mediaUrl.equals("")) {
                JSONObject videoObjectInitial = new JSONObject(owner.mediaUrl);
                // Follows props.pageProps.video.videoUrl. A missing key throws JSONException and
                // is handled the same way.
                videoObjectInitial = videoObjectInitial.getJSONObject("props");
                JSONObject videoObjectInitialPage = videoObjectInitial.getJSONObject("pageProps");
                JSONObject videoObject = videoObjectInitialPage.getJSONObject("video");
                String videoUrl = videoObject.getString("videoUrl");
                System.out.println("VideoUrl : " + videoUrl);
                owner.mediaUrl = videoUrl;
            }
            System.out.println("onPostExecute: " + owner.mediaUrl);
        } catch (NullPointerException | JSONException e) {
            owner.mediaUrl = "";
            e.printStackTrace();

        }

        try {
            if (!owner.mediaUrl.equals("")) {
                owner.urlInput.setText("");
                owner.progressBar.bringToFront();
                owner.progressBar.setVisibility(View.VISIBLE);
                owner.actionButton.setVisibility(View.INVISIBLE);
                owner.statusText.setVisibility(View.VISIBLE);

                // If currentTimeMillis returns 1234, a URL containing ".mp4" gives
                // MitronVideo1234.mp4 and any other URL gives MitronImage1234.jpg.
                if (owner.mediaUrl.contains(".mp4")) {
                    owner.fileName = "MitronVideo" + System.currentTimeMillis() + ".mp4";
                } else {
                    owner.fileName = "MitronImage" + System.currentTimeMillis() + ".jpg";
                }
            } else {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
                return;

            }

            // This target folder and fileName must agree with the path
            // MitronDownloadCompleteListener builds for its scan.
            PRDownloader.download(owner.mediaUrl, Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "VideoSaver" + "/" + "Mitron" + "/", owner.fileName)
                    .build().setOnStartOrResumeListener(new MitronDownloadResumeListener(this))
                    .setOnPauseListener(new MitronDownloadPauseListener(this))
                    .setOnCancelListener(new MitronDownloadCancelListener(this))
                    .setOnProgressListener(new MitronDownloadProgressListener(this))
                    .start(new MitronDownloadCompleteListener(this));
        } catch (Exception e) {
        }

    }
}
