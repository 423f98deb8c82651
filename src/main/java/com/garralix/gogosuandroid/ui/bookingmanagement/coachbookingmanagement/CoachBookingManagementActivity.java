/*
 * Hosts three coach booking lists in a swipeable pager with a matching tab strip. initViews wires
 * the pager adapter to the tab strip and opens the tab named in the launching intent. initToolBar
 * sets a custom title and a back arrow that closes the screen. The inner adapter turns each page
 * position into a list fragment for one booking status, each starting at page 1.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class CoachBookingManagementActivity extends BaseAbsActivity{

    @Bind(R.id.tab_layout) SlidingTabLayout mTabLayout;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;
    @Bind(R.id.viewpager) ViewPager mViewPager;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_booking_management;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter is attached before the tab strip is linked, since the strip builds its tabs
        // from the pager's adapter.
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        // The extra picks the starting tab; when it is missing the default 0 opens the
        // all-bookings tab, and ViewPager clamps values outside 0..2 to the nearest page.
        int selectedTab = getIntent().getIntExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 0);
        mViewPager.setCurrentItem(selectedTab);
        // A limit of 4 is more than the three pages, so once created every tab's fragment stays
        // alive and keeps its loaded list while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because mToolbarTitle shows the title text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(R.string.title_coach_booking_management);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Positions 0, 1 and 2 map to the statuses ALL, PENDING_ACCEPT and PENDING_FEEDBACK. getCount
     * follows tabTitles, so a new tab needs both a title and a case in getItem.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        String tabTitles[] = new String[] { "全部", "待接单", "待总结" };

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment =  CoachBookingManagementFragment.newInstance("ALL", 1);
                    break;
                case 1:
                    fragment =  CoachBookingManagementFragment.newInstance("PENDING_ACCEPT", 1);
                    break;
                case 2:
                    fragment = CoachBookingManagementFragment.newInstance("PENDING_FEEDBACK", 1);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public View getTabView(int position) {
            View v = LayoutInflater.from(CoachBookingManagementActivity.this).inflate(R.layout.tab_booking_management, null);
            TextView tv = (TextView) v.findViewById(R.id.textView_booking_management_tab);
            tv.setText(tabTitles[position]);
            return v;
        }
    }
}
