/*
 * Supplies tab pages and their titles from two lists that addFragment fills together, so entry n
 * of one always belongs with entry n of the other.
 */
package com.mitetra.android.video_downloader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Only the fragments added so far count as pages.
     */
    public int getCount() {
        return this.fragmentList.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.fragmentTitleList.get(position);
    }

    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    /**
     * Adding to both lists in one call keeps each title at its fragment's index; a position past
     * the end makes getItem or getPageTitle throw IndexOutOfBoundsException.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragmentList.add(fragment);
        this.fragmentTitleList.add(title);
    }
}
