/*
 * Tabbed gallery that shows one fragment per platform in a ViewPager. An optional "type" extra
 * chooses the page that opens first. initViews builds the adapter and attaches it. loadInput then
 * selects a page, so the pager must already have its adapter and pages when loadInput runs. The
 * tab strip comes from the pager through setupWithViewPager, so the tab titles are the strings
 * passed to addFragment.
 */
package com.mitetra.android.video_downloader.Activities;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitetra.android.video_downloader.R;
import com.mitetra.android.video_downloader.adapter.TabPagerAdapter;
import com.mitetra.android.video_downloader.gallery.ChingariFragment;
import com.mitetra.android.video_downloader.gallery.FacebookFragment;
import com.mitetra.android.video_downloader.gallery.InstaGalleryFragment;
import com.mitetra.android.video_downloader.gallery.JoshGalleryFragment;
import com.mitetra.android.video_downloader.gallery.MitronGalleryFragment;
import com.mitetra.android.video_downloader.gallery.MojGalleryFragment;
import com.mitetra.android.video_downloader.gallery.RoposoGalleryFragment;
import com.mitetra.android.video_downloader.gallery.ShareChatGalleryFragment;
import com.mitetra.android.video_downloader.gallery.TakatakGalleryFragment;

public class GalleryActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    TabPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        this.viewPager = findViewById(R.id.viewpager);
        // The adapter uses the activity's support FragmentManager, which owns the page fragments.
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        InstaGalleryFragment instaGalleryFragment = new InstaGalleryFragment();
        FacebookFragment facebookFragment = new FacebookFragment();
        MojGalleryFragment mojGalleryFragment = new MojGalleryFragment();
        ShareChatGalleryFragment shareChatGalleryFragment = new ShareChatGalleryFragment();
        ChingariFragment chingariFragment = new ChingariFragment();
        MitronGalleryFragment mitronFragment = new MitronGalleryFragment();
        JoshGalleryFragment joshFragment = new JoshGalleryFragment();
        RoposoGalleryFragment roposoFragment = new RoposoGalleryFragment();
        new TakatakGalleryFragment();
        // The order of these calls fixes the page indexes: Instagram 0, Facebook 1, Moj 2,
        // Sharechat 3, Chingari 4, Mitron 5, Josh 6, Roposo 7.
        this.pagerAdapter.addFragment(instaGalleryFragment, "Instagram");
        this.pagerAdapter.addFragment(facebookFragment, "Facebook");
        this.pagerAdapter.addFragment(mojGalleryFragment, "Moj");
        this.pagerAdapter.addFragment(shareChatGalleryFragment, "Sharechat");
        this.pagerAdapter.addFragment(chingariFragment, "Chingari");
        this.pagerAdapter.addFragment(mitronFragment, "Mitron");
        this.pagerAdapter.addFragment(joshFragment, "Josh");
        this.pagerAdapter.addFragment(roposoFragment, "Roposo");
        // The adapter is set before setupWithViewPager, because the tabs are built from the
        // pager's adapter.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    protected void loadInput() {
        // getStringExtra returns null when the intent has no "type" extra. Calling equals on that
        // null throws the NullPointerException caught below, which opens page 0.
        if (getIntent() != null) {
            try {
                // The "type" extra chooses the page passed to setCurrentItem: fb 1, moj 2, sharechat
                // 3, chingari 4, mitron 5, josh 6, roposo 7. Any other string gives 0.
                String stringExtra = getIntent().getStringExtra("type");
                // Example: an intent with type "josh" goes past the earlier branches and calls
                // setCurrentItem(6), which selects the Josh tab.
                if (stringExtra.equals("fb")) {
                    this.viewPager.setCurrentItem(1);
                } else if (stringExtra.equals("moj")) {
                    this.viewPager.setCurrentItem(2);
                } else if (stringExtra.equals("sharechat")) {
                    this.viewPager.setCurrentItem(3);
                } else if (stringExtra.equals("chingari")) {
                    this.viewPager.setCurrentItem(4);
                } else if (stringExtra.equals("mitron")) {
                    this.viewPager.setCurrentItem(5);
                } else if (stringExtra.equals("josh")) {
                    this.viewPager.setCurrentItem(6);
                } else if (stringExtra.equals("roposo")) {
                    this.viewPager.setCurrentItem(7);
                } else {
                    this.viewPager.setCurrentItem(0);
                }
            } catch (NullPointerException e) {
                this.viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery_fb;
    }
}
