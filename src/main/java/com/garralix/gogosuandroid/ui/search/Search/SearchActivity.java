/*
 * Runs the search screen: a toolbar SearchView whose text, after a 500 ms pause, is sent to a
 * presenter request chosen by searchType. Results return through the after... callbacks, which
 * store them per category in coachResults, videoResults and documentResults along with showMore
 * flags. showSearchResults then flattens these into the shared items list shown by one
 * RecyclerView, as header, rows, an optional footer and spacers. The layout switches between a
 * tips screen (tag views and category shortcuts), the result list and an empty-result view. The
 * query subscription uses the presenter, items and adapter set up in initViews, and the category
 * taps use the searchView created in setSearchView.
 */
package com.garralix.gogosuandroid.ui.search.Search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;
import com.garralix.gogosuandroid.ui.search.SearchFooterProvider;
import com.garralix.gogosuandroid.ui.search.SearchFooterView;
import com.garralix.gogosuandroid.ui.search.SearchItem;
import com.garralix.gogosuandroid.ui.search.SearchItemProvider;
import com.garralix.gogosuandroid.ui.search.SearchResult.ShowResultActivity;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.ui.util.RxSearch;
import com.garralix.gogosuandroid.ui.video.KingGloryRecommendCoachProvider;
import com.garralix.gogosuandroid.ui.video.RecommendCoachProvider;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchActivity extends BaseAbsActivity implements SearchActivityMvpView {

    /**
     * Page size sent with every category request; page stays 1 because nothing here changes it.
     * The three-row size matches the getTotal() > 3 checks that decide whether a footer appears.
     */
    private int limit = 3;
    private int page = 1;
    /**
     * Set only for game ids 4 and 8 in initViews; for any other game it stays null and is passed
     * as null to the coach and all-category requests.
     */
    String game_servers;
    int gameId;
    /**
     * Chooses both the presenter call made for a query and the sections that showSearchResults
     * builds. Values handled are "all", "coach", "video", "document" and "SEARCH_AUTHOR"; any
     * other value from the intent makes queries do nothing.
     */
    String searchType = "all";
    SearchActivityPresenter mPresenter;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.tv_search_coach) TextView mSearchCoach;
    @Bind(R.id.tv_search_video) TextView mSearchVideo;
    @Bind(R.id.tv_search_document) TextView mSearchDocument;
    @Bind(R.id.search_result_layout) RecyclerView mRecyclerView;
    @Bind(R.id.search_layout) LinearLayout mSearchLayout;
    @Bind(R.id.result_null) LinearLayout mEmptyResultLayout;
    @Bind(R.id.search_view) SearchTipsView searchTipsView;
    @Bind(R.id.search_complete_view) SearchTipsView mCompleteSearchView;
    @Bind(R.id.tips_layout) LinearLayout mTipsLayout;
    @Bind(R.id.load_more_view) LinearLayout mLoadMoreView;
    @Bind(R.id.iv_arrow) ImageView mIvArrow;
    @Bind(R.id.tv_load_more) TextView mLoadMore;

    Items items;
    MultiTypeAdapter multiTypeAdapter;

    /**
     * One footer per category, appended after that category's rows only when its showMore flag is
     * set.
     */
    SearchFooterView coachFooterView = new SearchFooterView("coach");
    SearchFooterView videoFooterView = new SearchFooterView("video");
    SearchFooterView documentFooterView = new SearchFooterView("document");
    /**
     * A single spacer instance that is added between sections in the "all" and "SEARCH_AUTHOR"
     * layouts.
     */
    HomeFillBlank blank = new HomeFillBlank();

    /**
     * True while the expanded tips view is on screen and the collapsed one is hidden.
     */
    boolean isLoadMore = false;
    /**
     * True while the tips screen is showing. The first non-empty query sets it to false, and an
     * empty query in "all" mode sets it back to true.
     */
    boolean isFirstTimeSearch = true;
    String keyword;

    SearchView searchView;
    Subscription mSubscription;
    /**
     * Each flag is set when the server total for that category exceeds 3, the number of rows
     * requested; for example, a total of 5 with 3 rows shown adds the footer.
     */
    boolean showMoreCoach;
    boolean showMoreVideo;
    boolean showMoreDocument;
    /**
     * Each list stays null until the first callback for its category arrives, and is then replaced
     * wholesale by every later callback.
     */
    List<RecommendCoachData> coachResults;
    List<VideoInfo> videoResults;
    List<DocumentData> documentResults;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached before getSearchTips at the end of this method, because its
        // reply is delivered back through this view.
        mPresenter = new SearchActivityPresenter();
        mPresenter.attachView(this);
        MobclickAgent.onEvent(this, "GGSSearch");
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.register(SearchItem.class, new SearchItemProvider());
        // Coaches of game 4 use the King Glory layout
        multiTypeAdapter.register(RecommendCoachData.class)
                .to(
                        new KingGloryRecommendCoachProvider(this),
                        new RecommendCoachProvider(this))
                .withLinker((position, o) -> o.getGame_id() ==4 ?  0 : 1);
        multiTypeAdapter.register(SearchFooterView.class, new SearchFooterProvider(this));
        multiTypeAdapter.register(DocumentData.class, new ArticleProvider(this));
        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(this));
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        // The stored user's game id is sent with every request, and it also selects which stored
        // server name is used.
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);
        gameId = currentUser.getGame_id();
        if (gameId == 4) {
            game_servers = SharedPreferenceUtil.getServerName(this);
        } else if (gameId == 8){
            game_servers = SharedPreferenceUtil.getMobilePubgServerName(this);
        }
        // Toggles between the collapsed and expanded tips views, swapping the arrow image and the
        // label text to match.
        mLoadMoreView.setOnClickListener(view -> {
            if (isLoadMore) {
                mCompleteSearchView.setVisibility(View.GONE);
                searchTipsView.setVisibility(View.VISIBLE);
                mIvArrow.setBackgroundResource(R.drawable.expland);
                mLoadMore.setText("查看更多");
            } else {
                searchTipsView.setVisibility(View.GONE);
                mCompleteSearchView.setVisibility(View.VISIBLE);
                mIvArrow.setBackgroundResource(R.drawable.retract);
                mLoadMore.setText("收起");
            }
            // The flag flips only after the views change, so each branch tests the state before
            // the tap. Starting from false, a tap expands the views, shows the retract arrow and
            // sets the label to "收起"; the next tap collapses them again.
            isLoadMore = !isLoadMore ? true : false;
        });
        // The category taps only change the hint and searchType and make no request themselves.
        // The new type applies to the next query that comes through the subscription.
        mSearchCoach.setOnClickListener( view -> {
            searchView.setQueryHint("搜索教练");
            searchType = "coach";
        });

        mSearchVideo.setOnClickListener( view -> {
            searchView.setQueryHint("搜索视频");
            searchType = "video";
        });

        mSearchDocument.setOnClickListener( view -> {
            searchView.setQueryHint("搜索图文");
            searchType = "document";
        });
        // The keyword is applied to the search field later, in onCreateOptionsMenu. A missing or
        // empty SEARCH_TYPE leaves searchType at "all".
        keyword = this.getIntent().getStringExtra("SEARCH_KEYWORD");
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("SEARCH_TYPE"))) {
            searchType = this.getIntent().getStringExtra("SEARCH_TYPE");
        }
        // The tips list comes back through afterGetSearchTips, which fills both tag views.
        mPresenter.getSearchTips(gameId);
    }

    /**
     * Opens ShowResultActivity with the current query text and the category passed in by the
     * caller, not searchType. The author flag is added only while this screen is in
     * "SEARCH_AUTHOR" mode. searchView must already exist, which happens once the options menu is
     * created.
     */
    public void showResult(String searchFooterViewType) {
        Intent intent = new Intent();
        intent.setClass(this, ShowResultActivity.class);
        intent.putExtra("SEARCH_KEYWORD", searchView.getQuery().toString());
        intent.putExtra("SEARCH_TYPE", searchFooterViewType);
        if (TextUtils.equals(searchType, "SEARCH_AUTHOR")) {
            intent.putExtra("SEARCH_AUTHOR", true);
        }
        this.startActivity(intent);
    }

    @Override
    public void initToolBar() {
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // With the toolbar set as the action bar, taps on this navigation icon arrive in
        // onOptionsItemSelected as android.R.id.home.
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
    }

    /**
     * searchView exists only after setSearchView runs here. A keyword from the intent is put into
     * the field with submit set to true, and the field then gives up focus.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_view, menu);
        setSearchView(menu);
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setQuery(keyword, true );
            searchView.clearFocus();
        }
        return true;
    }

    /**
     * Configures the field to start expanded and focused with the "all" hint, then subscribes to
     * its query changes and sets up the close behaviour.
     */
    private void setSearchView(Menu menu) {
        MenuItem searchMenuItem = menu.findItem(R.id.searchView);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setQueryHint("搜索全部");
        searchView.requestFocusFromTouch();
        // debounce lets through only the last text after 500 ms without changes. In RxJava 1 it
        // emits on a background scheduler, so observeOn moves the handler, which touches views,
        // onto the main thread. doOnError shows a toast with empty text when the stream fails.
        mSubscription =
                RxSearch
                        .fromSearchView(searchView)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            onError("");
                        })
                        .subscribe(query -> {
                            // The first non-empty query swaps the tips screen for the result list
                            // once. The mRecyclerView check keeps this from running when the view
                            // fields are null.
                            if (!TextUtils.isEmpty(query) && isFirstTimeSearch && mRecyclerView != null) {
                                isFirstTimeSearch = false;
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mSearchLayout.setVisibility(View.GONE);
                                mTipsLayout.setVisibility(View.GONE);
                            }
                            // A fresh empty list replaces items before each request. The adapter
                            // keeps showing its previous list until showSearchResults passes it
                            // this one.
                            items = new Items();
                            switch (searchType) {
                                case "all":
                                    // A non-empty query requests all categories. Otherwise, if
                                    // results are on screen, the tips screen is restored and
                                    // isFirstTimeSearch is reset; for example, clearing the field
                                    // after a search returns to tips without sending a request.
                                    // The inner non-empty check matters only when the view is
                                    // detached.
                                    if (!TextUtils.isEmpty(query) && mPresenter.isViewAttached()) {
                                        mPresenter.getSearchAllData(limit, page, query, gameId, game_servers);
                                    } else if (!isFirstTimeSearch && mRecyclerView != null) {
                                        mRecyclerView.setVisibility(View.GONE);
                                        mSearchLayout.setVisibility(View.VISIBLE);
                                        mTipsLayout.setVisibility(View.VISIBLE);
                                        mEmptyResultLayout.setVisibility(View.GONE);
                                        isFirstTimeSearch = true;
                                        if (!TextUtils.isEmpty(query)) mPresenter.getSearchAllData(limit, page, query, gameId, game_servers);
                                    }
                                    break;
                                // Unlike "all", these three cases send the query even when it is
                                // empty.
                                case "coach":
                                    mPresenter.getSearchCoach(limit, page, query, gameId, game_servers);
                                    break;
                                case "video":
                                    mPresenter.getSearchVideo(limit, page, query, gameId);
                                    break;
                                case "document":
                                    mPresenter.getSearchDocument(limit, page, query, gameId);
                                    break;
                                case "SEARCH_AUTHOR":
                                    // Author search sends only the query and game id, with no page
                                    // or limit.
                                    mPresenter.searchByAuthorName(query, gameId);
                                    break;
                                default:
                                    break;
                            }
                        });
        // Closing the field returns to the tips screen and empties the list. Returning false lets
        // SearchView go on with its default close handling.
        searchView.setOnCloseListener(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            mTipsLayout.setVisibility(View.VISIBLE);
            mEmptyResultLayout.setVisibility(View.GONE);
            items.clear();
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and stops the debounced query stream, so no further requests
        // start once the activity is destroyed.
        mPresenter.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionSelected;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                onOptionSelected = true;
                break;
            default:
                onOptionSelected = super.onOptionsItemSelected(item);
                break;
        }
        return onOptionSelected;
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    /**
     * Used both for presenter errors and for query stream failures; the latter pass an empty
     * message.
     */
    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    /**
     * Rebuilds coachResults from the mix entries, so a null mix leaves an empty list and no
     * footer. The screen is redrawn only in "coach" mode; in other modes the results are just
     * stored until a later showSearchResults.
     */
    @Override
    public void afterSearchCoachData(DiscoverData data) {
        coachResults = new ArrayList<>();
        showMoreCoach = false;
        if (data.getMix() != null) {
            for (DiscoverData.MixBean mixBean : data.getMix()) {
                RecommendCoachData recommendCoachData = new RecommendCoachData(mixBean);
                coachResults.add(recommendCoachData);
            }
            if (data.getTotal() > 3)
                showMoreCoach = true;
        }
        if(TextUtils.equals(searchType, "coach")) {
            showSearchResults();
        }
    }

    @Override
    public void afterSearchVideoData(DiscoverData info) {
        videoResults = new ArrayList<>();
        showMoreVideo = false;
        if (info.getMix() != null) {
            for (DiscoverData.MixBean mixBean : info.getMix()) {
                VideoInfo videoInfo = new VideoInfo(mixBean);
                videoResults.add(videoInfo);
            }
            if (info.getTotal() > 3)
                showMoreVideo = true;
        }
        if(TextUtils.equals(searchType, "video")) {
            showSearchResults();
        }
    }

    @Override
    public void afterSearchDocumentData(DiscoverData data) {
        documentResults = new ArrayList<>();
        showMoreDocument = false;
        if (data.getMix() != null) {
            for (DiscoverData.MixBean mixBean : data.getMix()) {
                DocumentData documentData = new DocumentData(mixBean);
                documentResults.add(documentData);
            }
            if (data.getTotal() > 3)
                showMoreDocument = true;
        }
        showSearchResults();
    }

    /**
     * Splits one mixed response into the three lists by each entry's type field, dropping entries
     * of any other type, then redraws.
     */
    @Override
    public void afterSearchByAuthorName(DiscoverData data) {
        coachResults = new ArrayList<>();
        documentResults = new ArrayList<>();
        videoResults = new ArrayList<>();
        if (data.getMix() != null) {
            for (DiscoverData.MixBean mixBean : data.getMix()) {
                if (TextUtils.equals(mixBean.getType(), "video")) {
                    VideoInfo videoInfo = new VideoInfo(mixBean);
                    videoResults.add(videoInfo);
                }

                if (TextUtils.equals(mixBean.getType(), "coach")) {
                    RecommendCoachData recommendCoachData = new RecommendCoachData(mixBean);
                    coachResults.add(recommendCoachData);
                }

                if (TextUtils.equals(mixBean.getType(), "article")) {
                    DocumentData documentData = new DocumentData(mixBean);
                    documentResults.add(documentData);
                }
            }
        }
        showSearchResults();
    }

    @Override
    public void afterGetSearchTips(List<String> list) {
        mCompleteSearchView.initViews(list, position -> searchByTag(list.get(position)), true);
        searchTipsView.initViews(list, position -> searchByTag(list.get(position)), false);
    }

    /**
     * Puts the tag into the field without submitting it and shows the result list at once. No
     * presenter call is made here.
     */
    public void searchByTag(String keyword) {
        searchView.setQuery(keyword, false);
        mRecyclerView.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        mTipsLayout.setVisibility(View.GONE);
    }

    /**
     * Since && binds tighter than ||, each clause means "this mode, and its lists are all empty".
     * For example, "all" with 0 coaches, 2 videos and 0 documents is not empty. Every list that
     * the current mode reads must be non-null at this point.
     */
    void showSearchResults() {
        if (TextUtils.equals(searchType, "coach") && coachResults.size() == 0 || TextUtils.equals(searchType, "video") && videoResults.size() == 0 ||
                TextUtils.equals(searchType, "document") && documentResults.size() == 0 || TextUtils.equals(searchType, "all") && (coachResults.size() == 0) &&
                videoResults.size() == 0 && (documentResults.size() == 0) || TextUtils.equals(searchType, "SEARCH_AUTHOR") && coachResults.size() == 0 &&
                videoResults.size() == 0 && (documentResults.size() == 0)) {
            showEmptyPic(true);
        } else {
            showEmptyPic(false);
        }
        items.clear();
        // Each section is a header, its rows, and then the footer if its flag is set. In "all" and
        // "SEARCH_AUTHOR" modes, spacers go after the coach and video sections but not after
        // documents.
        if (TextUtils.equals(searchType, "coach") || TextUtils.equals(searchType, "all") || TextUtils.equals(searchType, "SEARCH_AUTHOR")) {
            items.add(itemCoach);
            items.addAll(coachResults);
            if (showMoreCoach)
                items.add(coachFooterView);
            if (TextUtils.equals(searchType, "all") || TextUtils.equals(searchType, "SEARCH_AUTHOR"))
                items.add(blank);
        }
        if (TextUtils.equals(searchType, "video") || TextUtils.equals(searchType, "all") || TextUtils.equals(searchType, "SEARCH_AUTHOR")) {
            items.add(itemVideo);
            items.addAll(videoResults);
            if (showMoreVideo)
                items.add(videoFooterView);
            if (TextUtils.equals(searchType, "all") || TextUtils.equals(searchType, "SEARCH_AUTHOR"))
                items.add(blank);
        }
        if (TextUtils.equals(searchType, "document") || TextUtils.equals(searchType, "all") || TextUtils.equals(searchType, "SEARCH_AUTHOR")) {
            items.add(itemDocument);
            items.addAll(documentResults);
            if (showMoreDocument)
                items.add(documentFooterView);
        }
        // The whole list is replaced and redrawn instead of updating only the rows that changed.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Section headers, created along with the other field initializers when the activity is
     * constructed, so they exist before any results arrive.
     */
    SearchItem itemCoach = new SearchItem("教练");
    SearchItem itemVideo = new SearchItem("视频");
    SearchItem itemDocument = new SearchItem("文章");

    /**
     * Shows either the list or the empty-result view, never both. The item list is still rebuilt
     * after an empty result, even though it stays hidden.
     */
    public void showEmptyPic(boolean isEmpty) {
        if (isEmpty == true) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyResultLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyResultLayout.setVisibility(View.GONE);
        }
    }
}
