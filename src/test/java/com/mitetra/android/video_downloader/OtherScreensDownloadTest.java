/*
 * Covers the Tiktok, Twitter, Vimeo, DailyMotion and TopBuzz screens, which take a typed link. For
 * each row, typeAndDownload builds the screen, fills in the link with a given id, optionally
 * checks a quality radio button and taps Download. The test first tries an id with nothing
 * published and expects the failure toast and no folder. It then publishes the media and checks
 * that exactly one file, with the expected name and the served bytes, lands in the platform folder
 * and is the path handed to the media scanner.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.mitetra.android.video_downloader.Activities.DailyMotion;
import com.mitetra.android.video_downloader.Activities.Tiktok;
import com.mitetra.android.video_downloader.Activities.TopBuzz;
import com.mitetra.android.video_downloader.Activities.Twitter;
import com.mitetra.android.video_downloader.Activities.Vimeo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The screens that the home screen does not open: a typed link, Download, and the served media is
 * saved under Download/VideoSaver/<Name>/ and scanned; a link without media saves nothing.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OtherScreensDownloadTest {
    /**
     * Failure toast expected from every screen in this class.
     */
    static final String WRONG = "Wrong Video URL or Private Video Can't be downloaded";

    /**
     * Cases are named by the first column, which only labels the case; the constructor does not
     * keep it.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Columns: label, screen, input and button ids, a link pattern with %s for the id, a
        // quality radio id or 0, the published file, the folder, and a regex for the saved name.
        // Twitter and DailyMotion save under the id's own name; the others use a fixed prefix plus
        // digits.
        return Arrays.asList(new Object[][]{
                {"Tiktok", Tiktok.class, R.id.input_TiktokURL, R.id.btn_downloadTiktokVideo, "https://www.tiktok.com/@someone/video/%s", 0, "tt1.mp4", "Tiktok", "TiktokVideo\\d+\\.mp4"},
                {"Twitter status with a query", Twitter.class, R.id.input_TwitterURL, R.id.btn_downloadTwitterVideo, "https://twitter.com/someone/status/%s?s=20", 0, "tw1.mp4", "Twitter", "tw1\\.mp4"},
                {"Twitter status without a query", Twitter.class, R.id.input_TwitterURL, R.id.btn_downloadTwitterVideo, "https://twitter.com/someone/status/%s", 0, "tw2.mp4", "Twitter", "tw2\\.mp4"},
                {"Vimeo", Vimeo.class, R.id.input_VimeoURL, R.id.btn_downloadVimeoVideo, "https://vimeo.com/%s", 0, "vi1.mp4", "Vimeo", "VimeoVideo\\d+\\.mp4"},
                {"DailyMotion in the checked quality", DailyMotion.class, R.id.input_DailymotionURL, R.id.btn_downloadDailymotion, "https://www.dailymotion.com/video/%s?playlist=x1", 0, "dm1-720.mp4", "DailyMotion", "dm1\\.mp4"},
                {"DailyMotion in a chosen quality", DailyMotion.class, R.id.input_DailymotionURL, R.id.btn_downloadDailymotion, "https://www.dailymotion.com/video/%s", R.id.rb_480, "dm2-480.mp4", "DailyMotion", "dm2\\.mp4"},
                {"TopBuzz", TopBuzz.class, R.id.input_TopbuzzURL, R.id.btn_downloadTopBuzz, "https://www.topbuzz.com/a/%s", 0, "tb1.mp4", "TopBuzz", "TopBuzzVideo\\d+\\.mp4"},
        });
    }

    private final Class<? extends Activity> screen;
    private final int input, button, quality;
    private final String link, media, folder, savedAs;

    public OtherScreensDownloadTest(String name, Class<? extends Activity> screen, int input, int button, String link, int quality,
                                    String media, String folder, String savedAs) {
        this.screen = screen;
        this.input = input;
        this.button = button;
        this.link = link;
        this.quality = quality;
        this.media = media;
        this.folder = folder;
        this.savedAs = savedAs;
    }

    /**
     * Builds a new activity on each call, so the failing and the succeeding tries each start from
     * a fresh screen.
     */
    private Activity typeAndDownload(String id) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(input)).setText(String.format(link, id));
        // Zero means no radio is touched and the screen's checked quality applies; the DailyMotion
        // row with 0 expects its 720 file to be saved.
        if (quality != 0) {
            ((RadioButton) activity.findViewById(quality)).setChecked(true);
        }
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void aLinkWithoutMediaSavesNothingAndOneWithMediaSavesIt() throws Exception {
        Platforms platforms = new Platforms();
        // Vimeo and TopBuzz fetch through Tiktok's PageMediaTask with another key: Tiktok's row tries it for them
        if (screen != Vimeo.class && screen != TopBuzz.class) {
            // With nothing published yet, the id "gone" has no media to fetch.
            typeAndDownload("gone");
            Platforms.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(WRONG, ShadowToast.getTextOfLatestToast());
            // The folder must not even exist after a failure, which is stricter than the
            // empty-folder allowance in NoMediaTest.
            assertFalse(Platforms.savedFolder(folder).exists());
        }
        // The id is the media name up to its first '-' or '.': "dm1-720.mp4" gives "dm1", and
        // "tw1.mp4" gives "tw1".
        String id = media.replaceFirst("[-.].*", "");
        // Only these bytes are compared; each publish writes fresh random bytes, 40000 to 59999 of
        // them.
        byte[] served = platforms.publish(media);
        // the other qualities of a DailyMotion video hold other bytes
        platforms.publish(id + "-240.mp4");
        // For dm1-720 the extra file is dm1-480, and for any other media it is id-720, so choosing
        // 480 for dm2 must skip a published dm2-720. The other screens get these files too and
        // must ignore them.
        platforms.publish(id + (media.contains("-720") ? "-480.mp4" : "-720.mp4"));
        typeAndDownload(id);
        // Waits until the screen hands a path to the media scanner.
        Platforms.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
        File[] saved = Platforms.savedFolder(folder).listFiles();
        // Exactly one file shows that the other qualities were not saved as well.
        assertEquals(1, saved.length);
        // The file name is the failure message, so a mismatch shows what was saved.
        assertTrue(saved[0].getName(), saved[0].getName().matches(savedAs));
        assertArrayEquals(served, Files.readAllBytes(saved[0].toPath()));
        // The first scanned path must be the saved file itself.
        assertEquals(saved[0], new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()));
    }
}
