/*
 * Shows the user's own soulmate match records as a paged list that loads more as it scrolls, with
 * a loading dialog. initViews attaches the presenter, builds a MultiTypeAdapter over one shared
 * Items list with a SoulmateMatchListBinder for SoulmateMatch rows, and asks for page 1. Each page
 * response is turned into one SoulmateMatch row per match and appended to items. A cancel clears
 * items and reloads from page 1. The presenter calls onShowProgress and onHideProgress around
 * every request and calls onLoadFail on errors, which undoes a pending page step.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Soulmate.MySoulmateMatchList;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SoulmateMatchMylistActivity extends BaseAbsActivity implements SoulmateMatchMylistMvpView {

    @Bind(R.id.soulmate_match_mylist)
    RecyclerView mRecyclerView;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Next page to request. It starts at 1, goes up by one per scroll-triggered load, goes back by
     * one when that load fails and goes back to 1 after a cancel.
     */
    protected int mPage = 1;

    /**
     * True while a scroll-triggered page request is outstanding, so a failure can step mPage back.
     */
    protected boolean mLoadingMore = false;

    protected LinearLayoutManager linearLayoutManager;
    /**
     * Kept as a field so onLoadFail can reset its loading flag after a failed page.
     */
    protected EndlessRecyclerViewScrollListener listener;
    /**
     * Built once in initViews and reused by every onShowProgress call.
     */
    protected MaterialDialog dialog;
    protected SoulmateMatchMylistPresenter mPresenter = new SoulmateMatchMylistPresenter();
    /**
     * Backing list shared with multiTypeAdapter; page responses append to it and only a cancel
     * empties it.
     */
    protected Items items;
    protected MultiTypeAdapter multiTypeAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must come before the first request, because the presenter checks that a view is
        // attached.
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.item_loading, true)
                .build();

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);

        // Row binder for SoulmateMatch items; its three callbacks open the match screen again,
        // cancel a match, or open a coach's profile.
        SoulmateMatchListBinder binder = new SoulmateMatchListBinder();
        binder.setmGoToRematchClick(() -> {

            Intent intent = new Intent(this, SoulmateMatchActivity.class);
            startActivity(intent);

        });

        // The list is rebuilt in afterCancelSoulmateMatch once the presenter reports success.
        binder.setmCancelSoulmateMatchClick(soulmate_match_id -> {

            mPresenter.cancelSoulmateMatch(soulmate_match_id);

        });

        binder.setmGoToCoachPageClick(coach_user_id -> {

            Intent mIntent = new Intent(this, UserIntroActicity.class);
            // Opens the user intro screen on tab index 1 for the coach id the row passed in.
            mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 1);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", coach_user_id);
            startActivity(mIntent);

        });

        multiTypeAdapter.register(SoulmateMatch.class, binder);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setAutoMeasureEnabled(false);

        mRecyclerView.setAdapter(multiTypeAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The first page is requested while mLoadingMore is still false, so if it fails onLoadFail
        // leaves mPage at 1.
        mPresenter.getSoulmateMatchMyList(mPage);

        listener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // mPage is the only page counter, and the listener's own page argument is ignored;
                // for example, after page 1 the first load-more sets mPage to 2 and requests page
                // 2.
                mPage++;
                mLoadingMore = true;
                mPresenter.getSoulmateMatchMyList(mPage);
            }
        };

        mRecyclerView.addOnScrollListener(listener);

    }

    @Override
    public void afterCancelSoulmateMatch(GarralixResourceApiResponse<Object> response) {

        // Clearing before the reload leaves the list empty until page 1 returns, and that response
        // then appends into the emptied list.
        items.clear();
        mPage = 1;
        mPresenter.getSoulmateMatchMyList(mPage);

    }

    @Override
    public void afterGetSoulmateSoulmateMatchMyList(GarralixResourceApiResponse<MySoulmateMatchList> response) {

        // Any successful page clears the flag, so a later failure of another request does not step
        // mPage back.
        mLoadingMore = false;
        MySoulmateMatchList.MyUserProfile my_user_profile = response.getData().getUserprofile();
        List<MySoulmateMatchList.SoulmateMatchDatail> soulmate_match_detail_mylist = response.getData().getSoulmate_matches();

        // One row per match detail, and every row on the page shares the same profile object.
        for(int i=0; i<soulmate_match_detail_mylist.size(); i++){
            SoulmateMatch soulmate_match = new SoulmateMatch(my_user_profile, soulmate_match_detail_mylist.get(i));
            items.add(soulmate_match);
        }

        // items is already the adapter's list, so this call and the full notify redraw every row,
        // old and new.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soulmate_match_mylist;
    }

    @Override
    public void onShowProgress() {

        // Skips rebuilding the controller and showing the dialog again while it is already
        // visible.
        if (!dialog.isShowing()) {

            // A res URI whose path is the drawable's resource id as text, which Fresco loads as
            // the animated loading image.
            Uri loading_gif = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.loading))
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(loading_gif)
                    .setAutoPlayAnimations(true)
                    .build();

            SimpleDraweeView loading_section = (SimpleDraweeView) dialog.getCustomView().findViewById(R.id.loading_gif);

            loading_section.setController(controller);

            dialog.show();

        }

    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void initToolBar() {

        setSupportActionBar(mToolbar);

        // Hides the action bar's own title so that only mToolbarTitle's text appears.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        mToolbarTitle.setText("灵魂匹配记录");

    }

    @Override
    public void onLoadFail() {
        // Only a failed scroll load steps back. For example, if page 3 fails, mPage returns to 2
        // and the next scroll asks for 3 again; a failed cancel or first page leaves mPage as it
        // is.
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
            // The listener waits for the list to grow; this lets the next scroll ask again.
            listener.loading = false;
        }
        Toast.makeText(this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * List row type the binder draws, which pairs the user's profile with one match detail.
     */
    public static class SoulmateMatch{
        private MySoulmateMatchList.MyUserProfile myUserProfile;
        private MySoulmateMatchList.SoulmateMatchDatail soulmateMatchDetail;

        SoulmateMatch(MySoulmateMatchList.MyUserProfile myUserProfile, MySoulmateMatchList.SoulmateMatchDatail soulmateMatchDetail){
            this.myUserProfile = myUserProfile;
            this.soulmateMatchDetail = soulmateMatchDetail;
        }

        public void setMyUserProfile(MySoulmateMatchList.MyUserProfile myUserProfile) {
            this.myUserProfile = myUserProfile;
        }

        public MySoulmateMatchList.MyUserProfile getMyUserProfile() {
            return myUserProfile;
        }

        public void setSoulmateMatchDetail(MySoulmateMatchList.SoulmateMatchDatail soulmateMatchDetail) {
            this.soulmateMatchDetail = soulmateMatchDetail;
        }

        public MySoulmateMatchList.SoulmateMatchDatail getSoulmateMatchDetail() {
            return soulmateMatchDetail;
        }

    }

}
