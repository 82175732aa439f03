/*
 * Runs the three tests once for each row of screens(). A row gives the screen class, its link
 * field and download button ids, and the toast expected for a link of another site. For every run,
 * the constructor builds and resumes a fresh activity through Robolectric.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

/** The rules of the eight download screens: each one's link check, its help panel and its link watcher. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DownloadScreenRulesTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Ids are looked up in each screen's own layout, so screens that share input_URL or
        // btn_downloadMojVideo do not clash. A null refusal means that screen shows no toast.
        return Arrays.asList(new Object[][]{
                {Instagram.class, R.id.input_InstaURL, R.id.btn_downloadInstaVideo, "Invalid url"},
                {Facebook.class, R.id.input_FbURL, R.id.btn_downloadFbVideo, null},
                {MojVideoActivity.class, R.id.input_MojURL, R.id.btn_downloadMojVideo, "invalid url"},
                {SharechatActivity.class, R.id.input_SharechatURL, R.id.btn_downloadMojVideo, "Invalid url"},
                {ChingariActivity.class, R.id.input_URL, R.id.btn_downloadMojVideo, "Invalid url"},
                {MitronActivity.class, R.id.input_URL, R.id.btn_downloadMojVideo, "Invalid url"},
                {JoshVideoActivity.class, R.id.input_URL, R.id.btn_downloadJoshVideo, "Invalid url"},
                {RoposoVideoActivity.class, R.id.input_URL, R.id.btn_downloadVideo, "Invalid url"},
        });
    }

    private final Activity activity;
    private final EditText field;
    private final View button;
    private final String refusal;

    public DownloadScreenRulesTest(Class<? extends Activity> screen, int input, int button, String refusal) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before a test touches them.
        this.activity = Robolectric.buildActivity(screen).setup().get();
        this.field = activity.findViewById(input);
        this.button = activity.findViewById(button);
        this.refusal = refusal;
    }

    @Test
    public void aLinkOfAnotherSiteIsRefused() throws Exception {
        field.setText("https://example.com/video/1");
        button.performClick();
        // The pause gives any check that posts back from another thread time to do so, and idle()
        // then runs the pending main-thread work, such as the toast.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Facebook ignores it without a word; the others say so
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // No started activity and a button that is still visible mean the link was refused without
        // a download beginning.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void theInfoButtonShowsAndHidesTheHelp() {
        View help = activity.findViewById(R.id.linear_info);
        // The help panel starts hidden, and each click on the info icon toggles it.
        assertEquals(View.GONE, help.getVisibility());
        activity.findViewById(R.id.iv_info).performClick();
        assertEquals(View.VISIBLE, help.getVisibility());
        activity.findViewById(R.id.iv_info).performClick();
        assertEquals(View.GONE, help.getVisibility());
    }

    @Test
    public void aNewLinkShowsTheHiddenDownloadButtonAgain() {
        // The button is hidden directly, as a failed download leaves it. setText fires the
        // screen's watcher, whose onTextChanged shows the button again whatever the link's site.
        button.setVisibility(View.INVISIBLE);
        field.setText("https://www.instagram.com/p/another/");
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
