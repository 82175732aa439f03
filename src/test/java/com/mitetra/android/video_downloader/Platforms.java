package com.mitetra.android.video_downloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import platforms.PlatformServer;

/** Test helper: the platforms' stand-in server on a fresh media folder, and waiting as a user does. */
class Platforms {
    final File media;

    Platforms() throws Exception {
        media = Files.createTempDirectory("media").toFile();
        PlatformServer.serve(media);
    }

    /** Puts a media file of random bytes on the server and returns its bytes. */
    byte[] publish(String fileName) throws Exception {
        byte[] bytes = new byte[40000 + new Random().nextInt(20000)];
        new Random().nextBytes(bytes);
        Files.write(new File(media, fileName).toPath(), bytes);
        return bytes;
    }

    static File savedFolder(String platform) {
        return new File(Environment.getExternalStorageDirectory(), "Download/VideoSaver/" + platform);
    }

    /** Idles the main looper, as the phone runs it, until done holds (20 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
