/*
 * Shows one kind of search result (coach, video or document) for a keyword from the launching
 * Intent as a scrolling list. initViews attaches a SearchResultPresenter, registers item providers
 * on a MultiTypeAdapter backed by a shared Items list, builds a query map and requests the first
 * page. A scroll listener asks for further pages with that same map. Results arrive in
 * afterGetSearchResults, which converts each entry by its type and appends it. A failure switches
 * the state view to its error layout, whose retry button sends the map again. onDestroy detaches
 * the presenter, which cancels pending requests.
 */
package com.garralix.gogosuandroid.ui.search.SearchResult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.ui.video.KingGloryRecommendCoachProvider;
import com.garralix.gogosuandroid.ui.video.RecommendCoachProvider;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class ShowResultActivity extends BaseAbsActivity implements SearchResultMvpView {


    Button button;
    /**
     * Backing list of the adapter; every result callback appends to it, and it is cleared only
     * before a first-page request or a retry.
     */
    Items items;
    @Bind(R.id.result_recycler)
    RecyclerView resultRecycler;
    @Bind(R.id.search_item_name)
    TextView searchItemName;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    SearchResultPresenter mPresenter;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * Page size and starting page for the first query; later page numbers are written into the map
     * by the scroll listener, not into these fields.
     */
    int limit = 20;
    int page = 1;
    /**
     * Read from the SEARCH_TYPE extra; selects both the initial request and the retry branch.
     */
    private String mSearchType;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new SearchResultPresenter();
        mPresenter.attachView(this);

        // Kept final because the scroll listener below is built on the same layout manager.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(linearLayoutManager);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(this));
        // game 4 coaches use their own item layout
        multiTypeAdapter.register(RecommendCoachData.class).to(
                new KingGloryRecommendCoachProvider(this),
                new RecommendCoachProvider(this)
        ).withLinker((position, recommendCoachData) -> {
            // The linker returns an index into the providers passed to to(): game_id 4 gives 0,
            // the first provider, and any other id, e.g. 2, gives 1, RecommendCoachProvider.
            return recommendCoachData.getGame_id() == 4 ? 0 : 1;
        });
        multiTypeAdapter.register(DocumentData.class, new ArticleProvider(this));
        resultRecycler.setAdapter(multiTypeAdapter);

        Intent intent = getIntent();
        String searchWord = intent.getStringExtra("SEARCH_KEYWORD");
        mSearchType = intent.getStringExtra("SEARCH_TYPE");
        // The game id comes from the stored user rather than the Intent and is sent as game_id
        // with every request from this screen.
        int gameId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        boolean searchAuthor = intent.getBooleanExtra("SEARCH_AUTHOR", false);
        // One map serves the first request, the scroll listener and the retry button, so a page
        // value written by onLoadMore stays in it for later retries.
        HashMap<String, String> searchQueryMap = new HashMap<>();
        searchQueryMap.put("limit", String.valueOf(limit));
        searchQueryMap.put("page", String.valueOf(page));
        searchQueryMap.put("query", searchWord);
        searchQueryMap.put("game_id", String.valueOf(gameId));
        // restrict the search to the author name
        if (searchAuthor) {
            searchQueryMap.put("search_field", "author_name");
        }


        // Each case empties the list, sets the section label and adds the type key; video also
        // sends play_mode "all". A type other than these three sends no request.
        switch (mSearchType) {
            case "coach":

                items.clear();
                searchItemName.setText("教练");
                searchQueryMap.put("type", "coach");
                mPresenter.getSearchResults(searchQueryMap);

                break;
            case "video":
                items.clear();
                searchItemName.setText("视频");
                searchQueryMap.put("type", "video");
                searchQueryMap.put("play_mode", "all");
                mPresenter.getSearchResults(searchQueryMap);

                break;
            case "document":
                items.clear();
                searchItemName.setText("文章");
                searchQueryMap.put("type", "document");
                mPresenter.getSearchResults(searchQueryMap);

                break;
        }

        resultRecycler.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's page value is raised by one before sending; when it passes 1, the
                // map gets "2" and the next request asks for page 2.
                searchQueryMap.put("page", String.valueOf((page + 1)));
                mPresenter.getSearchResults(searchQueryMap);
            }
        });

        // 10004 is the error state; its layout holds the retry button
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // Retry reuses the map as it stands, including the type and the last page
                    // value, instead of rebuilding it.
                    switch (mSearchType) {
                        case "coach":

                            items.clear();
                            searchItemName.setText("教练");
                            mPresenter.getSearchResults(searchQueryMap);

                            break;
                        case "video":
                            items.clear();
                            searchItemName.setText("视频");
                            mPresenter.getSearchResults(searchQueryMap);

                            break;
                        case "document":
                            items.clear();
                            searchItemName.setText("文章");
                            mPresenter.getSearchResults(searchQueryMap);

                            break;
                    }
                });
            }
        });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The action bar title is hidden because the toolbar_title TextView shows the screen title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("搜索详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the search still running, so its result does not reach the closed screen.
        mPresenter.detachView();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String msg) {

    }


    @Override
    public void onLoadFail() {
        // simpleMultiStateView is null once the binder's unbind has run, so a late failure then
        // changes nothing.
        if (simpleMultiStateView != null) {
            // error state
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void afterSearchCoachData(DiscoverData data) {

        // content state
        simpleMultiStateView.setViewState(10001);
        // Appends rather than replaces, so successive pages accumulate in items.
        for (DiscoverData.MixBean recommendList : data.getMix()) {
            items.add(new RecommendCoachData(recommendList));
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSearchVideoData(DiscoverData info) {
        simpleMultiStateView.setViewState(10001);
        for (DiscoverData.MixBean mix : info.getMix()) {
            items.add(new VideoInfo(mix));
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSearchDocumentData(DiscoverData data) {
        simpleMultiStateView.setViewState(10001);
        for (DiscoverData.MixBean mixBean : data.getMix()) {
            items.add(new DocumentData(mixBean));
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterGetSearchResults(DiscoverData data) {
        simpleMultiStateView.setViewState(10001);
        for (DiscoverData.MixBean mix : data.getMix()) {
            // Dispatches on the entry's type string: "video", "coach" and "article" map to the
            // three registered item classes, and entries of any other type are skipped.
            // TextUtils.equals also accepts a null type without throwing.
            if (TextUtils.equals(mix.getType(), "video")) {
                VideoInfo videoInfo = new VideoInfo(mix);
                items.add(videoInfo);
            } else if (TextUtils.equals(mix.getType(), "coach")) {
                RecommendCoachData recommendCoachData = new RecommendCoachData(mix);
                items.add(recommendCoachData);
            } else if (TextUtils.equals(mix.getType(), "article")) {
                DocumentData documentData = new DocumentData(mix);
                items.add(documentData);
            }
        }
        // The same list is passed again; notifyDataSetChanged then redraws the whole list, since
        // the appended positions are not reported separately.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }
}
