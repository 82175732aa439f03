/*
 * Runs the full download path for each screen the home screen opens, once per row. The row sets
 * how the link arrives: as EXTRA_TEXT on the starting intent, on the clipboard before the screen
 * is built, or typed into the field afterwards; in each case the field must then hold the link.
 * The first tap is made to fail by deleting the published file once the page fetch completes,
 * after which the button must show again and the progress bar hide. The second tap, after
 * republishing, must save one file with the served bytes, have it scanned, reach 100 percent, open
 * the gallery with the row's type extra and finish the screen.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitetra.android.video_downloader.Activities.ChingariActivity;
import com.mitetra.android.video_downloader.Activities.Facebook;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.Activities.Instagram;
import com.mitetra.android.video_downloader.Activities.JoshVideoActivity;
import com.mitetra.android.video_downloader.Activities.MitronActivity;
import com.mitetra.android.video_downloader.Activities.MojVideoActivity;
import com.mitetra.android.video_downloader.Activities.RoposoVideoActivity;
import com.mitetra.android.video_downloader.Activities.SharechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The download job of each screen that the home screen opens: a link arrives (shared, on the
 * clipboard or typed), Download, the progress shows, the served bytes are saved under
 * Download/VideoSaver/<Platform>/ and scanned, the gallery opens on the platform's tab and the
 * screen finishes. A download that fails first leaves Download ready to be tapped again.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlatformDownloadTest {
    /**
     * The three ways a link reaches a screen, compared by value in the test.
     */
    static final String SHARED = "shared", CLIPBOARD = "clipboard", TYPED = "typed";

    /**
     * Columns: label, screen, arrival, link, published media, saved-name prefix, input and button
     * ids, folder under Download/VideoSaver, and the expected gallery "type" extra.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> platforms() {
        // Several screens share id names such as input_URL and btn_downloadMojVideo; each is
        // looked up in that activity's own views.
        return Arrays.asList(new Object[][]{
                {"Instagram video", Instagram.class, SHARED, "https://www.instagram.com/p/in1/?utm_medium=copy_link", "in1.mp4", "InstaVideo", R.id.input_InstaURL, R.id.btn_downloadInstaVideo, "Instagram", "insta"},
                {"Instagram image", Instagram.class, CLIPBOARD, "https://www.instagram.com/p/in2/", "in2.jpg", "InstaVideo", R.id.input_InstaURL, R.id.btn_downloadInstaVideo, "Instagram", "insta"},
                {"Facebook", Facebook.class, TYPED, "https://www.facebook.com/watch/?v=fb1", "fb1.mp4", "fbVideo", R.id.input_FbURL, R.id.btn_downloadFbVideo, "Facebook", "fb"},
                {"Moj", MojVideoActivity.class, SHARED, "https://mojapp.in/share/video/mo1", "mo1.mp4", "MojVideo", R.id.input_MojURL, R.id.btn_downloadMojVideo, "Moj", "moj"},
                {"ShareChat", SharechatActivity.class, CLIPBOARD, "https://sharechat.com/video/sc1", "sc1.mp4", "SharechatVideo", R.id.input_SharechatURL, R.id.btn_downloadMojVideo, "Sharechat", "sharechat"},
                {"Chingari", ChingariActivity.class, CLIPBOARD, "https://chingari.io/share/post?id=ch1", "ch1.mp4", "ChingariVideo", R.id.input_URL, R.id.btn_downloadMojVideo, "Chingari", "chingari"},
                {"Mitron", MitronActivity.class, CLIPBOARD, "https://www.mitron.tv/?id=mi1", "mi1.mp4", "MitronVideo", R.id.input_URL, R.id.btn_downloadMojVideo, "Mitron", "mitron"},
                {"Josh", JoshVideoActivity.class, SHARED, "https://share.myjosh.in/video/jo1", "jo1.mp4", "JoshVideo", R.id.input_URL, R.id.btn_downloadJoshVideo, "Josh", "josh"},
                {"Roposo", RoposoVideoActivity.class, TYPED, "https://www.roposo.com/story/ro1", "ro1.mp4", "RoposoVideo", R.id.input_URL, R.id.btn_downloadVideo, "Roposo", "roposo"},
        });
    }

    private final Class<? extends Activity> screen;
    private final String arrival, link, media, savedAs, folder, galleryType;
    private final int input, button;

    public PlatformDownloadTest(String name, Class<? extends Activity> screen, String arrival, String link, String media, String savedAs,
                                int input, int button, String folder, String galleryType) {
        this.screen = screen;
        this.arrival = arrival;
        this.link = link;
        this.media = media;
        this.savedAs = savedAs;
        this.input = input;
        this.button = button;
        this.folder = folder;
        this.galleryType = galleryType;
    }

    @Test
    public void savesTheMediaAndOpensTheGallery() throws Exception {
        Platforms platforms = new Platforms();
        platforms.publish(media);
        // The intent is built for every arrival, but only the shared case adds the link to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (arrival.equals(SHARED)) {
            intent.putExtra(Intent.EXTRA_TEXT, link);
        } else if (arrival.equals(CLIPBOARD)) {
            ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        }
        // The clipboard is set before setup so the screen can read it while opening, and typing
        // comes after, once the field exists.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        EditText field = activity.findViewById(input);
        if (arrival.equals(TYPED)) {
            field.setText(link);
        }
        // Whichever way it arrives, the field must hold exactly the link.
        assertEquals(link, field.getText().toString());

        // the media goes away once its page is read, so the download fails
        ThreadPoolExecutor fetches = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The executor's completed count before the tap; once it rises, a background task has
        // finished. Polling sleeps without idling the main looper, so any result that task posted
        // back waits until after the file is deleted.
        long fetched = fetches.getCompletedTaskCount();
        activity.findViewById(button).performClick();
        while (fetches.getCompletedTaskCount() == fetched) {
            Thread.sleep(10);
        }
        new File(platforms.media, media).delete();
        Platforms.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error while download video", ShadowToast.getTextOfLatestToast());
        // After the failure the button is back and the progress bar hidden, so the same screen can
        // try again.
        assertEquals(View.VISIBLE, activity.findViewById(button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Republishing writes new random bytes, so the byte comparison below proves the file came
        // from the second download.
        byte[] served = platforms.publish(media);
        field.setText(link);
        activity.findViewById(button).performClick();
        // peek leaves the intent in the queue, so it can be taken and read below.
        Platforms.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(galleryType, gallery.getStringExtra("type"));
        assertTrue(activity.isFinishing());
        // The progress bar and its label must both read 100 once the gallery opens.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertEquals("Downloading.. 100%", ((TextView) activity.findViewById(R.id.tv_downloading)).getText().toString());
        File[] saved = Platforms.savedFolder(folder).listFiles();
        assertEquals(1, saved.length);
        // Expected name: prefix, digits, then the media's extension from its first dot. For
        // "in2.jpg" with prefix InstaVideo the regex is InstaVideo\d+\.jpg.
        assertTrue(saved[0].getName(), saved[0].getName().matches(savedAs + "\\d+\\" + media.substring(media.indexOf('.'))));
        assertArrayEquals(served, Files.readAllBytes(saved[0].toPath()));
        // The saved file only has to be among the scanned paths, not the first of them.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().stream().anyMatch(path -> new File(path).equals(saved[0])));
    }
}
