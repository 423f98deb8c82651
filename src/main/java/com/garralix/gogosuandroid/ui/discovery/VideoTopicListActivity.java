/*
 * Screen that lists the videos of one topic and lets the user re-sort them by publish time or
 * popularity. Its settings live in a single DiscoveryOption that initViews fills from the intent
 * and the stored user. Every fetch hands that option to VideoTopicListPresenter, which calls back
 * afterGetVideo with results or onLoadFail on error. The sort handlers change the sort field and
 * order on the shared option, clear the list, reset to page one and fetch again.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Video.TopicVideoData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseNoKeyBoardActivity;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class VideoTopicListActivity extends BaseNoKeyBoardActivity implements VideoTopicListMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @Bind(R.id.ll_sort_time)
    LinearLayout buttonDirectorySortTime;
    @Bind(R.id.ll_sort_populary)
    LinearLayout buttonDirectorySortPopular;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.iv_time)
    ImageView ivTime;
    @Bind(R.id.iv_populary)
    ImageView ivPopulary;
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    String title;
    VideoTopicListPresenter mPresenter;
    DiscoveryOption option = new DiscoveryOption();
    /**
     * Sort field the user last picked; it starts empty, so the first tap on either button counts
     * as a change.
     */
    private String lastSortField = "";
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy also unsubscribes the presenter's pending request, so
        // its result is no longer delivered to this screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_topi_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new VideoTopicListPresenter();
        mPresenter.attachView(this);
        title = getIntent().getStringExtra("TOPIC_TOOLBAR_TITLE");
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(this));
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(multiTypeAdapter);
        option.setGameId(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id());
        // Falls back to topic 1 when the intent carries no TOPIC_ID.
        option.setTopic_id(getIntent().getIntExtra("TOPIC_ID", 1));
        option.setTopic_type(getIntent().getStringExtra("TOPIC_TYPE"));
        option.setType("video");
        mPresenter.getVideoList(option);
        buttonDirectorySortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSort("publish");
            }
        });
        buttonDirectorySortPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultSorting("popularity");
            }
        });
    }

    /**
     * The first tap on time, or a tap after popularity, resets the order and records the field. A
     * further tap on time flips the order, so repeated taps alternate the arrow between sort_up
     * for "asc" and sort_down for any other value.
     */
    public void timeSort(String query) {

        if (!lastSortField.equals(query)) {

            resetButton();
            option.resetSortOrder();
            lastSortField = query;
        } else {

            option.toggleSortOrder();
        }
        ivTime.setVisibility(View.VISIBLE);
        ivTime.setBackgroundResource(getArrowIconName());
        ivPopulary.setVisibility(View.INVISIBLE);
        // The list is emptied before the refetch because afterGetVideo only appends.
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        option.setSort_field(query);
        option.setPage(1);
        mPresenter.getVideoList(option);
    }

    private int getArrowIconName() {
        Log.e("EEEEEE", "--" + option.getSortOrder());
        // Maps the option's current order to an icon: "asc" gives sort_up, and any other value
        // gives sort_down.
        return option.getSortOrder().equals("asc") ? R.drawable.sort_up : R.drawable.sort_down;
    }

    /**
     * Shows the time arrow pointing down, hides the popularity arrow and flips the order; both
     * callers call resetSortOrder right after this.
     */
    private void resetButton() {
        ivTime.setVisibility(View.VISIBLE);
        ivPopulary.setVisibility(View.INVISIBLE);
        ivTime.setBackgroundResource(R.drawable.sort_down);
        option.toggleSortOrder();
    }

    /**
     * Acts only when popularity is not already the selected field, so repeated taps on it neither
     * refetch nor change the order.
     */
    public void defaultSorting(String query) {
        if (!lastSortField.equals(query)) {
            resetButton();
            option.resetSortOrder();
            lastSortField = query;
            // Overrides the arrow visibility that resetButton just set, showing the popularity
            // arrow instead of the time arrow.
            ivPopulary.setVisibility(View.VISIBLE);
            ivTime.setVisibility(View.INVISIBLE);
            items.clear();
            multiTypeAdapter.notifyDataSetChanged();
            option.setSort_field(query);
            option.setPage(1);
            mPresenter.getVideoList(option);
        }
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle.setText(title);
    }

    @Override
    public void afterGetVideo(TopicVideoData videoInfos) {
        // Each result is wrapped in a VideoInfo and appended, so new results add to whatever the
        // list already holds.
        for (DiscoverData.MixBean mixBean : videoInfos.getResults()) {

            items.add(new VideoInfo(mixBean));
        }
        // The state view switches on the size of the whole list, not just this batch, and the
        // adapter is refreshed only when there is something to show.
        if (items.size() == 0) {
            simpleMultiStateView.setViewState(10003);
        } else {
            simpleMultiStateView.setViewState(10001);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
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
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }
}
