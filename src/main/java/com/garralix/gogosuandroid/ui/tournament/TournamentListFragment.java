/*
 * Shows a paged, pull-to-refresh list of tournaments for the mode passed to newInstance and the
 * current game id. onCreateView wires the adapter, presenter, scroll and refresh listeners and an
 * event bus subscription, then asks for page 1. The presenter answers through afterGetTournament
 * or onLoadFail, which switch the multi-state view between content, empty and error. mPage and
 * items are the paging state shared by the scroll listener, refreshData and afterGetTournament.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.model.Tournament.TeamAndTournament;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TournamentListFragment extends BaseAbsFragment implements ShowTournamentListMvpView {
    @Bind(R.id.rv_tournament)
    RecyclerView rvTournament;
    @Bind(R.id.srl_tournamentr)
    SwipeRefreshLayout srlTournamentr;
    ShowTournamentListPresenter mPresenter;
    /**
     * Page number of the most recent request; afterGetTournament reads it when a response arrives
     * to choose between replacing and appending items.
     */
    int mPage = 1;
    MultiTypeAdapter adapter;
    Items items;
    MaterialDialog dialog;
    EndlessRecyclerViewScrollListener listener;
    int gameId;
    Subscription mSubscription;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    Button button;
    private static final String BUNDLE_DATA_MODE = "BUNDLE_DATA_MODE";
    /**
     * Mode read from the arguments in onCreate and sent with every list request; it stays null
     * when no arguments were set.
     */
    String type;

    public static TournamentListFragment newInstance(String mode) {
        TournamentListFragment fragment = new TournamentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DATA_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(BUNDLE_DATA_MODE);

        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournamentlist, container, false);
        ButterKnife.bind(this, view);
        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        items = new Items();
        mPresenter = new ShowTournamentListPresenter();
        mPresenter.attachView(this);
        adapter = new MultiTypeAdapter(items);
        adapter.register(Tournament.TournamentsBean.class, new TournamentViewBinder(getActivity(), "LIST"));
        adapter.register(TeamAndTournament.class, new TeamandTournamentBinder());
        adapter.register(HomeFillBlank.class,new HomeFillBlankProvider());

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvTournament.setLayoutManager(mLinearLayoutManager);
        rvTournament.setAdapter(adapter);
        /**
         * add listener of load more data
         */

        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Paging waits while a refresh runs, because refreshData resets mPage to 1. For
                // example, with mPage at 1 and no refresh, reaching the end sets mPage to 2 and
                // requests page 2.
                if (!srlTournamentr.isRefreshing()) {
                    mPage += 1;
                    mPresenter.getTournamentList(mPage, gameId,type);
                }

            }
        };
        rvTournament.addOnScrollListener(listener);
        srlTournamentr.setOnRefreshListener(() -> {
            refreshData();
        });
        // Read before the loadData call below sends the first request; the listeners read gameId
        // only when they fire, so assigning it after creating them still works.
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
        simpleMultiStateView.setOnInflateListener((state, viewstate) -> {
            // 10004: error state, offers a retry button
            if (state == 10004) {
                // view here is the fragment's root view from inflate, not the lambda's second
                // argument; the retry asks again for page 1 with the current gameId and type.
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getTournamentList(1, gameId,type);
                });
            }
        });
        // Events are delivered on the main thread, so onNext can change fragment state and start a
        // reload there.
        mSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof NotifiyGameChanged) {
                            gameId = ((NotifiyGameChanged) o).getGameId();
                            // Only game ids 5 and 1 trigger a reload, and isFirst is set so
                            // loadData's guard passes. Any other id still replaces gameId, which
                            // the next refresh or page request will use.
                            if (gameId == 5 || gameId == 1) {
                                isFirst = true;
                                loadData();
                            }

                        } else if (o instanceof OndemandChangeGameIdAction) {
                            gameId = ((OndemandChangeGameIdAction) o).getGameId();
                            if (gameId == 1 || gameId == 5) {
                                isFirst = true;
                                loadData();
                            }
                        }
                    }
                });
        // Set just before loadData so this first call can pass its guard now that the views are
        // bound.
        isPrepared = true;
        loadData();
        return view;
    }

    public void refreshData() {
        // Resetting mPage before the request makes afterGetTournament clear the old items when the
        // page 1 response arrives.
        mPage = 1;
        mPresenter.getTournamentList(1, gameId,type);
    }

    @Override
    protected void loadData() {
        // afterGetTournament clears isFirst, so after a successful load further calls do nothing
        // until a bus event sets isFirst again.
        if (isFirst && isPrepared && isVisiable) {
            refreshData();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        mPresenter.detachView();
        // The bus subscription belongs to this view and is created again in onCreateView.
        RxBus.getDefault().unSubscribe(mSubscription);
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
    public void afterGetTournament(Tournament data) {
        isFirst = false;
        // A response can arrive after onDestroyView, when unbinding has set the view fields to
        // null.
        if(srlTournamentr != null){
            srlTournamentr.setRefreshing(false);
        }
        // On page 1 the list is replaced: mPage 1 with 3 tournaments gives 3 items, then mPage 2
        // with 3 more appends to give 6.
        if (mPage == 1) {
            items.clear();
            listener.loading = false;
        }
        items.addAll(data.getTournaments());
        // The empty state shows only when the combined list is empty; an empty later page leaves
        // the content shown.
        if (items.size() > 0) {
            // 10001: content state
            simpleMultiStateView.setViewState(10001);

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            // 10003: empty state
            simpleMultiStateView.setViewState(10003);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscription is created in onCreateView and released in onDestroyView and here.
        RxBus.getDefault().unSubscribe(mSubscription);
    }

    @Override
    public void onLoadFail() {
        if(simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }
}
