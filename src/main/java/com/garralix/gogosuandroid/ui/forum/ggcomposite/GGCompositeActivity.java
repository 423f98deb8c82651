/*
 * Shows one forum topic. It reads a forum kind and a topic id from the launching Intent and asks
 * GGCompositePresenter for background data, which comes back through afterGetBackground to fill
 * the collapsing header. A ViewPager with a sliding tab bar pages three CommonForumFragment lists
 * for the same topic. An app bar offset listener shows or hides the header text by collapse state,
 * and the floating button and edit icon both open SendPostsActivity with the topic id. initViews
 * uses the bound view fields at once, so they must already be set.
 */
package com.garralix.gogosuandroid.ui.forum.ggcomposite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.forum.fragments.CommonForumFragment;
import com.garralix.gogosuandroid.ui.forum.sendPost.SendPostsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

public class GGCompositeActivity extends BaseAbsActivity implements GGCompositeMvpView {

    @Bind(R.id.tv_explanation)
    TextView tvExplanation;
    @Bind(R.id.iv_forum_kind)
    SimpleDraweeView ivForumKind;
    @Bind(R.id.tv_forum_name)
    TextView tvForumName;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.vp_ggs)
    ViewPager vpGgs;
    @Bind(R.id.rl_forum_bg)
    RelativeLayout forumBg;
    @Bind(R.id.al_ggs)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @Bind(R.id.edit_post)
    ImageView editPost;
    @Bind(R.id.simpleDraweeView_thumbnail)
    SimpleDraweeView thumbnail;
    @Bind(R.id.floatActionButton)
    FloatingActionButton mActionBar;

    /**
     * Created and attached in initViews; changeGameBackgroud calls it, so it must exist before
     * ChangeBackgroud runs.
     */
    GGCompositePresenter mPresenter;
    int forumKind;
    /**
     * The stored user's game id doubled, set by ChangeBackgroud and used to pick the background id
     * for kinds 2 and 3.
     */
    int game;
    /**
     * Taken from the "POSTS_TOPIC_ID" extra; passed to each page fragment and to
     * SendPostsActivity.
     */
    int topicId;
    /**
     * Last collapse state the offset listener acted on; null before the first callback, so that
     * first callback always applies one branch.
     */
    private CollapsingToolbarLayoutState state;


    /**
     * The progress and error callbacks of the view contract do nothing, so a failed load leaves
     * the header as it was.
     */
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
    public int getLayoutId() {
        return R.layout.activity_ggcomposite;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On API 21+ the status bar is made transparent and the content is laid out behind it, so
        // the header image extends to the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        mActionBar.setOnClickListener(v -> {
            Intent intent = new Intent(this, SendPostsActivity.class);
            intent.putExtra("TOPCI_ID", topicId);
            startActivity(intent);
        });
        // The presenter must be attached before ChangeBackgroud below, which calls
        // mPresenter.getBackGround.
        mPresenter = new GGCompositePresenter();
        mPresenter.attachView(this);
        // Missing extras fall back to 1, so a bare Intent shows forum kind 1 for topic 1.
        forumKind = getIntent().getIntExtra("FORUM_KIND",1);
        topicId = getIntent().getIntExtra("POSTS_TOPIC_ID",1);
        ChangeBackgroud(forumKind);
        vpGgs.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every other page within reach, so all three
        // fragments stay alive after creation.
        vpGgs.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpGgs);
        // Show the forum header only while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when fully expanded and goes negative while collapsing; with a
            // scroll range of 300, an offset of -300 counts as collapsed and -120 as intermediate.
            // The state checks make each branch act once on entering a state rather than on every
            // scroll step.
            if (verticalOffset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    tvExplanation.setVisibility(View.VISIBLE);
                    ivForumKind.setVisibility(View.VISIBLE);
                    tvForumName.setVisibility(View.VISIBLE);
                    mCollapsingToolbarLayout.setTitle("EXPANDED");
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED;
                    tvExplanation.setVisibility(View.GONE);
                    ivForumKind.setVisibility(View.GONE);
                    tvForumName.setVisibility(View.GONE);
                    mCollapsingToolbarLayout.setTitle("");
                }
            } else {
                // The intermediate state hides the header just as collapsed does, so the header
                // shows only at offset exactly 0.
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    tvExplanation.setVisibility(View.GONE);
                    ivForumKind.setVisibility(View.GONE);
                    tvForumName.setVisibility(View.GONE);
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {}
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    mCollapsingToolbarLayout.setTitle("INTERNEDIATE");
                }
            }

        });
        // Opens the same SendPostsActivity as the floating button, with topicId under the same
        // extra key.
        editPost.setOnClickListener(view -> {
            Intent intent = new Intent(this, SendPostsActivity.class);
            intent.putExtra("TOPCI_ID", topicId);
            startActivity(intent);
        });
    }

    /**
     * Maps the forum kind to a background id: kind 1 gives 1, kind 2 gives the game id times 2,
     * and kind 3 gives that plus 1. For example, game id 4 gives 8 for kind 2 and 9 for kind 3.
     * Any other kind makes no request, but game is still read from shared preferences first.
     */
    private void ChangeBackgroud(int forumKind) {
        game = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()*2;
        switch (forumKind){
            case 1:
                changeGameBackgroud(1);
                break;
            case 2:
                changeGameBackgroud(game);
                break;
            case 3:
                changeGameBackgroud(game+1);
                break;
            default:
                break;
        }
    }

    @Override
    public void initToolBar() {
        // With the collapsing title disabled, CollapsingToolbarLayout does not draw the titles set
        // by the offset listener.
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The result does not come back here; the presenter delivers it through afterGetBackground.
     */
    private void changeGameBackgroud(int Id){
        mPresenter.getBackGround(Id);
    }

    @OnClick(R.id.edit_post)
    void onClik() {
    }

    @Override
    public void afterGetContent(GGSPost ggsPosts) {

    }

    /**
     * Fills the header from the topic: the description, the name, and the icon and cover image,
     * each loaded through its CDN URI.
     */
    @Override
    public void afterGetBackground(Topics topics) {
        tvExplanation.setText(topics.getDesc());
        ivForumKind.setImageURI(URLUtil.getImageCDNURI(topics.getImg()));
        tvForumName.setText(topics.getName());
        thumbnail.setImageURI(URLUtil.getImageCDNURI(topics.getCover_img()));
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * As an inner class it reads the activity's topicId when getItem runs, so topicId must be set
     * before the pager first builds its pages.
     */
    class PagerAdapter extends FragmentPagerAdapter {
        String[] tabTitles = new String[]{"最新回复", "人气热评", "最新发布"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {

            // Positions 0 to 2 create fragments with modes 1 to 3 for the same topic. Any other
            // position returns null, which getCount never allows.
            switch (position) {


                case 0:
                    return CommonForumFragment.newInstance(1,topicId);

                case 1:
                    return CommonForumFragment.newInstance(2,topicId);

                case 2:
                    return CommonForumFragment.newInstance(3,topicId);


            }
            return null;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by position, so their order must match the cases in getItem.
            return tabTitles[position];
        }

    }
}
