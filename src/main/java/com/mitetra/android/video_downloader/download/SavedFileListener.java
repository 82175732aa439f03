package com.mitetra.android.video_downloader.download;

import android.content.Context;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.mitetra.android.video_downloader.utils.MediaScanner;

/**
 * Finishes a download of the screens without progress views (Tiktok, Twitter, Vimeo, DailyMotion,
 * TopBuzz): a toast, and on completion the saved file goes to the media scanner.
 */
class SavedFileListener implements OnDownloadListener {
    final Context context;
    final String path;

    SavedFileListener(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * Saves url as Download/VideoSaver/<platform>/<fileName>.
     */
    static void save(Context context, String url, String platform, String fileName) {
        String folder = MediaScanner.getRootPath() + "/VideoSaver/" + platform + "/";
        System.out.println("saving " + url + " to " + folder + fileName);
        PRDownloader.download(url, folder, fileName).build().start(new SavedFileListener(context, folder + fileName));
    }

    @Override
    public void onDownloadComplete() {
        Toast.makeText(this.context, "Download completed", Toast.LENGTH_SHORT).show();
        MediaScanner.scanFile(this.context, this.path);
    }

    @Override
    public void onError(Error error) {
        Toast.makeText(this.context, "Error while download video", Toast.LENGTH_SHORT).show();
    }
}
