/*
 * Shows a paged, pull-to-refresh list of tournaments for the user's game, fed by
 * ShowTournamentListPresenter. initViews builds the dialog, the items list and the adapter,
 * attaches the presenter, and reads gameId. It then adds the two header rows and requests page 1.
 * afterGetTournament appends each page to items, and onLoadFail switches to an error view whose
 * button restarts from page 1. items, mPage and gameId are shared by the scroll, refresh and retry
 * paths.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TeamAndTournament;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class ShowTournamentListActivity extends BaseAbsActivity implements ShowTournamentListMvpView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rv_tournament)
    RecyclerView mRVTournament;

    ShowTournamentListPresenter mPresenter;
    @Bind(R.id.srl_tournament)
    SwipeRefreshLayout mSRLTournament;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    /**
     * Last page requested. It rises by one on each load-more, and refresh and retry set it back to
     * 1.
     */
    int mPage = 1;
    /**
     * Read once in initViews; every request uses this value.
     */
    int gameId;
    MaterialDialog dialog;
    /**
     * Backing list of the adapter: the two header rows first, then tournament rows in the order
     * pages arrive.
     */
    Items items;
    MultiTypeAdapter adapter;
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_tournament_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        items = new Items();
        mPresenter = new ShowTournamentListPresenter();
        // Must come before any getTournamentList call, because the presenter checks for an
        // attached view on each request.
        mPresenter.attachView(this);
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();


        adapter = new MultiTypeAdapter(items);
        // Each row class gets its own binder. TeamAndTournament and HomeFillBlank are the header
        // types that addHeadView inserts.
        adapter.register(Tournament.TournamentsBean.class, new TournamentViewBinder(this, "LIST"));
        adapter.register(TeamAndTournament.class, new TeamandTournamentBinder());
        adapter.register(HomeFillBlank.class, new HomeFillBlankProvider());

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRVTournament.setLayoutManager(mLinearLayoutManager);
        mRVTournament.setAdapter(adapter);


        mRVTournament.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The two header rows reach the end at once, before page 1 has arrived; the next
                // page is asked for only once tournament rows are below them.
                if (items.size() > 2) {
                    mPage += 1;
                    mPresenter.getTournamentList(mPage, gameId, "all");
                }
            }
        });
        mSRLTournament.setOnRefreshListener(() -> {
            // Clearing and re-adding the headers before the request makes page 1 land directly
            // under them. notifyDataSetChanged stops the adapter showing removed rows while the
            // request runs.
            items.clear();
            addHeadView();
            adapter.notifyDataSetChanged();
            mPage = 1;
            mPresenter.getTournamentList(mPage, gameId, "all");
        });

        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // 10004: error state view
            if (state == 10004) {
                // This button exists only in the inflated error view, so its listener can only be
                // set here, when that view is inflated.
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // No notify here: the rebuilt list is shown when afterGetTournament calls
                    // notifyDataSetChanged.
                    items.clear();
                    addHeadView();
                    mPage = 1;
                    mPresenter.getTournamentList(mPage, gameId, "all");
                });
            }
        });

        addHeadView();
        // First request.
        mPresenter.getTournamentList(mPage, gameId, "all");
    }

    /**
     * Appends without clearing, so every caller empties items first; otherwise the headers would
     * appear twice.
     */
    public void addHeadView(){
        items.add(new TeamAndTournament());
        items.add(new HomeFillBlank());
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText("赛事");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the list request still running, so its result does not reach the closed screen.
        mPresenter.detachView();
    }

    @Override
    public void afterGetTournament(Tournament data) {
        // 10001: content state view
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10001);
        if (mSRLTournament != null)
            mSRLTournament.setRefreshing(false);
        // Appends rather than replaces: refresh and retry have already cleared items, so page 1
        // follows the headers and later pages follow earlier ones.
        items.addAll(data.getTournaments());
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onShowProgress() {
        // Shown at the start of each request; the presenter dismisses it on both success and
        // failure.
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {

        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }
}
