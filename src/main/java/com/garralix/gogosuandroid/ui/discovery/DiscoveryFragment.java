/*
 * Hosts the discovery screen: a RecyclerView whose MultiTypeAdapter draws one shared Items list.
 * onCreateView binds views, registers a binder for each item class, attaches a presenter, builds
 * the query option and requests data; it then adds navigation entries and a spacer row. The
 * presenter returns each page through afterGetMixInfo, whose entries are appended as video or
 * article items. Scrolling near the end advances currentPage and requests the next page with the
 * same option object. onDestroyView unbinds the views and detaches the presenter.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.NaviBean;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DiscoveryFragment extends Fragment implements DiscoveryMvpView {
    @Bind(R.id.rv_discovery)
    RecyclerView mDiscovery;

    DiscoveryFragmentPresenter mPresenter;

    DiscoveryOption mDiscoveryOption;

    Items items;

    MultiTypeAdapter multiTypeAdapter;

    LinearLayoutManager mLayoutManager;

    /**
     * Only onLoadMore advances this counter; it is a field set at construction, so a recreated
     * view does not reset it.
     */
    int currentPage = 1;

    public DiscoveryFragment() {

    }

    public static DiscoveryFragment newInstance() {

        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.item_discovery, container, false);
        ButterKnife.bind(this, root);
        // The adapter keeps this same Items instance, so later additions appear once the adapter
        // is notified.
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Rows are matched to binders by the item's class, so each class added to items below has
        // a binder registered here.
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(getContext()));
        multiTypeAdapter.register(DocumentData.class, new ArticleProvider(getContext().getApplicationContext()));
        multiTypeAdapter.register(NaviBean.class, new DiscoveryNaviBinder());
        mPresenter = new DiscoveryFragmentPresenter();
        mPresenter.attachView(this);
        mDiscoveryOption = new DiscoveryOption();
        // Empty topic type, type "all", sort by publish and the stored user's game id form the
        // query for every page; later only the page number changes.
        mDiscoveryOption.setTopic_type("");
        mDiscoveryOption.setType("all");
        mDiscoveryOption.setSort_field("publish");
        mDiscoveryOption.setGameId(SharedPreferenceUtil.getUserFromSharedPreference(getContext()).getGame_id());
        mDiscovery.setAdapter(multiTypeAdapter);
        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mDiscovery.setLayoutManager(mLayoutManager);
        // onLoadMore ignores the page argument it receives and uses currentPage instead, so after
        // two loads the option's page is 3.
        mDiscovery.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                currentPage++;
                mDiscoveryOption.setPage(currentPage);
                mPresenter.getDiscoverData(mDiscoveryOption);
            }
        });
        mPresenter.getDiscoverData(mDiscoveryOption);
        // For game id 5 or 6 only the first two navigation entries are added; any other id gets
        // all three.
        if (SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext()).getGame_id() != 5 && SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext()).getGame_id() != 6) {
            items.add(new NaviBean("资讯", "海量视频、文章、最新攻略资讯", R.drawable.discovery_old));
            items.add(new NaviBean("社区", "电竞玩家互动交流的娱乐社区", R.drawable.wild));
            items.add(new NaviBean("英雄", "练就英雄绝活从这里开始", R.drawable.hero_press));
        } else {
            items.add(new NaviBean("资讯", "海量视频、文章、最新攻略资讯", R.drawable.discovery_old));
            items.add(new NaviBean("社区", "电竞玩家互动交流的娱乐社区", R.drawable.wild));

        }
        // Spacer row drawn by HomeFillBlankProvider, placed after the navigation entries.
        items.add(new HomeFillBlank());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mDiscovery, and the presenter is detached from this view because its view
        // hierarchy is gone.
        ButterKnife.unbind(this);
        mPresenter.detachView();
    }

    @Override
    public void afterGetMixInfo(DiscoverData discoverData) {
        // A mix entry whose type is exactly "video" becomes a VideoInfo, and every other type
        // becomes a DocumentData; TextUtils.equals returns false for a null type instead of
        // throwing.
        for (DiscoverData.MixBean mixBean : discoverData.getMix()) {
            if (TextUtils.equals("video", mixBean.getType())) {
                items.add(new VideoInfo(mixBean));
            } else {
                items.add(new DocumentData(mixBean));
            }
        }
        // setItems receives the same list the adapter already holds; notifyDataSetChanged then
        // redraws every row, not just the appended ones.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetTopicData(List<TopicData> topicDatas) {

    }

    @Override
    public void afterGetRecommondCoachData(List<DirectoryRankData> coachDatas) {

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
}
