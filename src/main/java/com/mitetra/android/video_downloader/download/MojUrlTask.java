/*
 * Reads the page line by line on a background thread after putting "web" in place of "share" in
 * the link, and takes the quoted value after og:video:secure_url from the first line that has it.
 * That URL goes to onPostExecute on the main thread. So does the marker "No URL" when nothing was
 * found or reading failed. There a real URL switches the screen to progress mode, names the file
 * by whether it contains "jpg", and starts a PRDownloader job with the Moj listener classes, while
 * the marker only shows a toast.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("StaticFieldLeak")
class MojUrlTask extends AsyncTask<String, Integer, String>
{
    final MojDownloader holder;

    MojUrlTask(MojDownloader downloader)
    {
        holder = downloader;
    }

    //Reading the page to extract out the video url and its title
    @Override
    protected String doInBackground(String... url)
    {
        String buffer;
        try
        {
            // replace changes every "share" in the link, not only the first.
            URL obj = new URL(url[0].replace("share","web"));
            HttpURLConnection hc = (HttpURLConnection) obj.openConnection();
            hc.connect();
            InputStream is = hc.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            // Each line is checked on its own, so a tag whose name and value sit on different
            // lines is not matched.
            while ((buffer = reader.readLine()) != null)
            {
                System.out.println("Line : " + buffer );
                if(buffer.contains("og:title"))
                {
                    // A title line without a quoted content value leaves the title out, not the media.
                    try {
                     holder.fileName = buffer.substring(buffer.indexOf("og:title"));

                     holder.fileName = buffer.substring(buffer.indexOf("content"));

                     // The title is the text between the first and second quote after "content",
                     // e.g. content="My clip" gives My clip; a missing quote makes substring
                     // throw, and the catch below keeps the loop going.
                     holder.fileName = holder.fileName.substring(MojDownloader.indexOfNth(holder.fileName, "\"", 0) + 1, MojDownloader.indexOfNth(holder.fileName, "\"", 1));
                    Log.e("Hello", holder.fileName);
                    }
                    catch (StringIndexOutOfBoundsException e)
                    {
                    }
                }
                System.out.println("reader : " + buffer);
                if(buffer.contains("og:video:secure_url"))
                {
                    System.out.println("entered jpg");
                    //Here i'm extracting out the part of url which i actually need
                    String output = buffer.substring(buffer.indexOf("og:video:secure_url"));

                    // Quotes are counted from the tag name, so quote 0 closes the property value
                    // and the URL lies between quotes 1 and 2, as in og:video:secure_url"
                    // content="URL".
                    output = output.substring(MojDownloader.indexOfNth(output, "\"", 1) + 1, MojDownloader.indexOfNth(output, "\"", 2));
                    if (output.contains("amp;")) {
                        // Removing "amp;" turns the HTML-escaped "&amp;" in query strings back
                        // into "&".
                        output = output.replace("amp;", "");
                    }
                    // Only a URL with no "https" anywhere is rewritten, and replace then changes
                    // every "http" in it.
                    if(!(output.contains("https")))
                    {
                        output = output.replace("http", "https");
                    }
                    Log.e("Hello1", output);//just to check if path is fine
                    // Returning stops at the first matching line; later lines are not read.
                    return output; //returning extracted url
                }
                else{
                    System.out.println("buffer: No URL");
                }
            }
        }
        catch (IOException | StringIndexOutOfBoundsException e)
        {
        }
        // A page without the tag, an IO error and a substring failure all end with this same
        // marker.
        return "No URL";
    }

    @Override
    protected void onPostExecute(String s)
    {
        String videoUrl = s;
        super.onPostExecute(s);
        System.out.println("videoUrl : " + videoUrl);

        // The input is cleared whether or not a URL was found.
        holder.urlInput.setText("");
        // The marker from doInBackground is the only sign of failure; any other string is used as
        // the media URL.
        if (!(videoUrl.contains("No URL"))) {
            //Using PRDownloader library to verify successful download and other task such as pause and resume

            holder.progressBar.bringToFront();
            holder.progressBar.setVisibility(View.VISIBLE);

            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);


            // A URL containing "jpg" is saved as MojVideo<millis>.jpg and any other as
            // MojVideo<millis>.mp4, replacing the title read earlier.
            if(videoUrl.contains("jpg"))
            {
                holder.fileName = "MojVideo" +  System.currentTimeMillis() + ".jpg";

            }
            else {
                holder.fileName = "MojVideo" + System.currentTimeMillis() + ".mp4";
            }
            System.out.println("onPostExecute : " +   Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS+"/VideoSaver/Moj/" + "   " + holder.fileName);


            PRDownloader.download(videoUrl, Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS+"/VideoSaver/Moj/", holder.fileName)
                        .build()
                        .setOnStartOrResumeListener(new MojDownloadResumeListener(this))
                        .setOnPauseListener(new MojDownloadPauseListener(this))
                        .setOnCancelListener(new MojDownloadCancelListener(this))
                        .setOnProgressListener(new MojDownloadProgressListener(this))
                        .start(new MojDownloadCompleteListener(this));




        }
        else {

            // Toast needs a looper on the calling thread; prepare runs only when there is none
            // yet.
            if (Looper.myLooper() == null)
            {
                Looper.prepare();
            }
            Toast.makeText(holder.context, "Wrong Video URL or Private Video Can't be downloaded", Toast.LENGTH_SHORT).show();

        }
    }
}
