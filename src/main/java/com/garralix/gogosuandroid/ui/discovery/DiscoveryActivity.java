/*
 * Drives the discovery screen: a collapsing header with a game-specific image, a row of filter
 * radio buttons, three sort buttons and a four-column grid fed by DiscoveryFragmentPresenter.
 * Every filter, sort, refresh or retry writes into one shared DiscoveryOption, clears the shared
 * Items list when restarting at page 1, and then asks the presenter for data. The isRecommend flag
 * picks getDiscoverData or getAllDiscoveryData at each request site. Results come back through the
 * DiscoveryMvpView callbacks, which either append mixed videos and articles or rebuild the list as
 * a topic header, up to four topics and a filler row.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Discover.AllTopicData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class DiscoveryActivity extends BaseAbsActivity implements DiscoveryMvpView {

    @Bind(R.id.button_directory_sort_default)
    TextView buttonDirectorySortDefault;
    @Bind(R.id.button_directory_sort_time)
    TextView buttonDirectorySortTime;
    @Bind(R.id.button_directory_sort_popular)
    TextView buttonDirectorySortPopularity;
    /**
     * Not bound. It is set only when the error state view inflates, to hook the retry click, and
     * is null until then.
     */
    Button button;

    @Bind(R.id.mixRecyler)
    RecyclerView mixRecyler;
    @Bind(R.id.discovery_radiogroup)
    RadioGroup mRadiogroup;

    @Bind(R.id.discovery_bg)
    RelativeLayout mDiscoveryBg;

    @Bind(R.id.filter_recommend)
    RadioButton mRecommendRadioButton;
    @Bind(R.id.filter_original)
    RadioButton mOriginRadioButton;
    @Bind(R.id.filter_explanation)
    RadioButton mExplanationRadioButton;
    @Bind(R.id.filter_column)
    RadioButton mColumnRadioButton;
    @Bind(R.id.filter_guru)
    RadioButton mGuruRadioButton;

    /**
     * Last app bar state seen by the offset listener. It starts null, so the first callback always
     * applies a visibility.
     */
    private CollapsingToolbarLayoutState state;

    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind(R.id.discovery_swipe)
    SwipeRefreshLayout mSwipe;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    @Bind(R.id.simpleDraweeView_thumbnail)
    ImageView imageView;

    DiscoveryFragmentPresenter mPresenter;
    /**
     * Shared request state: game id, type, topic_type, sort field, sort order and page. Every
     * filter, sort, refresh, retry and paging step changes it, and it is passed whole to the
     * presenter.
     */
    DiscoveryOption mDiscoveryOption;

    @Bind(R.id.search_layout)
    LinearLayout mSearch;

    private MaterialDialog dialog;
    /**
     * Sort field of the last applied sort. Starting empty, it differs from every field passed in,
     * so the first sort always resets the order and the button styling.
     */
    private String lastSortField = "";
    /**
     * Reset to 1 whenever the list restarts, and set to page + 1 when more is loaded.
     */
    private int currentPage = 1;

    MultiTypeAdapter multiTypeAdapter;
    EndlessRecyclerViewScrollListener listener;
    /**
     * The one list the adapter shows and the span lookup reads. Every mutation is followed by a
     * notify call so that adapter positions and the lookup stay in step.
     */
    Items items;
    /**
     * True for the recommend and explanation filters and false for the three video topic filters.
     * It chooses getDiscoverData over getAllDiscoveryData wherever a request is sent.
     */
    boolean isRecommend = false;
    private static final String BUNDLE_SEARCH_TYPE = "BUNDLE_SEARCH_TYPE";

    /**
     * True only until the first-load check in initViews, so the first filter callback goes to
     * timeSort instead of filterInfo's normal reload path.
     */
    boolean isFirstLoad = true;

    /**
     * Holds the full topic list from the last afterGetTopicData. The header click sends it to
     * TopicActivity as JSON, while the grid itself shows at most four topics.
     */
    AllTopicData allTopicData = new AllTopicData();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    /**
     * Builds the adapter and presenter, wires every listener, and then starts the first load by
     * checking the recommend button. The step comments below give the order it relies on.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);

        mDiscoveryOption = new DiscoveryOption();
        mPresenter = new DiscoveryFragmentPresenter();
        mPresenter.attachView(this);

        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);

        // Listeners are attached before the recommend button is checked below, so that check runs
        // its listener and starts the first request.
        initListener();

        // The game id is set before that first request, so the request carries it.
        mDiscoveryOption.setGameId(currentUser.getGame_id());


        // If the button was unchecked, setChecked fires its listener. The listener sets type all
        // and isRecommend, then filterInfo sees isFirstLoad and calls timeSort with publish, which
        // requests page 1 through getDiscoverData.
        if (isFirstLoad) {
            mRecommendRadioButton.setChecked(true);
            mRecommendRadioButton.setTextColor(this.getResources().getColor(R.color.white));
        }
        // Cleared only after the check above, so later filter changes take filterInfo's normal
        // reload path.
        isFirstLoad = false;

        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(this));
        multiTypeAdapter.register(DocumentData.class, new ArticleProvider(this));

        TopicItemViewBinder itemViewBinder = new TopicItemViewBinder(this, 0);
        // A topic click opens the topic list and passes the current filter's topic_type along with
        // the topic id and title.
        itemViewBinder.setItemClick((topicId, toolBarName) -> {
            Intent intent = new Intent(this, VideoTopicListActivity.class);
            intent.putExtra("TOPIC_ID", topicId);
            intent.putExtra("TOPIC_TOOLBAR_TITLE", toolBarName);
            intent.putExtra("TOPIC_TYPE", mDiscoveryOption.getTopic_type());
            startActivity(intent);
        });
        multiTypeAdapter.register(TopicData.class, itemViewBinder);


        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());

        AllTopicDataViewBinder dataViewBinder = new AllTopicDataViewBinder(0);


        // A header click serializes the full topic list kept in allTopicData, not only the four
        // topics shown.
        dataViewBinder.setOnItmCLick(v -> {
            Intent intent = new Intent(this, TopicActivity.class);

            Gson gson = new Gson();
            intent.putExtra("TOPIC_DATA", gson.toJson(allTopicData));

            startActivity(intent);
        });
        multiTypeAdapter.register(AllTopicData.class, dataViewBinder);


        // Ids 1 to 6 each pick a header image. Any other id leaves the background as the layout
        // set it.
        int gameID = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        switch (gameID) {
            case 1:
                imageView.setBackgroundResource(R.drawable.dotadiscovery);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.loldiscovery);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.owdiscovery);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.kgdiscovery);
                break;
            case 5:
                imageView.setBackgroundResource(R.drawable.pubgdiscovery);
                break;
            case 6:
                imageView.setBackgroundResource(R.drawable.csgodiscovery);
                break;

        }


        // show the filter bar only while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {

            // Offsets run from 0 down to minus the total scroll range. With a range of 300, an
            // offset of -300 counts as collapsed and -120 as in between.
            if (verticalOffset == 0) {
                // Comparing with the stored state applies each visibility change once per
                // transition instead of on every offset callback.
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    mRadiogroup.setVisibility(View.VISIBLE);
                }
            } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED;
                    mRadiogroup.setVisibility(View.GONE);
                }

            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    mRadiogroup.setVisibility(View.GONE);
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                    }
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }

        });
        // 10004 is the error state; its retry button reloads the current list
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                // Retry re-sends the current mDiscoveryOption unchanged, page included, and makes
                // the same isRecommend choice as the other request sites.
                button.setOnClickListener(v -> {
                    if (isRecommend) {
                        mPresenter.getDiscoverData(mDiscoveryOption);
                    } else
                        mPresenter.getAllDiscoveryData(mDiscoveryOption);
                });
            }
        });

        mSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With four spans, each TopicData cell takes one span, so up to four topics share
                // a row, and every other item takes the full width. Example: header, three topics,
                // filler gives rows of 1, 3 and 1 items.
                return (items.get(position) instanceof TopicData) ? 1 : 4;
            }
        });

        mixRecyler.setLayoutManager(gridLayoutManager);

        mixRecyler.setAdapter(multiTypeAdapter);

        listener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests page + 1, so a reported page of 1 asks for page 2. afterGetMixInfo
                // appends the new results, and this path calls getDiscoverData whatever
                // isRecommend is.
                mDiscoveryOption.setPage(page + 1);
                currentPage = page + 1;
                mPresenter.getDiscoverData(mDiscoveryOption);
            }
        };
        mixRecyler.addOnScrollListener(listener);
        mSwipe.setOnRefreshListener(() -> {
            // Refresh restarts from page 1. It clears the list, resets the page counter and the
            // scroll listener's loading flag, then requests with the current filter and sort.
            items.clear();
            multiTypeAdapter.notifyDataSetChanged();
            currentPage = 1;
            listener.loading = false;
            mDiscoveryOption.setPage(1);
            if (isRecommend)
                mPresenter.getDiscoverData(mDiscoveryOption);
            else
                mPresenter.getAllDiscoveryData(mDiscoveryOption);

        });
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The back arrow closes the screen.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Attaches click handlers to the three sort buttons and change handlers to the five filter
     * buttons. Each filter handler sets type, topic_type and isRecommend before calling
     * filterInfo, so the reload uses the new values.
     */
    public void initListener() {


        // Default and popularity sorts act only when the field changes, while time sort also
        // reacts to repeat taps by flipping the order.
        buttonDirectorySortDefault.setOnClickListener(view -> {
            defaultSorting(buttonDirectorySortDefault, "recommend");

        });

        buttonDirectorySortTime.setOnClickListener(view -> {
            timeSort(buttonDirectorySortTime, "publish");

        });

        buttonDirectorySortPopularity.setOnClickListener(view -> {

            defaultSorting(buttonDirectorySortPopularity, "popularity");

        });

        // Runs on both check and uncheck. Only the checked side changes the option, and the
        // unchecked side only turns its text back to the secondary colour.
        mRecommendRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDiscoveryOption.setTopic_type("");
                mDiscoveryOption.setType("all");
                isRecommend = true;

            }
            filterInfo(mRecommendRadioButton, isChecked);

        });

        mExplanationRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDiscoveryOption.setTopic_type("");
                mDiscoveryOption.setType("document");
                isRecommend = true;

            }
            filterInfo(mExplanationRadioButton, isChecked);

        });

        mOriginRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDiscoveryOption.setTopic_type("original");
                mDiscoveryOption.setType("video");
                isRecommend = false;
            }
            filterInfo(mOriginRadioButton, isChecked);

        });

        mColumnRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDiscoveryOption.setTopic_type("column");
                mDiscoveryOption.setType("video");
                isRecommend = false;
            }
            filterInfo(mColumnRadioButton, isChecked);

        });

        mGuruRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mDiscoveryOption.setTopic_type("guru");
                mDiscoveryOption.setType("video");
                isRecommend = false;
            }
            filterInfo(mGuruRadioButton, isChecked);

        });
    }

    /**
     * On first load it ignores the button and starts the publish-time sort. After that, a checked
     * button turns white and reloads page 1 into a cleared list, and an unchecked one reverts to
     * the secondary text colour.
     */
    public void filterInfo(RadioButton radioButton, boolean isChecked) {
        if (isFirstLoad) {
            timeSort(buttonDirectorySortTime, "publish");
        } else if (isChecked) {

            radioButton.setTextColor(this.getResources().getColor(R.color.white));
            mDiscoveryOption.setPage(1);
            items.clear();
            currentPage = 1;
            multiTypeAdapter.notifyDataSetChanged();

            if (isRecommend)
                mPresenter.getDiscoverData(mDiscoveryOption);
            else
                mPresenter.getAllDiscoveryData(mDiscoveryOption);

        } else {

            radioButton.setTextColor(this.getResources().getColor(R.color.secondary_text));
        }
    }

    /**
     * Does nothing when sortField matches the last one, so a second tap on the same button neither
     * reloads nor flips the order. On a change it clears the colours and arrows on all three
     * buttons, resets the order, highlights btn and requests page 1.
     */
    public void defaultSorting(TextView btn, String sortField) {
        if (!lastSortField.equals(sortField)) {
            resetButton();

            mDiscoveryOption.resetSortOrder();
            lastSortField = sortField;
            btn.setTextColor(getResources().getColor(R.color.sorted_color));

            // remove loaded items
            items.clear();
            currentPage = 1;
            multiTypeAdapter.notifyDataSetChanged();

            mDiscoveryOption.setSort_field(sortField);
            mDiscoveryOption.setPage(1);
            if (isRecommend)
                mPresenter.getDiscoverData(mDiscoveryOption);
            else
                mPresenter.getAllDiscoveryData(mDiscoveryOption);


        }
    }

    /**
     * Unlike defaultSorting, it always reloads. A new field resets the order and the same field
     * toggles it, so tapping time twice moves from the reset order to the other one. The arrow is
     * drawn after that step, so it shows the order actually sent.
     */
    public void timeSort(TextView btn, String sortField) {
        if (!lastSortField.equals(sortField)) {
            resetButton();

            mDiscoveryOption.resetSortOrder();
            lastSortField = sortField;
        } else {
            mDiscoveryOption.toggleSortOrder();
        }

        btn.setTextColor(getResources().getColor(R.color.sorted_color));

        Drawable arrow = ResourcesCompat.getDrawable(getResources(), getArrowIconName(), null);
        btn.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);

        items.clear();
        currentPage = 1;
        multiTypeAdapter.notifyDataSetChanged();

        mDiscoveryOption.setSort_field(sortField);

        mDiscoveryOption.setPage(1);
        if (isRecommend)
            mPresenter.getDiscoverData(mDiscoveryOption);
        else
            mPresenter.getAllDiscoveryData(mDiscoveryOption);

    }

    /**
     * Any order other than asc, including an unexpected value, gets the reverse arrow.
     */
    private int getArrowIconName() {
        return mDiscoveryOption.getSortOrder().equals("asc") ?
                R.drawable.positive_order : R.drawable.reverse_order;
    }

    /**
     * Clears the highlight and the arrow on all three sort buttons, so only the button styled
     * afterwards looks active.
     */
    private void resetButton() {
        buttonDirectorySortDefault.setTextColor(getResources().getColor(R.color.secondary_text));
        buttonDirectorySortTime.setTextColor(getResources().getColor(R.color.secondary_text));
        buttonDirectorySortPopularity.setTextColor(getResources().getColor(R.color.secondary_text));

        buttonDirectorySortDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        buttonDirectorySortTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        buttonDirectorySortPopularity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void onShowProgress() {
        // The guard keeps repeated progress calls from showing the dialog again while it is
        // already up.
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        if (multiTypeAdapter.getItemCount() == 0) {
        }
    }

    @Override
    public void onLoadFail() {
        // Dismisses progress before switching to the error view, whose retry button is hooked when
        // it inflates.
        dialog.dismiss();
        if (simpleMultiStateView != null)
            if (simpleMultiStateView != null) {
                // error state
                simpleMultiStateView.setViewState(10004);
            }
    }

    /**
     * Appends rather than replaces, so pages accumulate, and every site that restarts at page 1
     * clears items first. Any mix type other than video becomes a DocumentData.
     */
    @Override
    public void afterGetMixInfo(DiscoverData discoverData) {
        if (mSwipe != null)
            mSwipe.setRefreshing(false);
        // content state
        simpleMultiStateView.setViewState(10001);
        for (DiscoverData.MixBean mixBean : discoverData.getMix()) {
            // video type
            if (TextUtils.equals("video", mixBean.getType())) {
                items.add(new VideoInfo(mixBean));
            } else { // article type
                items.add(new DocumentData(mixBean));
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list as a header, the first topics and a filler row. Seven topics give header,
     * topics 0 to 3 and filler, six items in all, while allTopicData keeps all seven.
     */
    @Override
    public void afterGetTopicData(List<TopicData> topicDatas) {
        allTopicData.setData(topicDatas);
        items.clear();
        items.add(new AllTopicData());
        if (topicDatas.size() > 4) {
            items.addAll(topicDatas.subList(0, 4));
        } else
            items.addAll(topicDatas);
        items.add(new HomeFillBlank());
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetRecommondCoachData(List<DirectoryRankData> coachDatas) {

    }

    /**
     * The three app bar positions the offset listener tracks, so it changes the filter bar's
     * visibility only when the position changes.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


}
