/*
 * Sends a plain-text ACTION_SEND intent to the share landing activity and checks where it routes.
 * route builds the landing screen with the shared text, requires that it is finishing, and returns
 * the next intent it started. assertRoutes then compares that intent's target class and its
 * EXTRA_TEXT with the expected screen and link. Links to the listed sites route unchanged to their
 * screen, Chingari text is cut down to the link alone, and text linking elsewhere opens the home
 * screen with an empty EXTRA_TEXT.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mitetra.android.video_downloader.Activities.ChingariActivity;
import com.mitetra.android.video_downloader.Activities.Facebook;
import com.mitetra.android.video_downloader.Activities.Instagram;
import com.mitetra.android.video_downloader.Activities.MainActivity;
import com.mitetra.android.video_downloader.Activities.MojVideoActivity;
import com.mitetra.android.video_downloader.Activities.RoposoVideoActivity;
import com.mitetra.android.video_downloader.Activities.ShareLandingActivity;
import com.mitetra.android.video_downloader.Activities.SharechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Text shared to the app opens the screen of the site it links to, with the link in its field. */
@RunWith(RobolectricTestRunner.class)
public class ShareLandingTest {

    private static Intent route(String shared) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared);
        Activity landing = Robolectric.buildActivity(ShareLandingActivity.class, send).setup().get();
        // The landing screen must finish itself during setup rather than stay open.
        assertTrue(landing.isFinishing());
        return shadowOf(landing).getNextStartedActivity();
    }

    private static void assertRoutes(String shared, Class<?> screen, String link) {
        Intent opened = route(shared);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // The link is passed to the opened screen as EXTRA_TEXT, the same extra the platform
        // screens read a shared link from.
        assertEquals(link, opened.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachSitesLinkOpensItsScreen() {
        assertRoutes("https://www.instagram.com/p/abc/", Instagram.class, "https://www.instagram.com/p/abc/");
        assertRoutes("https://www.facebook.com/watch/?v=1", Facebook.class, "https://www.facebook.com/watch/?v=1");
        assertRoutes("https://sharechat.com/video/1", SharechatActivity.class, "https://sharechat.com/video/1");
        assertRoutes("https://mojapp.in/share/video/1", MojVideoActivity.class, "https://mojapp.in/share/video/1");
        assertRoutes("https://www.roposo.com/story/1", RoposoVideoActivity.class, "https://www.roposo.com/story/1");
    }

    @Test
    public void aChingariShareKeepsOnlyTheLink() {
        // Words both before and after the link are dropped; the second case has words before it
        // only.
        assertRoutes("Watch this on Chingari https://chingari.io/share/post?id=7 now", ChingariActivity.class, "https://chingari.io/share/post?id=7");
        assertRoutes("See https://chingari.io/share/post?id=8", ChingariActivity.class, "https://chingari.io/share/post?id=8");
    }

    @Test
    public void otherTextOpensTheHomeScreenWithNothing() {
        // The home screen still gets EXTRA_TEXT, set to an empty string rather than left out,
        // since an absent extra would read as null.
        assertRoutes("hello https://example.com/", MainActivity.class, "");
    }
}
