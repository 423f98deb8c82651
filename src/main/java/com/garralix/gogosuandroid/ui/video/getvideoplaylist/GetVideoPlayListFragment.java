/*
 * Shows the video playlists for one game beneath a rotating ad banner. onCreateView binds the
 * views and attaches a presenter. It then shows a progress dialog and requests both the banner and
 * the playlist for the game id stored with the saved user. The two success callbacks fill the
 * banner and the list, and each hides the dialog if it is still up. The change-game dialog reloads
 * the list for the chosen game. onClickVideoIntro sends a tapped item either to the player or to a
 * video list screen.
 */
package com.garralix.gogosuandroid.ui.video.getvideoplaylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.model.Video.GetPlayListData;
import com.garralix.gogosuandroid.model.Video.GetVideoBannerData;
import com.garralix.gogosuandroid.ui.home.TitleView;
import com.garralix.gogosuandroid.ui.home.TitleViewProvider;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.ui.video.getvideolist.GetVideoListActivity;
import com.garralix.gogosuandroid.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class GetVideoPlayListFragment extends Fragment implements GetVideoPlayListMvpView {

    @Bind(R.id.recyclerView_video_playlist)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_change_game)
    TextView mChangeGame;
    @Bind(R.id.banner_video)
    Banner mBanner;

    private MultiTypeAdapter mAdapter;
    private GetVideoPlayListPresenter mPresenter;
    private MaterialDialog dialog;
    /**
     * Holds the 1-based id of the game whose playlist was last requested. It preselects the
     * change-game dialog entry as prevGameId - 1.
     */
    int prevGameId;

    public static GetVideoPlayListFragment newInstance() {
        GetVideoPlayListFragment fragment = new GetVideoPlayListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_get_video_play_list, container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = new GetVideoPlayListPresenter();
        mPresenter.attachView(this);

        // The dialog must be built before onShowProgress runs, because that method and
        // onHideProgress both use this field; progress(true, 0) makes it an indeterminate spinner.
        dialog = new MaterialDialog.Builder(getContext()).content(R.string.please_wait)
            .progress(true, 0)
            .build();
        onShowProgress();

        // Both requests start while the one dialog is showing. The isShowing checks in the two
        // success callbacks let whichever arrives first dismiss it, and the other then skips.
        mPresenter.getVideoBanner();

        int gameId = SharedPreferenceUtil.getUserFromSharedPreference(getContext()).getGame_id();
        prevGameId = gameId;
        mPresenter.loadPlayList(gameId);
        return rootView;
    }

    @OnClick(R.id.tv_change_game) void onClickChangeGame() {
        new MaterialDialog.Builder(getContext()).title("请选择你喜欢的游戏")
            .items(R.array.games)
            .itemsCallbackSingleChoice(prevGameId - 1, (dialog, itemView, which, text) -> {
                mPresenter.loadPlayList(which + 1);
                prevGameId = which + 1;
                return true;
            })
            .positiveText("确认")
            .show();
    }

    @Override public void onShowProgress() {
        dialog.show();
    }

    @Override public void onHideProgress() {
        dialog.dismiss();
    }

    @Override public void onError(String errorMsg) {

    }

    @Override public void onLoadFail() {

    }

    /**
     * Builds the rows in this order: title, hottest video, newest video, title, then every
     * playlist. Only element 0 of the popular and latest video lists is read, so each list needs
     * at least one video or get(0) throws.
     */
    @Override public void afterSuccessGetVideoPlayList(GetPlayListData data) {
        List<Object> items = new ArrayList<>();
        final GetPlayListData.PlaylistBean hottestVideoBean = new GetPlayListData.PlaylistBean();
        hottestVideoBean.setThumbnail(data.getPopular_video_list().getVideos().get(0).getThumbnail());
        hottestVideoBean.setId(data.getPopular_video_list().getVideos().get(0).getId());
        hottestVideoBean.setTitle(data.getPopular_video_list().getVideos().get(0).getTitle());
        hottestVideoBean.setView_count(data.getPopular_video_list().getVideos().get(0).getView_count());
        // The source comment count is turned into a String because that is how it is stored on the
        // row bean.
        hottestVideoBean.setComment_count(String.valueOf(data.getPopular_video_list().getVideos().get(0).getComment_count()));
        hottestVideoBean.setCreated_at(data.getPopular_video_list().getVideos().get(0).getCreated_at());
        hottestVideoBean.setHottest(true);

        final GetPlayListData.PlaylistBean newestVideoBean = new GetPlayListData.PlaylistBean();
        newestVideoBean.setThumbnail(data.getLatest_video_list().getVideos().get(0).getThumbnail());
        newestVideoBean.setId(data.getLatest_video_list().getVideos().get(0).getId());
        newestVideoBean.setTitle(data.getLatest_video_list().getVideos().get(0).getTitle());
        newestVideoBean.setView_count(data.getLatest_video_list().getVideos().get(0).getView_count());
        newestVideoBean.setComment_count(String.valueOf(data.getLatest_video_list().getVideos().get(0).getComment_count()));
        newestVideoBean.setCreated_at(data.getLatest_video_list().getVideos().get(0).getCreated_at());
        newestVideoBean.setNewest(true);

        // The same TitleView instance is added as both header rows.
        TitleView titleView = new TitleView(2);
        items.add(titleView);
        items.add(hottestVideoBean);
        items.add(newestVideoBean);
        items.add(titleView);
        items.addAll(data.getPlaylist());

        // A fresh adapter is built on every call, so a reload from the change-game dialog replaces
        // the whole list instead of appending to it.
        mAdapter = new MultiTypeAdapter(items);
        mAdapter.register(GetPlayListData.PlaylistBean.class,
            new GetVideoPlayListViewProvider(getActivity()));
        mAdapter.register(TitleView.class, new TitleViewProvider(getActivity(), new TitleViewProvider.OnItemClickListener() {
            @Override
            public void OnItemCLick(TitleView item) {

            }
        }));
        // The grid has one column, and the span lookup returns 1 for every position, so every row
        // takes the full width.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                return 1;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        if (dialog.isShowing()) onHideProgress();
    }

    /**
     * The hottest and newest rows carry a single video id in getId, so they open the player with
     * it as a String. A playlist holding exactly one video opens the player with its cover video
     * id. Any other count opens the video list with the playlist id and game id.
     */
    public void onClickVideoIntro(GetPlayListData.PlaylistBean playlist) {
        if (playlist.isHottest() || playlist.isNewest()) {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("SELECTED_VOD_ID", String.valueOf(playlist.getId()));
            startActivity(intent);
        } else {
            if (playlist.getVideo_count() == 1) {
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("SELECTED_VOD_ID", playlist.getCover_video_id());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), GetVideoListActivity.class);
                intent.putExtra("SELECTED_PLAYLIST_ID", playlist.getId());
                intent.putExtra("SELECTED_GAME_ID", playlist.getGame_id());
                startActivity(intent);
            }
        }
    }

    @Override public void afterSuccessGetVideoBanner(GetVideoBannerData data) {
        List<String> ads = new ArrayList<>();
        for (GetVideoBannerData.AdsBean ad : data.getAds()) {
            // Each ad's image is converted to its CDN URL string, keeping the order of the ads.
            ads.add(URLUtil.getImageCDNURI(ad.getImg()).toString());
        }
        mBanner.setImageLoader(new FrescoImageLoader());
        mBanner.setImages(ads);
        mBanner.setOnBannerClickListener(position -> {
            // The click position is treated as 1-based, so position 1 maps to ads[0]. An ad with
            // id "0" does nothing. Any other id is parsed as an int playlist id and opens the
            // video list with game id 0.
            if (!TextUtils.equals(data.getAds().get(position - 1).getId(), "0")) {
                Intent intent = new Intent(getActivity(), GetVideoListActivity.class);
                intent.putExtra("SELECTED_PLAYLIST_ID", Integer.parseInt(data.getAds().get(position - 1).getId()));
                intent.putExtra("SELECTED_GAME_ID", 0);
                startActivity(intent);
            }
        });
        mBanner.start();
        if (dialog.isShowing()) onHideProgress();
    }

    @Override public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner stops rotating while the
        // fragment is not visible.
        mBanner.startAutoPlay();
    }

    @Override public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the views unbound together, so nothing keeps a reference
        // to this destroyed view hierarchy.
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }
}
