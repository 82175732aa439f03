/*
 * Fetches the pasted page off the main thread with Jsoup, then on the main thread reads the
 * og:video:url meta tag into the owner's mediaUrl. A non-empty URL switches the screen to progress
 * mode, picks an .mp4 or .jpg file name from the URL, and hands the download to PRDownloader with
 * the Roposo listener classes, each built with this task. An empty URL shows a toast and stops
 * there.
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
class RoposoUrlTask extends AsyncTask<String, Integer, Object>
{
    final RoposoDownloader owner;
    /**
     * Stays null when the fetch throws, and that null is what onPostExecute receives.
     */
    Document document;


    RoposoUrlTask(RoposoDownloader downloader)
    {
        owner = downloader;
    }

    //Fetching the page to read its meta tags
    @Override
    protected Object doInBackground(String... url)
    {

        try
        {
            // Only url[0] is read; fetchRoposoMedia passes exactly one link.
            document = Jsoup.connect(url[0]).get();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.d("ContentValues", "doInBackground: Error");
        }
        return document;
    }

    @Override
    protected void onPostExecute(Object s)
    {

        Document doc= (Document)s;
        Element content;
        try {
            // With no page or no og:video:url tag, the chain throws and the catch leaves mediaUrl
            // as it was, empty for a fresh downloader.
            content = doc.select("meta[property=\"og:video:url\"]").first();
            owner.mediaUrl=content.attr("content");
            System.out.println("onPostExecute: " + owner.mediaUrl);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(!(owner.mediaUrl.equals("")))
            {
                owner.urlInput.setText("");
                owner.progressBar.bringToFront();
                owner.progressBar.setVisibility(View.VISIBLE);

                owner.actionButton.setVisibility(View.INVISIBLE);
                owner.statusText.setVisibility(View.VISIBLE);

                // The name follows the URL: one containing .mp4 becomes RoposoVideo<millis>.mp4,
                // anything else RoposoImage<millis>.jpg.
                if (owner.mediaUrl.contains(".mp4"))
                {
                    owner.fileName = "RoposoVideo" + System.currentTimeMillis() + ".mp4";
                }
                else {
                    owner.fileName = "RoposoImage" + System.currentTimeMillis() + ".jpg";
                }

            }
            else
            {
                // Toast needs a looper on the calling thread; prepare runs only when there is none
                // yet.
                if (Looper.myLooper() == null)
                {
                    Looper.prepare();
                }
                Toast.makeText(owner.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            //Using PRDownloader library to verify successful download and other task such as pause and resume
                PRDownloader.download(owner.mediaUrl, Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/VideoSaver/Roposo/", owner.fileName)
                        .build()
                        .setOnStartOrResumeListener(new RoposoStartListener(this))
                        .setOnPauseListener(new RoposoPauseListener(this))
                        .setOnCancelListener(new RoposoCancelListener(this))
                        .setOnProgressListener(new RoposoProgressListener(this))
                        .start(new RoposoDownloadListener(this));


        }
        catch (Exception e)
        {}
    }
}
