/*
 * On each timer tick, logs a line and starts a new StatusDownloadTask with an empty argument
 * array; the service passed to the constructor is not kept.
 */
package com.mitetra.android.video_downloader.Whatsapp_Status;

import com.mitetra.android.video_downloader.utils.StatusDownloadTask;

import java.util.TimerTask;

class StatusTimerTask extends TimerTask {
    StatusTimerTask(BackgroundService backgroundService) {
    }

    public void run() {
        System.out.println("timertask started");
        new StatusDownloadTask().execute(new String[0]);
    }
}
