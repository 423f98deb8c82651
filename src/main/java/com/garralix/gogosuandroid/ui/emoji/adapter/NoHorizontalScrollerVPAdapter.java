/*
 * Feeds a fixed list of fragments to a ViewPager, one page for each list entry, in list order.
 */
package com.garralix.gogosuandroid.ui.emoji.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the emoji panel, one fragment each.
 */
public class NoHorizontalScrollerVPAdapter extends FragmentPagerAdapter {
    /**
     * Stored as passed, not copied; a null list gives zero pages.
     */
    private List<Fragment> datas;

    public NoHorizontalScrollerVPAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }
}
