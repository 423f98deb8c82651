/*
 * Shows a student's bookings as tabbed pages, each page a fragment filtered by a status key, with
 * a numeric badge on the tab strip fed by a booking-count request. The pager and tab strip are
 * wired together in initViews, which also creates the presenter that later supplies the count and
 * is detached in onDestroy. Each resume re-requests the count and updates the badge on the main
 * thread. Every way of closing the screen sets the same result code. Share-related activity
 * results and cleanup are forwarded to the UMeng share API.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.BookingCountData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.umeng.socialize.UMShareAPI;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StudentBookingManagementActivity extends BaseAbsActivity {
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Created in initViews; must exist before onResume calls showData, and is detached in
     * onDestroy.
     */
    StudentBookingManagementPresenter mPresenter;
    Subscription subscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API instance tied to this activity.
        UMShareAPI.get(this).release();
        mPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_booking_management;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be
        // attached before setViewPager.
        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        // Callers pick the starting tab through this extra; without it the first page is shown,
        // and ViewPager clamps an index beyond the last page to the last one.
        int currentItem = getIntent().getIntExtra("SELECTED_ITEM_ID", 0);
        mViewPager.setCurrentItem(currentItem);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mPresenter = new StudentBookingManagementPresenter();
    }

    /**
     * Requests the booking count and applies it to the tab badge on the main thread, in the same
     * way as showData; errors are only printed, leaving the badge unchanged.
     */
    public void refreshData() {
        mPresenter.getBookingCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BookingCountData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BookingCountData> response) {
                        BookingCountData data = response.getData();
                        // A positive pending-review count shows that number as a badge, zero hides
                        // the badge, and a negative count changes nothing.
                        if (data.getPendingReview() > 0) {
                            mTabLayout.showMsg(2, data.getPendingReview());
                            mTabLayout.setMsgMargin(2, 75, 5);
                            MsgView rtv_2_3 = mTabLayout.getMsgView(2);
                            if (rtv_2_3 != null) {
                                rtv_2_3.setBackgroundColor(getResources().getColor(R.color.coupon_desc));  //设置了圆角矩形背景，改变背景色不会影响圆角角度
                            }
                        } else if (data.getPendingReview() == 0) {
                            mTabLayout.hideMsg(2);
                        }
                    }
                });
    }

    /**
     * Called from every onResume, so the badge reflects counts changed on other screens; a failed
     * request only prints its stack trace.
     */
    public void showData() {
        mPresenter.getBookingCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BookingCountData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BookingCountData> response) {
                        BookingCountData data = response.getData();
                        if (data.getPendingReview() > 0) {
                            mTabLayout.showMsg(2, data.getPendingReview());
                            mTabLayout.setMsgMargin(2, 75, 5);
                            MsgView rtv_2_3 = mTabLayout.getMsgView(2);
                            if (rtv_2_3 != null) {
                                rtv_2_3.setBackgroundColor(getResources().getColor(R.color.coupon_desc));  //设置了圆角矩形背景，改变背景色不会影响圆角角度
                            }
                        } else if (data.getPendingReview() == 0) {
                            mTabLayout.hideMsg(2);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, not just the first start.
        showData();
    }


    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the title is drawn by the separate toolbar
        // TextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(R.string.title_student_booking_management);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> {
            // Sets result code 666 before closing; finish sets the same code again, so the outcome
            // is unchanged.
            setResult(666);
            finish();
        });
    }

    @Override
    public void finish() {
        // Overriding finish makes every close path, including the system back button, return
        // result code 666.
        setResult(666);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results from activities it launched for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void inviteFriendsWithRedPackage(int bookingId) {
        UMengShareUtil.inviteFriendsWithRedPackage(this, bookingId);
    }

    /**
     * Two fixed pages; the titles array sets the page count, so adding a title needs a matching
     * case in getItem.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        String tabTitles[] = {"全部", "待评价"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 or 1, which getCount never requests.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Each page gets its status key plus the same second argument, 1.
                    fragment = StudentBookingManagementFragment.newInstance("ALL", 1);
                    break;
                case 1:
                    fragment = StudentBookingManagementFragment.newInstance("PENDING_REVIEW", 1);
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


        public View getTabView(int position) {
            // Inflated without a parent, so layout params from the tab layout's root are not
            // applied.
            View tab = LayoutInflater.from(StudentBookingManagementActivity.this).inflate(R.layout.tab_booking_management, null);
            TextView tv = (TextView) tab.findViewById(R.id.textView_booking_management_tab);
            tv.setText(tabTitles[position]);
            return tab;
        }
    }

    //Menu 方法和点击事件
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_student_booking_management, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            // The support item opens the contact screen and returns true to mark the click as
            // handled; other items fall through to the default handling.
            case R.id.action_support:
                Intent intent = new Intent(this, ContactSupportActivity.class);
                startActivity(intent);
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }


}
