/*
 * Runs the status copy on an AsyncTask worker thread. doInBackground ignores its params, lists the
 * .Statuses folder, creates the save folder and streams each new file across.
 */
package com.mitetra.android.video_downloader.utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies each WhatsApp status that is not saved yet into Download/VideoSaver/WhatsApp/. Hidden
 * entries (names starting with ".") are skipped.
 */
public class StatusDownloadTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... params) {
        File[] statuses = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").listFiles();
        File folder = new File(MediaScanner.getRootPath() + "/VideoSaver/WhatsApp/");
        // listFiles gives null while WhatsApp has no status folder
        if (statuses == null) {
            return null;
        }
        // The save folder is created only after statuses were found, so a missing status folder
        // leaves no empty save folder behind.
        folder.mkdirs();
        for (File status : statuses) {
            File saved = new File(folder, status.getName());
            // A copy with the same name is skipped and never overwritten, so a later run copies
            // only new statuses.
            if (status.getName().startsWith(".") || saved.exists()) {
                continue;
            }
            // try-with-resources closes both streams, and an IOException on one status is printed
            // before the loop moves on to the next.
            try (InputStream in = new FileInputStream(status); OutputStream out = new FileOutputStream(saved)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the file. For example, a 20000-byte status is
                // written in chunks of 8192, 8192 and 3616 bytes.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                System.out.println("status saved : " + saved);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
