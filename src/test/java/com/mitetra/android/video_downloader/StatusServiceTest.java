/*
 * Checks under Robolectric that the WhatsApp status service, once created and started, copies new
 * files from the .Statuses folder into the saved folder, skipping hidden files and files already
 * saved, and that destroying it has the service started again.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.mitetra.android.video_downloader.Whatsapp_Status.BackgroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;

/** The background service that saves WhatsApp statuses, as the host starts and stops it. */
@RunWith(RobolectricTestRunner.class)
public class StatusServiceTest {

    /**
     * The folders are created first because the nested .Statuses path does not exist in a fresh
     * sandbox, and a file of the same name is overwritten.
     */
    static File write(File folder, String name, byte[] bytes) throws Exception {
        folder.mkdirs();
        return Files.write(new File(folder, name).toPath(), bytes).toFile();
    }

    @Test
    public void newStatusesAreSavedAndTheServiceComesBackWhenDestroyed() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        File saved = Platforms.savedFolder("WhatsApp");
        write(statuses, "photo.jpg", new byte[]{1, 2, 3});
        write(statuses, ".nomedia", new byte[]{4});
        write(statuses, "clip.mp4", new byte[]{5, 6});
        // A clip.mp4 already saved with different bytes lets the test tell whether the service
        // overwrites it.
        write(saved, "clip.mp4", new byte[]{9});

        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create();
        // Creating the service alone must already post a foreground notification, before any start
        // command.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        service.startCommand(0, 1);
        Platforms.waitFor(() -> new File(saved, "photo.jpg").exists());
        // The extra pause gives the remaining files time to be handled, so the unchanged clip and
        // the missing .nomedia are not merely a race with the copy.
        Thread.sleep(200);

        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(saved, "photo.jpg").toPath()));
        // already saved: left as it is; hidden: skipped
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(new File(saved, "clip.mp4").toPath()));
        assertFalse(new File(saved, ".nomedia").exists());

        service.destroy();
        // Idling runs anything destroy posted to the main looper before the started services are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), restart.getComponent().getClassName());
    }
}
