/*
 * Shows a game picker and a tabbed pager of on-demand booking categories for the chosen game.
 * onCreateView binds views, attaches a presenter, preselects the saved game in the spinner and
 * listens on the event bus for game changes. Spinner picks and bus events both lead to a category
 * request whose result, afterGetOndemandCategory, rebuilds the page fragments and tabs. The saved
 * user record in shared preferences holds the current game id, read at start and rewritten on each
 * later pick.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OndemandBookingFragment extends BaseAbsFragment implements OndemandBookingMvpView{

  @Bind(R.id.tl_ondemand_type)SlidingTabLayout tlOndemandType;
  @Bind(R.id.vp_ondemand) ViewPager mViewPager;
  @Bind(R.id.tv_game_name)Spinner mGameName;
  @Bind(R.id.iv_arrow) ImageView mArrow;
  @Bind(R.id.ll_game_layout)RelativeLayout mGameLayout;
  @Bind(R.id.rl_toolbar)RelativeLayout mToolbar;

  String[]mItems;

  OndemandBookingPresenter mPresenter;

  /**
   * Stays false until the spinner's first selection callback; loadData fetches nothing before
   * then.
   */
  protected boolean isInit = false;

  /**
   * The current game id, taken from the saved user at start and replaced by game-change events;
   * spinner picks do not update it.
   */
  int gameId;

  List<OndemandBookingCategory> categorys = new ArrayList<>();

  ArrayList<Fragment> fragments = new ArrayList<>();

  private boolean isFirstLoad=true;

  Subscription mSubscription;

  public static OndemandBookingFragment newInstance(){
    OndemandBookingFragment ondemandBookingFragment = new OndemandBookingFragment();
    return ondemandBookingFragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.item_ondemand_book, container, false);
    ButterKnife.bind(this, view);

    mPresenter = new OndemandBookingPresenter();
    mPresenter.attachView(this);

    gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();

    mItems = getResources().getStringArray(R.array.gamelist);
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_layout, mItems);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mGameName.setAdapter(adapter);
    // indexOf gives -1 when the saved game's name is not in the gamelist array, and then the
    // spinner keeps its default first item.
    int savedPosition = Arrays.asList(mItems).indexOf(GameUtil.getGameNameById(gameId));
    if (savedPosition >= 0) {
      mGameName.setSelection(savedPosition);
    }

    // Dropping the old subscription first keeps a re-created view from adding a second listener
    // for the same events.
    if (mSubscription != null) {
      RxBus.getDefault().unSubscribe(mSubscription);
    }
    mSubscription = RxBus.getDefault().toObservable().subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(new Subscriber<Object>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onNext(Object o) {
            // A game change elsewhere resets isFirst so loadData refetches, but only if the
            // spinner has initialised and the inherited isVisiable flag is set.
            if (o instanceof NotifiyGameChanged){
              gameId = ((NotifiyGameChanged) o).getGameId();
              isFirst = true;
              loadData();
            }
          }
        });

    mGameName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first call comes from the spinner's own initial selection, not the user, so it only
        // marks initialisation and broadcasts the saved game's name and id instead of fetching.
        if (!isInit) {
          isInit = true;
          String gameName = GameUtil.getGameNameById(SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id());
          RxBus.getDefault().send(new OndemandChangeGameIdAction(gameName, GameUtil.getGameIdByName(gameName)));
        }else {
          // This local id shadows the field, so the gameId field keeps its old value; the pick is
          // fetched at once and written to the saved user so the next start preselects it.
          int gameId = GameUtil.getGameIdByName(mItems[position]);
          mPresenter.getOndemandBookingCatergory(gameId);
          User user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
          user.setGame_id(gameId);
          SharedPreferenceUtil.saveUserToSharedPreference(user, getActivity());

        }

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    return view;
  }

  @Override
  protected void loadData() {
    // All three flags must hold, so a visible page fetches once and isFirst, cleared on a
    // successful result, stops repeats.
    if (isInit && isVisiable && isFirst) {
      mPresenter.getOndemandBookingCatergory(gameId);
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

  }

  @Override
  public void afterGetOndemandBooking(List<OndemandBookingType> response) {

  }

  @Override
  public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {

  }

  @Override
  public void afterGetKingGloryRanks(TargetRankInfo gameRanks) {

  }

  @Override
  public void afterGetPackagePrice(OndemandBookingType price) {

  }

  @Override
  public void afterGetUserRank(UserGame userGame) {

  }

  @Override
  public void afterGetOndemandCategory(List<OndemandBookingCategory> categoryList) {
    // A null pager means the view was unbound, so a late result is dropped.
    if (mViewPager == null) {
      return;
    }
    isFirst = false;
    isFirstLoad=false;
    categorys = categoryList;

    fragments.clear();
    // Checks run in order: the exact name 精准上分 gets the target page, then names containing 包赢,
    // then 陪玩, and the rest are typed 时长; for example 包赢三星 becomes a normal page of type 包赢, and a
    // name holding both 包赢 and 陪玩 is typed 包赢.
    for (OndemandBookingCategory category : categoryList) {
      if (TextUtils.equals(category.getName(), "精准上分")) {
        fragments.add(TargetOndemandBooking.newInstance());
      }else if(category.getName().contains("包赢")){
        fragments.add(OndemandNormalFragment.newInstance(category.getName(), "包赢", category.getId(), false, ""));

      }else if(category.getName().contains("陪玩")){
        fragments.add(OndemandNormalFragment.newInstance(category.getName(), "陪玩", category.getId(), false, ""));
      }
      else {
        fragments.add(OndemandNormalFragment.newInstance(category.getName(), "时长", category.getId(), false, ""));
      }
    }

    // A new adapter is built for every result and the tabs reattached, so the pager always starts
    // on the first category.
    mViewPager.setAdapter(new commentAdapter(getChildFragmentManager(),fragments));
    tlOndemandType.setViewPager(mViewPager);
    tlOndemandType.setCurrentTab(0);

    tlOndemandType.notifyDataSetChanged();

  }

  @Override
  public void afterGetOndemandCopy(List<OndemandBookingCategory> list) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
    RxBus.getDefault().unSubscribe(mSubscription);
  }

  /**
   * Pages come from the list passed in, shared with the outer fragments field, while titles come
   * from the outer categorys list, so both must have the same order and length.
   */
  public class commentAdapter extends FragmentStatePagerAdapter {

    ArrayList<Fragment> fragments;

    public commentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return categorys.get(position).getName();
    }

  }
}
