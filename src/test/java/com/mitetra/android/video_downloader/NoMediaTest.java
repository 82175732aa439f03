/*
 * Runs each platform screen once per row with a link that yields no media and checks the failure
 * path from the tap to the end. Each row gives the screen class, the link, the Download button's
 * id, the folder name under Download/VideoSaver and the toast text expected. The test passes the
 * link as EXTRA_TEXT and taps Download. It then idles the main looper through Platforms.waitFor
 * until a toast shows, and checks the message, that the platform's folder is absent or empty, and
 * that no further screen started.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mitetra.android.video_downloader.Activities.ChingariActivity;
import com.mitetra.android.video_downloader.Activities.Facebook;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * A page without media, or a link whose page cannot be fetched: each screen says so, returns to its
 * looper and saves nothing.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NoMediaTest {
    /**
     * The shared failure text; only the Facebook row expects a message of its own.
     */
    static final String PRIVATE = "Wrong Video URL or Private Video Can't be downloaded";

    /**
     * Each case is named by its link, index 1, which keeps the rows that share a screen class
     * apart.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        // Nothing is published in this test, so no row has media to serve, including the sc1 and
        // ch1 rows on the sharechat.co and chingari.io.in hosts.
        return Arrays.asList(new Object[][]{
                {Instagram.class, "https://www.instagram.com/p/gone/", R.id.btn_downloadInstaVideo, "Instagram", PRIVATE},
                {Facebook.class, "https://www.facebook.com/watch/?v=gone", R.id.btn_downloadFbVideo, "Facebook", "Wrong Video URL or Check Internet Connection"},
                {MojVideoActivity.class, "https://mojapp.in/share/video/gone", R.id.btn_downloadMojVideo, "Moj", PRIVATE},
                {SharechatActivity.class, "https://sharechat.com/video/gone", R.id.btn_downloadMojVideo, "Sharechat", PRIVATE},
                {SharechatActivity.class, "https://sharechat.co/video/sc1", R.id.btn_downloadMojVideo, "Sharechat", PRIVATE},
                {ChingariActivity.class, "https://chingari.io/share/post?id=gone", R.id.btn_downloadMojVideo, "Chingari", PRIVATE},
                {ChingariActivity.class, "https://chingari.io.in/share/post?id=ch1", R.id.btn_downloadMojVideo, "Chingari", PRIVATE},
                {MitronActivity.class, "https://www.mitron.tv/?id=gone", R.id.btn_downloadMojVideo, "Mitron", PRIVATE},
                {JoshVideoActivity.class, "https://share.myjosh.in/video/gone", R.id.btn_downloadJoshVideo, "Josh", PRIVATE},
                {RoposoVideoActivity.class, "https://www.roposo.com/story/gone", R.id.btn_downloadVideo, "Roposo", PRIVATE},
        });
    }

    private final Class<? extends Activity> screen;
    private final String link, folder, message;
    private final int button;

    public NoMediaTest(Class<? extends Activity> screen, String link, int button, String folder, String message) {
        this.screen = screen;
        this.link = link;
        this.button = button;
        this.folder = folder;
        this.message = message;
    }

    @Test
    public void aPageWithoutMediaIsReportedAndNothingSaved() throws Exception {
        // Building Platforms creates and serves a fresh, empty media folder; the object is not
        // kept because nothing is published into it.
        new Platforms();
        // The link arrives as EXTRA_TEXT on the starting intent, as it does when text is shared to
        // the screen.
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra(Intent.EXTRA_TEXT, link)).setup().get();
        activity.findViewById(button).performClick();
        // waitFor keeps idling the main looper until a toast has shown, and fails the test after
        // 20 seconds.
        Platforms.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Either no folder or an empty one is accepted.
        assertFalse(Platforms.savedFolder(folder).exists() && Platforms.savedFolder(folder).list().length > 0);
        // On failure, no gallery or other screen may start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
