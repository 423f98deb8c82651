/*
 * Shows a coach's profile as three swipeable fragment pages under a tab strip, and lets the user
 * favourite or share the coach. initViews reads the coach and game ids from the launching intent,
 * binds views, sets up the pager and starts a presenter that loads coach data. That data later
 * arrives in afterSuccessGetCoachData, which sets the like icon and the cover image used for
 * sharing. The like state lives in likeness; both the header icon and the options menu flip it
 * locally before telling the server. onDestroy releases the share SDK and detaches the presenter.
 */
package com.garralix.gogosuandroid.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.profile.getClass.GetClassFragment;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroFragment;
import com.garralix.gogosuandroid.ui.profile.review.GetReviewFragment;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.umeng.socialize.UMShareAPI;

public class UserProfileActivity extends BaseAbsActivity implements UserProfileMvpView{

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.rl_back)RelativeLayout mBack;
    @Bind(R.id.iv_like)ImageView mLike;
    @Bind(R.id.iv_share)ImageView mShare;

    public String userId;
    public String coachName;
    public int currentTab;
    public String gameId;
    String cover;

    boolean likeness;
    UserProfilePresenter mUserProfilePresenter;
    boolean isOneMoreOrder = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The empty default turns a missing key into an empty id, which the check below uses
            // to switch to the booking management keys.
            this.userId = String.valueOf(bundle.getString("KEY_DIRECTORY_USER_ID", ""));
            this.gameId = String.valueOf(bundle.getString("KEY_DIRECTORY_USER_GAME_ID"));
            this.coachName = bundle.getString("KEY_DIRECTORY_COACHNAME");
            this.currentTab = bundle.getInt("USER_PROFILE_SELECTED_TAB", 0);

            // Fall back to the booking management extras when opened from there
            if (this.userId.length() == 0) {
                this.userId = String.valueOf(bundle.getString("BOOKING_MANAGEMENT_COACH_USER_ID"));
                this.gameId = String.valueOf(bundle.getString("BOOKING_MANAGEMENT_GAME_ID"));
            }
        }

        isOneMoreOrder = this.getIntent().getBooleanExtra("IS_ONE_MORE_ORDER", false);

        // Binding must come before the pager, tab strip and buttons below are used, since those
        // fields stay null until then.
        ButterKnife.bind(this);
        mViewPager.setAdapter(new PagerAdapter(this.getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With three pages, a limit of two keeps every page alive once created, so switching tabs
        // never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(2);
        // The presenter is attached before the request so its callbacks have a view to deliver to;
        // the result comes back later on the main thread.
        mUserProfilePresenter = new UserProfilePresenter();
        mUserProfilePresenter.attachView(this);
        mUserProfilePresenter.getCoachData(userId);
        // Linked only after the adapter is set, because the tab strip takes its titles from the
        // adapter's getPageTitle.
        mTabLayout.setViewPager(mViewPager);
        // currentTab is 0, the first page, when the launching intent carries no tab index.
        setCurrentTab(currentTab);

        mBack.setOnClickListener((v)->{finish();});
        // The icon and likeness flip at once; the server is then asked to save or delete the
        // favourite, and afterSuccessLikeCoach does nothing with the reply.
        mLike.setOnClickListener((v)->{
            likeness=!likeness;
            if(likeness){
                mLike.setBackground(getResources().getDrawable(R.drawable.likefillhdpi));
            }else{
                mLike.setBackground(getResources().getDrawable(R.drawable.likehdpi));
            }
            String action = likeness?"save":"delete";
            mUserProfilePresenter.likeCoach(action,userId);
        });
        // cover stays null until afterSuccessGetCoachData has run, so a share made before coach
        // data loads passes no cover image.
        mShare.setOnClickListener(v -> UMengShareUtil.shareCoach(this,gameId,coachName,userId,cover));

    }

    @Override
    public void initToolBar(){
    }

    public void setCurrentTab(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Builds a new fragment per tab, each given the ids captured in initViews; getCount follows
     * tabTitles, so a new tab needs both a title and a case in getItem.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        String[] tabTitles = {"详情", "下单", "评论"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past 2 would return null, but getCount limits the pager to positions 0 to
            // 2.
            BaseAbsFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = UserIntroFragment.newInstance(UserProfileActivity.this.userId, UserProfileActivity.this.gameId, UserProfileActivity.this.coachName);
                    break;
                case 1:
                    fragment = GetClassFragment.newInstance(UserProfileActivity.this.userId, UserProfileActivity.this.gameId);
                    break;
                case 2:
                    fragment = GetReviewFragment.newInstance(UserProfileActivity.this.userId);
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public View getTabView(int position) {
            View view = LayoutInflater.from(UserProfileActivity.this).inflate(R.layout.tab_user_profile, null);
            TextView tv = (TextView) view.findViewById(R.id.textView_tab_user_profile);
            tv.setText(tabTitles[position]);
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching also cancels the presenter's latest pending request, so its callbacks do not
        // reach a destroyed activity.
        super.onDestroy();
        UMShareAPI.get(this).release();
        mUserProfilePresenter.detachView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_profile_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * These menu entries repeat the like and share actions of the header icons; true marks the
     * item as handled, and other ids go to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.like:

                likeness=!likeness;
                if(likeness){
                    mLike.setBackground(getResources().getDrawable(R.drawable.likefillhdpi));
                }else{
                    mLike.setBackground(getResources().getDrawable(R.drawable.likehdpi));
                }
                String action = likeness?"save":"delete";
                mUserProfilePresenter.likeCoach(action,userId);
                break;

            case R.id.share:
                UMengShareUtil.shareCoach(this,gameId,coachName,userId,cover);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the result of any screen it launched while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void afterSuccessLikeCoach(String data) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterSuccessGetCoachData(GetCoachData data) {
        // The server's favourite flag overrides the local likeness, so once data arrives the icon
        // shows the saved state.
        likeness = data.isIs_favourite_coach();
        if(likeness){
            mLike.setBackground(getResources().getDrawable(R.drawable.likefillhdpi));
        }else{
            mLike.setBackground(getResources().getDrawable(R.drawable.likehdpi));
        }

        // The thumbnail path is turned into a CDN address and kept for the share actions.
        cover = String.valueOf(URLUtil.getImageCDNURI(data.getProfile().getThumbnail()));

    }
}
