/*
 * Drives the home activity under Robolectric and checks what it does when it opens and when each
 * control is tapped. start builds a fully set-up activity. opened pulls the next started intent
 * while skipping permission prompts. click presses a button on the latest alert dialog and then
 * idles the main looper, so the listener's effects have landed before the assertions. The tests
 * cover the write-permission request with code 2 when the activity opens, the rationale and denial
 * dialogs, the gallery's request with code 11, and the platform icons and the share and rate
 * buttons.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mitetra.android.video_downloader.Activities.ChingariActivity;
import com.mitetra.android.video_downloader.Activities.Facebook;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.Activities.Instagram;
import com.mitetra.android.video_downloader.Activities.JoshVideoActivity;
import com.mitetra.android.video_downloader.Activities.MainActivity;
import com.mitetra.android.video_downloader.Activities.MitronActivity;
import com.mitetra.android.video_downloader.Activities.MojVideoActivity;
import com.mitetra.android.video_downloader.Activities.RoposoVideoActivity;
import com.mitetra.android.video_downloader.Activities.SharechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: the storage permission, its buttons, and the platform icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The permission every request in these tests carries first; the read permission joins it only
     * in the gallery request.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The Robolectric application, used to set package-manager and permission state before an
     * activity is built and to read strings and the package name for expected values.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so any permission request or dialog the screen makes
     * while opening is already recorded when this returns.
     */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The next screen the activity started, past the system's permission prompts. */
    static Intent opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one entry
        // and a later call sees only later starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the system permission prompt as a started activity with this action;
        // skipping those leaves the screen the code itself started, or null once the queue is
        // empty, which tests use to assert that nothing opened.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Reads the dialog's body from the platform message view, where an AlertDialog puts its
     * message text.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Idles the main looper after the click so that work queued by the dialog's listener, such as
     * dismissing it or starting another screen, has run before the caller asserts.
     */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPlatformIconOpensItsScreen() {
        MainActivity home = start();
        // Each row pairs an icon's view id with the activity class its click must start; the loop
        // checks them in order, and each opened call consumes that click's intent.
        Object[][] icons = {{R.id.iv_insta, Instagram.class}, {R.id.iv_fb, Facebook.class}, {R.id.iv_moj, MojVideoActivity.class},
                {R.id.iv_sharechat, SharechatActivity.class}, {R.id.iv_chingari, ChingariActivity.class}, {R.id.iv_mitron, MitronActivity.class},
                {R.id.iv_josh, JoshVideoActivity.class}, {R.id.iv_roposo, RoposoVideoActivity.class}};
        for (Object[] icon : icons) {
            home.findViewById((Integer) icon[0]).performClick();
            assertEquals(((Class<?>) icon[1]).getName(), opened(home).getComponent().getClassName());
        }
        // The iv_whatsapp icon, unlike the others, must start no activity at all.
        home.findViewById(R.id.iv_whatsapp).performClick();
        assertNull(opened(home));
    }

    @Test
    public void atStartTheStoragePermissionIsAsked() {
        // The request is read without any click, because start already ran the activity's
        // creation.
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
    }

    @Test
    public void whenARationaleIsDueItIsExplainedFirst() {
        // Making the package manager report that a rationale is due switches the opening path: no
        // request is made, and exactly one dialog explains the need first.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        MainActivity home = start();
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Storage Permission is Needed to Access External Files", message(ShadowDialog.getLatestDialog()));
        // The positive button then makes the same code-2 request that the plain opening path
        // makes.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);

        // A second activity shows its own rationale dialog, since the flag is still set; its
        // negative button must only dismiss it.
        start();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void afterARefusalForGoodTheAppsSettingsPageIsOffered() {
        MainActivity home = start();
        // A result of -1 is PackageManager.PERMISSION_DENIED, delivered straight to the callback
        // with code 2, so the denial dialog appears without a real prompt.
        home.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{-1});
        assertEquals("Storage Permission is Compulsory for this Feature \r\nGrant Now?", message(ShadowDialog.getLatestDialog()));
        click(DialogInterface.BUTTON_POSITIVE);
        Intent settings = opened(home);
        // The positive button must open the system's app details page, addressed by a package: URI
        // for this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());

        // A second denial shows the dialog again; this time its negative button closes it and
        // starts nothing.
        home.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{-1});
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(opened(home));
    }

    @Test
    public void theGalleryOpensOnceBothStoragePermissionsAreGranted() {
        MainActivity home = start();
        home.findViewById(R.id.iv_gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Tapping the gallery without permissions asks for write and read together under code 11
        // and opens nothing yet.
        assertEquals(11, request.requestCode);
        assertArrayEquals(new String[]{WRITE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(opened(home));
        // Results 0 and -1 mean granted and denied: one denial out of two keeps the gallery
        // closed, and only two grants open it.
        home.onRequestPermissionsResult(11, request.requestedPermissions, new int[]{0, -1});
        assertNull(opened(home));
        home.onRequestPermissionsResult(11, request.requestedPermissions, new int[]{0, 0});
        assertEquals(GalleryActivity.class.getName(), opened(home).getComponent().getClassName());

        // With both permissions already granted, the tap opens the gallery directly, with no
        // request step.
        shadowOf(app).grantPermissions(WRITE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.iv_gallery).performClick();
        assertEquals(GalleryActivity.class.getName(), opened(home).getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppsLink() {
        MainActivity home = start();
        home.findViewById(R.id.iv_share).performClick();
        // The started intent wraps the send intent in its EXTRA_INTENT extra, as a chooser intent
        // does.
        Intent send = opened(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the app name, " - ", the splash text, a newline, then the share
        // text followed directly by the share link.
        assertEquals(app.getString(R.string.app_name) + " - " + app.getString(R.string.splash_text) + "\n"
                + app.getString(R.string.share_text) + app.getString(R.string.share_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketOrSaysThereIsNone() {
        MainActivity home = start();
        home.findViewById(R.id.iv_rate).performClick();
        // The first tap starts a view of the share link, because by default Robolectric lets any
        // intent start.
        assertEquals(Uri.parse(app.getString(R.string.share_link)), opened(home).getData());
        // checkActivities(true) makes starting an intent that no activity resolves throw, which
        // the rate button must catch and answer with a toast instead.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.iv_rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
