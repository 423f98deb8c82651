/*
 * Lists the user's bookmarked videos in a RecyclerView. initViews creates the presenter, builds a
 * MultiTypeAdapter over a shared Items list with VideoInfoProvider rendering VideoInfo, attaches
 * itself and requests the bookmarks. showVideo adds each bookmark's video and chooses the content
 * or empty state. onLoadFail shows the error state, whose inflated layout gets a retry button.
 * updatePlayCount passes a play-count update straight to the presenter.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getvideobookmark;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkVideoData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class GetVideoBookmarkActivity extends BaseAbsActivity implements GetVideoBookmarkMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerView_video_bookmark)
    RecyclerView mRecyclerView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    GetVideoBookmarkPresenter mPresenter;
    /**
     * The same list object is handed to the adapter, so adding here changes what the adapter
     * shows.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_video_bookmark;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is created first because attachView, the initial request and the retry
        // lambda all read mPresenter.
        mPresenter = new GetVideoBookmarkPresenter();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(VideoInfo.class,new VideoInfoProvider(this));
        mRecyclerView.setAdapter(multiTypeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.attachView(this);
        mPresenter.getVideoBookmark();
        // The inflate callback wires the retry button only when the error layout appears, because
        // that layout holds the button.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                // 10004: error state, whose layout holds the retry button
                if(state == 10004)
                {
                    button = (Button)view.findViewById(R.id.getData);
                    // Retrying repeats getVideoBookmark, so the answer again arrives through
                    // showVideo or onLoadFail.
                    button.setOnClickListener(v -> mPresenter.getVideoBookmark());
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("收藏视频");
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
        // After unbind the field is null, so a failure reported after teardown changes nothing.
        if(simpleMultiStateView!=null)
        {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void showVideo(List<GetBookmarkVideoData> data) {
        if(simpleMultiStateView==null)
        {
            return;
        }
        // 10001: content, 10003: empty
        simpleMultiStateView.setViewState(10001);
        for(int i=0;i<data.size();i++)
        {
            // getVideo() already returns a VideoInfo, the class VideoInfoProvider is registered
            // for, so it is added without wrapping.
            items.add(data.get(i).getVideo());
        }
        // The decision uses the accumulated items list. For example, zero bookmarks and no earlier
        // rows leads to the empty state.
        if(items.size()==0)
        {
            simpleMultiStateView.setViewState(10003);
        }
        else
        {
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Takes a video id and category and hands both to the presenter, which does the update; the
     * activity keeps no play-count state.
     */
    void updatePlayCount(String videoId,String category)
    {
        mPresenter.updatePlayCount(videoId,category);
    }
}
