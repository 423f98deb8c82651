/*
 * Shows the tournament screen for one game: a pager with three list pages, or a placeholder,
 * depending on a state check for the current game id. onCreateView binds the views, links the app
 * bar's collapse state to the manager bar, reads the game id from the stored user, wires the
 * buttons to other activities and starts the first check. The presenter answers through
 * afterCheckTournament, and RxBus events that carry a new game id rerun the check. loadData builds
 * the pages once per created view, and only after onCreateView has set isPrepared.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TournamentFragment extends BaseAbsFragment
    implements TournamentMvpView {
  @Bind(R.id.rl_my_team) RelativeLayout rlMyTeam;
  @Bind(R.id.rl_my_rice) RelativeLayout rlMyRice;
  @Bind(R.id.rl_create_race) RelativeLayout rlCreateRace;
  @Bind(R.id.tournament_manger_layout) LinearLayout tournamentMangerLayout;
  @Bind(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;
  @Bind(R.id.app_bar) AppBarLayout mAppbarLayout;
  @Bind(R.id.vp_tournament) ViewPager mTournament;
  @Bind(R.id.slt_tournament) SlidingTabLayout mTablayout;
  @Bind(R.id.ll_content_layout) LinearLayout mContentLayout;
  @Bind(R.id.rl_placeholder) RelativeLayout mPlaceHolder;
  @Bind(R.id.tv_procedure) TextView mProcedure;

  /**
   * Pages served by myAdapter by position; their order must match the titles in strings.
   */
  List<Fragment> fragments = new ArrayList<>();
  /**
   * Page titles indexed directly by getPageTitle, so the array needs an entry for every page in
   * fragments.
   */
  String[] strings = { "全部", "战队赛", "个人赛" };
  /**
   * Last app bar state seen. It starts as null, so the first offset callback always applies a
   * visibility.
   */
  private CollapsingToolbarLayoutState state;
  TournamentPresenter mPresenter;
  /**
   * Starts from the stored user and is replaced whenever a game-change event arrives on the bus.
   */
  int gameId;
  Subscription mSubscription;

  public static TournamentFragment newInstance() {
    TournamentFragment fragment = new TournamentFragment();
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tournament, container, false);
    ButterKnife.bind(this, view);
    // The manager bar is only shown while the app bar is fully expanded
    mAppbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      // An offset of 0 means fully expanded. Offsets grow negative as the bar collapses, so with a
      // scroll range of 300 an offset of -300 counts as collapsed and -120 as in between. The
      // state checks make each branch change visibility only when the state changes.
      if (verticalOffset == 0) {
        if (state != CollapsingToolbarLayoutState.EXPANDED) {
          state = CollapsingToolbarLayoutState.EXPANDED;
          tournamentMangerLayout.setVisibility(View.VISIBLE);
        }
      } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
          state = CollapsingToolbarLayoutState.COLLAPSED;
          tournamentMangerLayout.setVisibility(View.GONE);
        }
      } else {
        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
          if (state == CollapsingToolbarLayoutState.COLLAPSED) {
          }
          // The in-between state hides the manager bar too, so it is visible only when the bar is
          // fully expanded.
          tournamentMangerLayout.setVisibility(View.GONE);
          state = CollapsingToolbarLayoutState.INTERNEDIATE;
        }
      }
    });
    // A new presenter is created and attached each time the view is created, so callbacks reach
    // this fragment's current views.
    mPresenter = new TournamentPresenter();
    mPresenter.attachView(this);
    gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
    // Both buttons open TeamAndTournamentActivity, and the MODE extra ("tournament" here, "team"
    // below) selects what it shows.
    rlMyRice.setOnClickListener(v -> {
      Intent intent = new Intent(getContext(), TeamAndTournamentActivity.class);
      intent.putExtra("MODE", "tournament");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    });
    rlMyTeam.setOnClickListener(v -> {
      Intent intent = new Intent(getActivity(), TeamAndTournamentActivity.class);
      intent.putExtra("MODE", "team");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    });
    rlCreateRace.setOnClickListener(
        v -> startActivity(new Intent(getActivity(), ValidateActivity.class)));
    mProcedure.setOnClickListener(v -> {
      Intent intent = new Intent(getActivity(), StrategyActivity.class);
      // The game id is read again from shared preferences here, not from the gameId field, so this
      // page follows the stored user's game.
      intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.esports-app.example/" + "/tournament/procedure"
          + "?game_id="
          + SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id());
      startActivity(intent);
    });
    // The first check uses the stored game id. Its result arrives in afterCheckTournament.
    mPresenter.checkTournamentState(gameId);
    // Work is delivered on the main thread because onNext calls into the presenter, which updates
    // views.
    mSubscription = RxBus.getDefault()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Object>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(final Throwable e) {

          }

          @Override
          public void onNext(final Object o) {
            // Both event types are handled the same way: store the new id and check the tournament
            // state again for it.
            if (o instanceof NotifiyGameChanged) {
              gameId = ((NotifiyGameChanged) o).getGameId();
              mPresenter.checkTournamentState(gameId);
            } else if (o instanceof OndemandChangeGameIdAction) {
              gameId = ((OndemandChangeGameIdAction) o).getGameId();
              mPresenter.checkTournamentState(gameId);
            }
          }
        });
    // Set last so that loadData, which the base class may call, runs only once the views and
    // listeners are ready.
    isPrepared = true;
    return view;
  }

  @Override
  protected void loadData() {
    // Needs the fragment to be visible and the view to be freshly prepared. Resetting isPrepared
    // at the end means the pager is built once per view creation, not on every visibility change.
    if (!isVisiable || !isPrepared) {
      return;
    }
    // The list is a field and outlives the view, so a recreated view gets three new page
    // instances instead of the ones already added to the child fragment manager.
    fragments.clear();
    if (fragments.size() < 3) {
      // The order "all", "team", "personal" is what lines each page up with its title in strings.
      fragments.add(TournamentListFragment.newInstance("all"));
      fragments.add(TournamentListFragment.newInstance("team"));
      fragments.add(TournamentListFragment.newInstance("personal"));
    }
    mTournament.setAdapter(new myAdapter(getChildFragmentManager()));
    mTablayout.setViewPager(mTournament);
    // A limit of 2 keeps all three pages alive, so switching tabs does not recreate the lists.
    mTournament.setOffscreenPageLimit(2);
    isPrepared = false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    // Stops bus events from reaching a presenter check whose callback would touch views that
    // unbind just nulled.
    RxBus.getDefault().unSubscribe(mSubscription);
  }

  @Override
  public void afterCheckTournament(final String data) {
    // Only the exact string "1" shows the content and the manager bar. Any other value, including
    // null (TextUtils.equals accepts it), shows the placeholder instead.
    if (TextUtils.equals(data, "1")) {
      mProcedure.setVisibility(View.VISIBLE);
      tournamentMangerLayout.setVisibility(View.VISIBLE);
      mContentLayout.setVisibility(View.VISIBLE);
      mPlaceHolder.setVisibility(View.INVISIBLE);
    } else {
      mProcedure.setVisibility(View.INVISIBLE);
      tournamentMangerLayout.setVisibility(View.GONE);
      mContentLayout.setVisibility(View.INVISIBLE);
      mPlaceHolder.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onShowProgress() {

  }

  @Override
  public void onHideProgress() {

  }

  @Override
  public void onError(final String errorMsg) {

  }

  @Override
  public void onLoadFail() {

  }

  /**
   * Pager adapter that reads the fragment's own lists, so its count and titles follow fragments
   * and strings.
   */
  public class myAdapter extends FragmentStatePagerAdapter {

    public myAdapter(final FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override public CharSequence getPageTitle(final int position) {
      return strings[position];
    }

    @Override public Fragment getItem(final int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }
  }

  /**
   * Tracks the app bar's last position so the offset listener acts only on changes.
   */
  private enum CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
  }
}
