/*
 * Robolectric tests of GalleryActivity. Before each test the shared external storage is emptied. A
 * test then writes small files into a platform folder with save, opens the gallery with open, and
 * waits for and lays out the shown tab with shownPage. It then checks the items, the tabs, the
 * started view and share intents and the toasts.
 */
package com.mitetra.android.video_downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitetra.android.video_downloader.Activities.GalleryActivity;
import com.mitetra.android.video_downloader.adapter.TabPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

/** The gallery: a tab per platform, each listing its saved files, which open and share. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    // FileProvider keeps its roots for good on first use, so every test shares one storage folder
    static final File STORAGE = new File(System.getProperty("java.io.tmpdir"), "gallery-test-storage");

    /**
     * Points external storage at STORAGE, then deletes everything under it, STORAGE included, so
     * no earlier test's files appear in a tab.
     */
    @Before
    public void emptyStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        if (STORAGE.exists()) {
            // Files.walk lists a folder before its contents, and reversing the sort puts
            // STORAGE/Download/VideoSaver/Moj/MojVideo1.mp4 ahead of
            // STORAGE/Download/VideoSaver/Moj. Each folder is therefore already empty when
            // File.delete reaches it.
            Files.walk(STORAGE.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }

    /** A saved file; for a video, the frame the phone's decoder would give for its thumbnail. */
    static File save(String platform, String name) throws Exception {
        File file = new File(Platforms.savedFolder(platform), name);
        // The folder tree has to be created here because emptyStorage removed it.
        file.getParentFile().mkdirs();
        // Three bytes are not a playable video, so for .mp4 names the shadow retriever is given
        // metadata and a frame instead.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        if (name.endsWith(".mp4")) {
            // Shadow metadata is keyed by absolute path: width 320, height 240 and a duration of
            // 4000 ms.
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
            // The frame time is in microseconds, so 2000000 is 2 s, half of the 4000 ms duration.
            ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 2000000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        return file;
    }

    static Activity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        // A null type leaves out the "type" extra, which lets the tests check the default tab.
        return Robolectric.buildActivity(GalleryActivity.class, type == null ? intent : intent.putExtra("type", type)).setup().get();
    }

    /** The shown tab's page once its files are loaded. */
    static View shownPage(Activity gallery) throws Exception {
        ViewPager pager = gallery.findViewById(R.id.viewpager);
        View page = ((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.rv_gallery);
        // The list fills asynchronously, so the wait ends once the tab either sets an adapter or
        // shows its no-video text.
        Platforms.waitFor(() -> list.getAdapter() != null || page.findViewById(R.id.tv_no_video).getVisibility() == View.VISIBLE);
        // RecyclerView creates view holders only during layout, and laying it out at 720 by 1280
        // gives item() holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return page;
    }

    static View item(View page, int position) {
        return ((RecyclerView) page.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aDownloadsTabListsItsVideosLastFileFirstAndOpensThem() throws Exception {
        File first = save("Moj", "MojVideo1.mp4");
        save("Moj", "MojVideo2.mp4");
        // The listing is taken before the gallery opens. Item 0 is later expected to be listed[1],
        // so a listing of [MojVideo1, MojVideo2] shows MojVideo2 first.
        File[] listed = first.getParentFile().listFiles();
        Activity gallery = open("moj");
        View page = shownPage(gallery);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_gallery)).getAdapter().getItemCount());

        item(page, 0).findViewById(R.id.card_gallery_parent).performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The file is opened as a content URI of the app's provider, with "external" naming the
        // storage root. The read-grant flag lets the viewer app open it.
        assertEquals(Uri.parse("content://com.mitetra.android.video_downloader.provider/external/Download/VideoSaver/Moj/" + listed[1].getName()), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theTabsAreThePlatformsAndTheTypeChoosesOne() {
        TabLayout tabs = open(null).findViewById(R.id.tab_layout);
        String[] titles = {"Instagram", "Facebook", "Moj", "Sharechat", "Chingari", "Mitron", "Josh", "Roposo"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        String[] types = {"insta", "fb", "moj", "sharechat", "chingari", "mitron", "josh", "roposo"};
        // Each type extra selects the tab at its own index, for example "insta" 0, "fb" 1 and
        // "roposo" 7, so types must stay in the same order as titles.
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], i, ((ViewPager) open(types[i]).findViewById(R.id.viewpager)).getCurrentItem());
        }
        assertEquals(0, ((ViewPager) open(null).findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void beforeAnyDownloadATabSaysThereIsNoVideo() throws Exception {
        // With storage empty, the default tab shows the no-video text and hides the list.
        View page = shownPage(open(null));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_video).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_gallery).getVisibility());
    }

    @Test
    public void aSaveFolderThatCannotBeListedSaysThereIsNoVideo() throws Exception {
        // a file where VideoSaver should be: no platform folder can be made or listed
        File videoSaver = Platforms.savedFolder("Moj").getParentFile();
        // A plain file named VideoSaver inside Download means no Download/VideoSaver/<Platform>
        // folder can exist, because a file cannot contain folders.
        videoSaver.getParentFile().mkdirs();
        videoSaver.createNewFile();
        for (String type : new String[]{"insta", "moj", "sharechat", "mitron", "josh", "roposo"}) {
            assertEquals(type, View.VISIBLE, shownPage(open(type)).findViewById(R.id.tv_no_video).getVisibility());
        }
    }

    @Test
    public void aHolderThatShowedAnImageShowsThePlayIconForAVideo() throws Exception {
        save("Instagram", "InstaVideo1.jpg");
        save("Instagram", "InstaVideo2.mp4");
        RecyclerView list = shownPage(open("insta")).findViewById(R.id.rv_gallery);
        // The image's position depends on the listing order, so it is found by its hidden play
        // icon: 0 if the first holder's icon is gone, otherwise 1. The video sits at 1 - image.
        int image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play).getVisibility() == View.GONE ? 0 : 1;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(image);
        // scrolled away and back, the list binds the image's holder to the video
        list.getAdapter().bindViewHolder(holder, 1 - image);
        // Binding must set the play icon visible as well as hide it, or a recycled image holder
        // would keep it hidden for a video.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void imagesAreListedOnTheInstagramAndSharechatTabsOnly() throws Exception {
        save("Instagram", "InstaVideo1.jpg");
        save("Sharechat", "SharechatVideo1.jpg");
        save("Moj", "MojVideo1.jpg");
        View instagram = shownPage(open("insta"));
        item(instagram, 0).findViewById(R.id.card_gallery_parent).performClick();
        assertEquals("image/*", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
        assertEquals(View.GONE, item(instagram, 0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(1, ((RecyclerView) shownPage(open("sharechat")).findViewById(R.id.rv_gallery)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shownPage(open("moj")).findViewById(R.id.tv_no_video).getVisibility());
    }

    @Test
    public void shareSendsTheItemsOwnFileOrSaysNoAppTakesIt() throws Exception {
        File saved = save("Roposo", "RoposoVideo1.mp4");
        Activity gallery = open("roposo");
        View share = item(shownPage(gallery), 0).findViewById(R.id.iv_share);
        // No activity handles ACTION_SEND yet, so the click ends in the app_not_installed toast
        // instead of a chooser.
        share.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());

        ComponentName sharer = new ComponentName("com.example.sharer", "com.example.sharer.Send");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sharer, filter);
        share.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the send intent under EXTRA_INTENT, and its stream must be the content
        // URI of this item's own file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.mitetra.android.video_downloader.provider/external/Download/VideoSaver/Roposo/" + saved.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
