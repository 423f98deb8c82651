/*
 * Screen that shows one or two directory list pages in a non-swipeable pager, picking which pages
 * to build from the launching intent's extras. initViews decides between a single page without
 * tabs and two pages switched by a pair of radio buttons. A small circle slides and spins between
 * the two buttons to show the selected tab. The initial tab is chosen only on the first window
 * focus, when the buttons have real positions. Pausing or pressing back broadcasts a visibility
 * event on the app's RxBus.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.FragmentIsVisiableEvent;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.ui.base.BaseNoKeyBoardActivity;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;
import com.garralix.gogosuandroid.util.RxBus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DirectoryActivity extends BaseNoKeyBoardActivity{


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.vp_directory)
    NonScrollableViewPager vpDirectory;
    @Bind(R.id.rb_girl)
    RadioButton rbGirl;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    ViewHolder holder;
    List<String> tabs = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    MyAdapter myAdapter;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    AnimatorSet animatorSetRight;
    AnimatorSet animatorSetLeft;
    ObjectAnimator circleToRight;
    ObjectAnimator circleToLeft;
    ObjectAnimator rotateAnimation;
    /**
     * Makes the intent's initial tab selection in onWindowFocusChanged run once, not on every
     * later focus gain.
     */
    boolean isFirstLoad = true;
    /**
     * Horizontal gap between the girl button and the circle, measured lazily on the first tab
     * check because positions are only valid after layout.
     */
    float distance;
    String type;
    @Bind(R.id.csl_tab_layout)
    ConstraintLayout mTabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_directory2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching view binder, so views are usable only after
        // this call.
        ButterKnife.bind(this);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        tabs.add("男神");
        tabs.add("女神");
        Intent intent = getIntent();
        animatorSetRight = new AnimatorSet();
        animatorSetLeft = new AnimatorSet();

        // One rotation animator is shared by both slide sets, so either direction also spins the
        // circle a full turn.
        rotateAnimation = ObjectAnimator.ofFloat(ivCircle, "rotation", 0f, 360f);

        boolean isSale = intent.getBooleanExtra("IS_SALE", false);
        String mType = intent.getStringExtra("DIRECTORY_TYPE");
        type = getIntent().getStringExtra("PROFESSINAL_OR_ANCHOR");
        String previewList = intent.getStringExtra("DIRECTORY_COACHLIST");
        Gson gson = new Gson();
        // Gson returns null for a missing extra, which sends control to the type-based branches
        // below.
        NewHomeData homeData = gson.fromJson(previewList, NewHomeData.class);
        // A preview list from the caller wins over any type extras: it gets one page built from
        // that data and no tabs.
        if (homeData != null) {
            mTabLayout.setVisibility(View.GONE);
            fragments.add(DirectoryNewFragment.newInstance(homeData));
            myAdapter = new MyAdapter(getSupportFragmentManager());
            vpDirectory.setAdapter(myAdapter);
        } else {
            // Cases are tested in order and the first match wins; every named type gets a single
            // page and hides the tabs, except new_coach.
            if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "professional")) {
                mTabLayout.setVisibility(View.GONE);
                fragments.add(DirectoryNewFragment.newInstance(false, isSale, type, ""));
            } else if (!TextUtils.isEmpty(mType) && TextUtils.equals(mType, "gosu")) {
                mTabLayout.setVisibility(View.GONE);
                fragments.add(DirectoryNewFragment.newInstance(false, isSale, mType, ""));
            } else if (!TextUtils.isEmpty(mType) && TextUtils.equals(mType, "girl")) {
                mTabLayout.setVisibility(View.GONE);
                fragments.add(DirectoryNewFragment.newInstance(true, isSale, mType, ""));
            } else if (!TextUtils.isEmpty(mType) && TextUtils.equals(mType, "all_coach")) {
                mTabLayout.setVisibility(View.GONE);
                fragments.add(DirectoryNewFragment.newInstance(true, isSale, mType, ""));
            } else if (!TextUtils.isEmpty(mType) && TextUtils.equals(mType, "new_coach")) {
                // new_coach builds two pages that share the caller's group extra, so the tab row
                // stays visible to switch between them.
                mTabLayout.setVisibility(View.VISIBLE);
                String mGroup = intent.getStringExtra("DIRECTORY_GROUP");
                fragments.add(DirectoryNewFragment.newInstance(false, isSale, mType, mGroup));
                fragments.add(DirectoryNewFragment.newInstance(true, isSale, mType, mGroup));
            } else if (!TextUtils.isEmpty(mType) && TextUtils.equals(mType, "voice_actor")) {
                mTabLayout.setVisibility(View.GONE);
                fragments.add(DirectoryNewFragment.newInstance(true, isSale, "voice_actor", ""));
            } else if (!TextUtils.isEmpty(mType) && TextUtils.equals(mType, "app_promote")) {
                mTabLayout.setVisibility(View.GONE);
                fragments.add(DirectoryNewFragment.newInstance(false, isSale, "app_promote", ""));
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                fragments.add(DirectoryNewFragment.newInstance(false, isSale, type, ""));
                fragments.add(DirectoryNewFragment.newInstance(true, isSale, type, ""));
            }
            // Fragment order matters: page 0 belongs to the man button and page 1 to the girl
            // button.
            myAdapter = new MyAdapter(getSupportFragmentManager());
            vpDirectory.setAdapter(myAdapter);

            // Slide the indicator circle between the two tabs and switch pages
            rbMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {

                    // Example: if the girl button sits at x=300 and the circle at x=60, distance
                    // becomes 240 and the circle slides from translationX 240 back to 0.
                    if (distance == 0) {
                        distance = rbGirl.getX() - ivCircle.getX();
                    }
                    // The animator is built only once and reused, so it keeps the distance
                    // measured on the first check.
                    if (circleToLeft == null) {
                        circleToLeft = ObjectAnimator.ofFloat(ivCircle, "translationX", distance, 0);
                        animatorSetLeft.playTogether(circleToLeft, rotateAnimation);
                        animatorSetLeft.setDuration(200);
                    }
                    animatorSetLeft.start();
                    // Switching pages from code is the only way to move this pager, since it does
                    // not scroll by swiping.
                    vpDirectory.setCurrentItem(0, true);
                }
            });

            rbGirl.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (distance == 0) {
                        distance = rbGirl.getX() - ivCircle.getX();
                    }
                    if (circleToRight == null) {
                        circleToRight = ObjectAnimator.ofFloat(ivCircle, "translationX", 0, distance);
                        animatorSetRight.playTogether(circleToRight, rotateAnimation);
                        animatorSetRight.setDuration(200);
                    }
                    animatorSetRight.start();
                    vpDirectory.setCurrentItem(1, true);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus means the layout has been measured, so the checked listener can measure the
        // real button and circle positions.
        if (hasWindowFocus() && isFirstLoad) {
            int currentItemTab = getIntent().getIntExtra("DIRECTORY_CURRENT_ITEM", 0);
            // Only 0 and 1 select a tab; any other value leaves both buttons unchecked.
            switch (currentItemTab) {
                case 0:
                    rbMan.setChecked(true);
                    break;
                case 1:
                    rbGirl.setChecked(true);
                    break;
            }
            isFirstLoad = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause; a back press usually sends it twice, once here and again when
        // finishing pauses the activity.
        RxBus.getDefault().send(new FragmentIsVisiableEvent());
    }

    @Override
    public void onBackPressed() {
        RxBus.getDefault().send(new FragmentIsVisiableEvent());
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_directory_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        // Hides the toolbar's own title so only the custom title view shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TOOL_BAR_TITLE"))) {
            toolbarTitle.setText(getIntent().getStringExtra("TOOL_BAR_TITLE"));
        } else {
            toolbarTitle.setText("高手列表");
        }
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Any menu item opens the search screen, whichever item was tapped.
        toolbar.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this,SearchActivity.class));
            return true;
        });
    }

    class ViewHolder {

        TextView mDesc;
        ImageView mIndicator;

        public ViewHolder(View view) {
            mDesc = (TextView) view.findViewById(R.id.tv_desc);
            mIndicator = (ImageView) view.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * Serves the prebuilt fragments list as pages; the count is that list's size, so it is one or
     * two pages here.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each animator may still be null if no tab was ever checked, hence the checks before
        // cancelling.
        if (circleToLeft != null) {
            circleToLeft.cancel();
        }
        if (circleToRight != null) {
            circleToRight.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

}
