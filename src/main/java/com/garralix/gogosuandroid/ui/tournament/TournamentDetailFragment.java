/*
 * Shows one tab of a tournament's details in a RecyclerView, and the position argument picks the
 * tab: 0 builds a schedule-and-rules list with a live countdown, 1 asks the presenter for the
 * entering teams and fills the list in afterGetTeams, and 2 lists prizes. The tournament arrives
 * as Gson JSON in the fragment arguments, and onCreate parses it before onCreateView uses it.
 * Every row type is registered on one MultiTypeAdapter backed by the shared items list, which each
 * tab clears and refills. The countdown is an RxJava one-second interval that writes into
 * TextViews handed over by CountDownTimerBinder, and it stops after onDestroyView clears
 * isVisiable.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.model.Tournament.TournamentMention;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.Linker;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class TournamentDetailFragment extends Fragment implements TournamentDetailMvpView {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     * Renaming the key on only one side loses that value.
     */
    public static final String BUNDLE_PUT_INT_KEY = "BUNDLE_PUT_INT_KEY";
    public static final String BUNDLE_PUT_POSITION = "BUNDLE_PUT_POSITION";
    public static final String BUNDLE_DATA = "BUNDLE_DATA";
    public static final String BUNDLE_BOOLEAN_DATA = "BUNDLE_BOOLEAN_DATA";
    @Bind(R.id.rv_detail)
    RecyclerView mTournamentDetail;
    TeammemberBinder teammemberBinder = new TeammemberBinder();
    TournamnetDetail detailData;
    Items items;
    CountDownTimerBinder countDownTimerBinder;
    GridLayoutManager gridLayoutManager;
    MultiTypeAdapter multiTypeAdapter;
    TournamnetDetail.SchedulesBean schedulesBean;
    TournamentDetailPresenter mPresenter;
    /**
     * Starts in the unsubscribed state, so the first onCreateView sees isUnsubscribed() as true
     * and starts the ticker. A ticker that is still running is not started a second time.
     */
    Subscription subscription = Subscriptions.unsubscribed();
    /**
     * Both values are in seconds: currentTime is the wall clock when the view is built, and
     * terminal is the number of seconds left to the target at that moment.
     */
    long currentTime;
    long terminal;
    /**
     * Zero-padded countdown parts, rebuilt on every tick before being cut to two characters.
     */
    String day;
    String hour;
    String minute;
    String second;
    /**
     * Tab index taken from the arguments. Only 0, 1 and 2 fill the list; any other value leaves it
     * empty.
     */
    int position;
    int tournamentId;
    /**
     * Set by the CountDownTimerBinder callback to the views of the schedule row, and written to on
     * each tick in onNext.
     */
    TextView mDay;
    TextView mHour;
    TextView mMinute;
    TextView mSecond;
    TextView mTitle;
    /**
     * Ticks left before the countdown branch gives way to the end-state title. It starts equal to
     * terminal and drops by one per tick.
     */
    long count;
    /**
     * Cleared in onDestroyView so the ticker can unsubscribe itself. Set back to true whenever tab
     * 0 is built again.
     */
    boolean isVisiable = true;
    boolean hasJoined = false;

    /**
     * Packs the id, tab position and joined flag as primitives, and the whole tournament as a Gson
     * JSON string rather than the model object itself. onCreate reverses this step.
     */
    public static TournamentDetailFragment newInstance(int tournamentId, int position, TournamnetDetail tournamentDetail, boolean isJoined) {
        TournamentDetailFragment tournamentFragment = new TournamentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_PUT_INT_KEY, tournamentId);
        bundle.putInt(BUNDLE_PUT_POSITION, position);
        bundle.putBoolean(BUNDLE_BOOLEAN_DATA, isJoined);
        Gson gson = new Gson();
        bundle.putString(BUNDLE_DATA, gson.toJson(tournamentDetail));
        tournamentFragment.setArguments(bundle);
        return tournamentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, detailData stays null while onCreateView dereferences it, so the
        // fragment is expected to be created through newInstance.
        if (getArguments() != null) {
            tournamentId = getArguments().getInt(BUNDLE_PUT_INT_KEY);
            position = getArguments().getInt(BUNDLE_PUT_POSITION);
            String data = getArguments().getString(BUNDLE_DATA);
            Gson gson = new Gson();
            detailData = gson.fromJson(data, TournamnetDetail.class);
            hasJoined = getArguments().getBoolean(BUNDLE_BOOLEAN_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_detail, container, false);
        ButterKnife.bind(this, view);
        items = new Items();
        mPresenter = new TournamentDetailPresenter();
        // Attaching the fragment lets the presenter call afterGetTeams back once the team request
        // for tab 1 finishes.
        mPresenter.attachView(this);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(TournamnetDetail.GamesBean.class, new RoundInfoBinder());
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        multiTypeAdapter.register(TournamentMention.class, new TournamentMentionBinder());
        // Titles with a captain use the second binder
        multiTypeAdapter.register(JoinVacantTeamTitle.class).to(
                new IntroductionBinder(), new JoinVacantTeamTitleViewBinder()
        ).withLinker(new Linker<JoinVacantTeamTitle>() {
            // The returned index selects from the binders in the order they were passed to to(),
            // so a captain id of 0 maps to IntroductionBinder.
            @Override
            public int index(int position, @NonNull JoinVacantTeamTitle joinVacantTeamTitle) {
                if (joinVacantTeamTitle.getCaptainId() != 0) {
                    return 1;
                } else {
                    return 0;
                }
            }

        });
        multiTypeAdapter.register(TournamnetDetail.PrizeDetailBean.class, new TournamentPrizeBinder());
        multiTypeAdapter.register(TeamDetail.MembersBean.class, teammemberBinder);
        multiTypeAdapter.register(MyTournamentDetail.TournamentTeamBean.class, new MyTeamBinder());
        multiTypeAdapter.register(JoinVacantTeam.class, new TournamentTeamBinder());
        countDownTimerBinder = new CountDownTimerBinder();
        // The binder hands back the TextViews of the countdown row through this callback. That is
        // how the fragment's ticker reaches views that the fragment does not inflate itself.
        countDownTimerBinder.setGetTextView(new CountDownTimerBinder.getTextView() {
            @Override
            public void setData(TextView day, TextView hour, TextView minute, TextView second, TextView title) {
                mDay = day;
                mHour = hour;
                mMinute = minute;
                mSecond = second;
                mTitle = title;
            }
        });
        multiTypeAdapter.register(TournamnetDetail.SchedulesBean.class, countDownTimerBinder);
        // With N games the grid has N columns. Each game cell takes one span and every other row
        // takes all N, so 3 games sit side by side in one row under full-width headers and text.
        if (detailData.getGames() != null && detailData.getGames().size() > 0) {
            gridLayoutManager = new GridLayoutManager(getActivity(), detailData.getGames().size());
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return items.get(position) instanceof TournamnetDetail.GamesBean ? 1 : detailData.getGames().size();
                }
            });
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        }

        mTournamentDetail.setLayoutManager(gridLayoutManager);
        mTournamentDetail.setAdapter(multiTypeAdapter);
        switch (position) {
            case 0:
                items.clear();
                items.add(new HomeFillBlank());
                // Only the first schedule entry is shown. It is given the status text, thread id
                // and group-chat flag before the countdown binder renders it.
                schedulesBean = detailData.getSchedules().get(0);
                schedulesBean.setStatusDetail(detailData.getStatus_detail().getText());
                schedulesBean.setThread_id(detailData.getThread_id());
                // The group chat flag is set only when the tournament carries a tournament_team
                // value.
                if (detailData.getTournament_team() != null) {
                    schedulesBean.setShowGroupChat(true);
                }
                items.add(schedulesBean);
                items.add(new HomeFillBlank());
                items.add(new JoinVacantTeamTitle("全部赛程"));
                if (detailData.getGames() != null)
                    items.addAll(detailData.getGames());
                items.add(new HomeFillBlank());
                items.add(new JoinVacantTeamTitle("赛事介绍"));
                items.add(new TournamentMention(detailData.getIntro()));
                items.add(new HomeFillBlank());
                items.add(new JoinVacantTeamTitle("赛事规则"));
                items.add(new TournamentMention(detailData.getRule()));
                items.add(new HomeFillBlank());
                items.add(new JoinVacantTeamTitle("参赛费用"));
                items.add(new TournamentMention(detailData.getTicket_price() + " G币"));
                // Seconds since the epoch, the same unit as the server timestamps subtracted from
                // it below.
                currentTime = System.currentTimeMillis() / 1000;
                if (hasJoined && detailData.getNext_game() != null) {
                    // For a joined user, counts down to the next game's start when there is one,
                    // otherwise to the registration deadline.
                    terminal = Long.valueOf(detailData.getNext_game().getStart_timestamp()) - currentTime;
                } else {
                    terminal = Long.valueOf(detailData.getDeadline_timestamp()) - currentTime;
                }
                // Example: a target 90061 seconds away gives terminal = count = 90061, so the
                // first tick shows 01 day, 01 hour, 01 minute and 01 second.
                count = terminal;
                isVisiable = true;
                if (subscription.isUnsubscribed()) {
                    // Emits 0, 1, 2, ... once a second, starting at once, and delivers each value
                    // on the main thread so the TextViews can be updated. aLong is the number of
                    // seconds elapsed since the countdown began.
                    subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    // After the view is destroyed, the next tick cancels the
                                    // interval.
                                    if (!isVisiable) {
                                        if (subscription != null) {
                                            subscription.unsubscribe();
                                        }
                                    }
                                    // count and terminal - aLong fall together, so this branch
                                    // runs for terminal + 1 ticks, ending on a display of all
                                    // zeros. A target already in the past goes straight to the
                                    // end-state title.
                                    if (count >= 0) {
                                        if (hasJoined && detailData.getNext_game() != null) {
                                            mTitle.setText("距离下场比赛开始");
                                        } else {
                                            mTitle.setText("距离报名截止");
                                        }
                                        // Leading "0" so the last two characters always form a two-digit value
                                        day = "0" + (terminal - aLong) / (60 * 60 * 24);
                                        // Takes the remainder after whole days, then counts whole
                                        // hours in it: 90061 % 86400 = 3661, and 3661 / 3600 = 1.
                                        hour = "0" + (terminal - aLong) % (60 * 60 * 24) / (60 * 60);
                                        minute = "0" + (terminal - aLong) % (60 * 60) / 60;
                                        second = "0" + (terminal - aLong) % 60;
                                        // Keeps the last two characters, so "01" stays "01" and
                                        // "012" becomes "12".
                                        mDay.setText(day.substring(day.length() - 2, day.length()));
                                        mHour.setText(hour.substring(hour.length() - 2, hour.length()));
                                        mMinute.setText(minute.substring(minute.length() - 2, minute.length()));
                                        mSecond.setText(second.substring(second.length() - 2, second.length()));
                                        count--;
                                    } else {
                                        // After the countdown, a joined user sees "waiting" only
                                        // while the current time lies between the tournament's
                                        // start and end.
                                        if (hasJoined) {
                                            long now = System.currentTimeMillis() / 1000;
                                            // Both bounds are exclusive, and the comparison uses
                                            // seconds, the same unit as currentTime.
                                            if (now > detailData.getStart_timestamp() && now < detailData.getEnd_timestamp()) {
                                                mTitle.setText("等待开赛");
                                            } else {
                                                mTitle.setText("已结束");
                                            }
                                        } else {
                                            mTitle.setText("已结束");
                                        }
                                    }
                                }
                            });
                }
                // Passing the same list to setItems and then doing a full notify makes the adapter
                // redraw every row.
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
                break;
            case 1:
                // This tab is filled later, when the presenter calls afterGetTeams.
                mPresenter.getTeams(tournamentId);
                break;
            // Prize tab: a spacer, a title, then one row per prize entry, rendered by
            // TournamentPrizeBinder.
            case 2:

                items.clear();
                items.add(new HomeFillBlank());
                items.add(new JoinVacantTeamTitle("奖金"));
                items.addAll(detailData.getPrize_detail());
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
                break;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // This only sets the flag for the ticker. The interval itself stops on its next tick,
        // inside onNext.
        isVisiable = false;
        super.onDestroyView();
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

    @Override
    public void afterGetTeams(List<PreviewTeams> previewTeams) {
        // Replaces whatever tab 1 showed with the team list. An empty result leaves only the
        // spacer and the title.
        items.clear();
        items.add(new HomeFillBlank());
        items.add(new JoinVacantTeamTitle("参赛队伍"));
        for (PreviewTeams teams : previewTeams) {
            // Each team row carries the tournament type, so that value is on hand when
            // TournamentTeamBinder renders the row.
            items.add(new JoinVacantTeam(teams, detailData.getType()));
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }
}
