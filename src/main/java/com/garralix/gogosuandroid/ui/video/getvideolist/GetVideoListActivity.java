/*
 * Screen that lists the videos for a selected game, playlist and hero. initViews builds the
 * presenter and adapter, reads the three ids from the launching intent, attaches itself to the
 * presenter and requests the list. On success the multi-state view switches to its content state
 * and the adapter is refilled. On failure it switches to the failure state, whose retry button
 * repeats the same request. updatePlayCount and getVideoLikeness are package-private pass-throughs
 * to the presenter.
 */
package com.garralix.gogosuandroid.ui.video.getvideolist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.GetVideoListData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import me.xdj.view.SimpleMultiStateView;

import rx.Observable;

public class GetVideoListActivity extends BaseAbsActivity implements GetVideoListMvpView {

    // Injections
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerView_video)
    RecyclerView mRecyclerView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    // Init
    private GetVideoListAdapter mAdapter;
    private GetVideoListPresenter mPresenter;
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_video_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new GetVideoListPresenter();
        mAdapter = new GetVideoListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        Intent intent = getIntent();
        // When an extra is absent, the game id defaults to 1 and the playlist and hero ids default
        // to 0.
        int gameId = intent.getIntExtra("SELECTED_GAME_ID", 1);
        int playlistId = intent.getIntExtra("SELECTED_PLAYLIST_ID", 0);
        int heroId = intent.getIntExtra("SELECTED_PLAYLIST_HERO_ID", 0);

        // The activity is attached before the request, so results from the presenter have a view
        // to report to.
        mPresenter.attachView(this);
        mPresenter.getVideoPlayList(gameId, heroId, playlistId);
        // The lambda captures the three ids, so a retry repeats exactly the first request. The
        // button is looked up again each time the failure layout is inflated.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // 10004: load failure state, offer a retry button
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getVideoPlayList(gameId, heroId, playlistId);
                });
            }
        });

    }

    @Override
    public void initToolBar() {
        // Update toolbar
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbarTitle.setText("视频列表");
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void afterSuccessGetVideoPlayList(GetVideoListData data) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        // setItems is followed by notifyDataSetChanged so the list redraws with the new videos.
        mAdapter.setItems(data.getVideos());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {

    }

    void updatePlayCount(String videoId, String category) {
        mPresenter.updatePlayCount(videoId, category);
    }

    @Override
    public void onLoadFail() {
        // The null check keeps a late failure callback from touching a view field that has already
        // been cleared.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }

    /**
     * Returns the presenter's observable unchanged, and subscribing to it is left to the caller.
     */
    Observable<GarralixResourceApiResponse<Boolean>> getVideoLikeness(int videoId) {
        return mPresenter.getLikeness(videoId);
    }
}
