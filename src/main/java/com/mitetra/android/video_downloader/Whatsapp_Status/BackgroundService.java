package com.mitetra.android.video_downloader.Whatsapp_Status;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Foreground service that runs a status task every 30 seconds and broadcasts a restart request
 * when destroyed.
 */
public class BackgroundService extends Service {
    private Timer timer;
    private TimerTask timerTask;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        // The channel path runs from SDK 26 (O), the first level whose foreground notifications
        // need a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID must match the one given to the builder below.
            NotificationChannel notificationChannel = new NotificationChannel("TheirSpot", "Background Service", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TheirSpot");
            builder.setOngoing(false);
            builder.setContentTitle("TheirSpot");
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            // Notification id is 2 on this path and 1 on the fallback path.
            startForeground(2, builder.build());
            return;
        }
        startForeground(1, new Notification());
    }

    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the restart broadcast, so the old schedule stops running.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // Ask the receiver to start the service again
        Intent intent = new Intent();
        intent.setAction("restartservice");
        intent.setClass(this, Restarter.class);
        sendBroadcast(intent);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The first run is after 1 s, then every 30 s. Returning START_STICKY lets the system
        // recreate the service after killing it. A repeated start replaces the running timer.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        this.timerTask = new StatusTimerTask(this);
        this.timer.schedule(this.timerTask, 1000L, 30000L);
        return START_STICKY;
    }
}
