/*
 * Hosts the withdraw screen: a toolbar whose back arrow finishes the activity, and two swipeable
 * tabs tied to a SlidingTabLayout. Tab 0 holds a CreateWithdrawFragment given the ALL_MONEY amount
 * from the launching intent. Tab 1 holds a RetrieveWithdrawFragment starting at page 0. A true
 * WITHDRAW_HISTORY extra opens the screen on tab 1.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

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

public class WithdrawActivity extends BaseAbsActivity {

    @Bind(R.id.tabLayout_withdraw)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewPager_withdraw)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView toolBarTitle;

    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        // Passing false to setCurrentItem jumps straight to the history tab without a scroll
        // animation; when the extra is absent, its default of false keeps tab 0.
        if (getIntent().getBooleanExtra("WITHDRAW_HISTORY",false)){
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBarTitle.setText(R.string.title_withdraw);
    }

    class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Tab order here must match the cases in getItem: index 0 is the request tab and index 1
         * the history tab, and getCount comes from this array's length.
         */
        String tabTitles[] = new String[]{"提现申请", "提现历史"};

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
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, and with getCount at 2 only cases 0 and 1 occur. A missing ALL_MONEY extra
            // gives 0.
            switch (position) {
                case 0:
                    money = getIntent().getDoubleExtra("ALL_MONEY", 0);
                    fragment = CreateWithdrawFragment.newInstance(money);
                    break;
                case 1:
                    fragment = RetrieveWithdrawFragment.newInstance("history", 0);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public View getTabView(int position) {
            // Inflates a tab_withdraw layout with no parent and puts the title for the given
            // position into its text view.
            View v = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.tab_withdraw, null);
            TextView tv = (TextView) v.findViewById(R.id.textView_withdraw_tab);
            tv.setText(tabTitles[position]);
            return v;
        }
    }


}
