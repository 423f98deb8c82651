/*
 * Connects MainActivity's layout to its fields and click handlers. For each view, bind looks it up
 * by resource ID through the ButterKnife Finder, casts it to the field's declared type and stores
 * it on the activity. Views that have handlers also get a debouncing click listener that calls the
 * matching activity method. unbind later clears every field that bind set. bind needs the layout
 * that holds these IDs to exist already, since every lookup is required. unbind only nulls fields:
 * the listeners, which still hold the activity, stay on the views.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

// ButterKnife looks this class up by name, so it keeps the "$$ViewBinder" suffix.
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing ID makes findRequiredView throw IllegalStateException with
   * the quoted description, and a view of the wrong type makes castView throw the same way. One
   * absent or mistyped view therefore stops the whole bind, leaving fields set up to that point
   * assigned and the rest untouched. target is final because the anonymous listeners below capture
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block reads it only right after its own
    // findRequiredView, so the blocks can be reordered but the steps inside one cannot.
    View view;
    // The quoted description only feeds error messages. mViewPager is filled from the fl_container
    // ID, so when editing the layout, search by ID rather than by field name.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mViewPager'");
    // castView's result type is inferred from the field being assigned, and it is checked at
    // runtime against the actual view.
    target.mViewPager = finder.castView(view, R.id.fl_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The field user_img is bound to the ID user_icon, while the ID user_img belongs to
    // userDrawerImg further down, so field and ID names don't line up here.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_img'");
    target.user_img = finder.castView(view, R.id.user_icon, "field 'user_img'");
    view = finder.findRequiredView(source, R.id.main_drwaer_layout, "field 'main_drawer'");
    target.main_drawer = finder.castView(view, R.id.main_drwaer_layout, "field 'main_drawer'");
    view = finder.findRequiredView(source, R.id.home_center, "field 'home_center'");
    target.home_center = finder.castView(view, R.id.home_center, "field 'home_center'");
    // userlayout takes the view with ID user_center, and home_center above takes its own ID; keep
    // both IDs in the layout or bind fails.
    view = finder.findRequiredView(source, R.id.user_center, "field 'userlayout'");
    target.userlayout = finder.castView(view, R.id.user_center, "field 'userlayout'");
    view = finder.findRequiredView(source, R.id.layout_selfinfo_drawer, "field 'selfinfoDrawer'");
    target.selfinfoDrawer = finder.castView(view, R.id.layout_selfinfo_drawer, "field 'selfinfoDrawer'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.iv_navi_home, "field 'ivNaviHome'");
    target.ivNaviHome = finder.castView(view, R.id.iv_navi_home, "field 'ivNaviHome'");
    view = finder.findRequiredView(source, R.id.rl_home, "field 'mHome'");
    target.mHome = finder.castView(view, R.id.rl_home, "field 'mHome'");
    view = finder.findRequiredView(source, R.id.tv_tournament, "field 'tvTournament'");
    target.tvTournament = finder.castView(view, R.id.tv_tournament, "field 'tvTournament'");
    view = finder.findRequiredView(source, R.id.iv_navi_tournament, "field 'ivNaviTournament'");
    target.ivNaviTournament = finder.castView(view, R.id.iv_navi_tournament, "field 'ivNaviTournament'");
    view = finder.findRequiredView(source, R.id.rl_tournament, "field 'rlTournament'");
    target.rlTournament = finder.castView(view, R.id.rl_tournament, "field 'rlTournament'");
    view = finder.findRequiredView(source, R.id.tv_ondemand, "field 'tvOndemand'");
    target.tvOndemand = finder.castView(view, R.id.tv_ondemand, "field 'tvOndemand'");
    view = finder.findRequiredView(source, R.id.iv_navi_ondemand, "field 'ivNaviOndemand'");
    target.ivNaviOndemand = finder.castView(view, R.id.iv_navi_ondemand, "field 'ivNaviOndemand'");
    view = finder.findRequiredView(source, R.id.rl_ondemand, "field 'rlOndemand'");
    target.rlOndemand = finder.castView(view, R.id.rl_ondemand, "field 'rlOndemand'");
    view = finder.findRequiredView(source, R.id.tv_discovery, "field 'tvDiscovery'");
    target.tvDiscovery = finder.castView(view, R.id.tv_discovery, "field 'tvDiscovery'");
    view = finder.findRequiredView(source, R.id.iv_navi_discovery, "field 'ivNaviDiscovery'");
    target.ivNaviDiscovery = finder.castView(view, R.id.iv_navi_discovery, "field 'ivNaviDiscovery'");
    view = finder.findRequiredView(source, R.id.rl_discovery, "field 'rlDiscovery'");
    target.rlDiscovery = finder.castView(view, R.id.rl_discovery, "field 'rlDiscovery'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.iv_navi_message, "field 'ivNaviMessage'");
    target.ivNaviMessage = finder.castView(view, R.id.iv_navi_message, "field 'ivNaviMessage'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view = finder.findRequiredView(source, R.id.home_toorbar, "field 'homeToorbar'");
    target.homeToorbar = finder.castView(view, R.id.home_toorbar, "field 'homeToorbar'");
    // The description names both the field and the method because this one view is stored in
    // userDrawerImg and is also wired to onChangeGame.
    view = finder.findRequiredView(source, R.id.user_img, "field 'userDrawerImg' and method 'onChangeGame'");
    target.userDrawerImg = finder.castView(view, R.id.user_img, "field 'userDrawerImg'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its
    // re-enable post, so a rapid double tap reaches onChangeGame once. The handler goes in
    // doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onChangeGame();
      }
    });
    view = finder.findRequiredView(source, R.id.normal_user_Name, "field 'normalUserName'");
    target.normalUserName = finder.castView(view, R.id.normal_user_Name, "field 'normalUserName'");
    view = finder.findRequiredView(source, R.id.tv_order_waitting_to_receive, "field 'tvOrderWaittingToReceive'");
    target.tvOrderWaittingToReceive = finder.castView(view, R.id.tv_order_waitting_to_receive, "field 'tvOrderWaittingToReceive'");
    view = finder.findRequiredView(source, R.id.tv_order_waitting_to_comment, "field 'tvOrderWaittingToComment'");
    target.tvOrderWaittingToComment = finder.castView(view, R.id.tv_order_waitting_to_comment, "field 'tvOrderWaittingToComment'");
    view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
    // Views with handlers follow one pattern: find, cast into the field, then attach a listener to
    // the same local view. The listener must be set before view is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.home_coach, "field 'mCoachLayout' and method 'onClickCoach'");
    target.mCoachLayout = finder.castView(view, R.id.home_coach, "field 'mCoachLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickCoach();
      }
    });
    view = finder.findRequiredView(source, R.id.home_wallet, "field 'llMyWallet' and method 'onClickWallet'");
    target.llMyWallet = finder.castView(view, R.id.home_wallet, "field 'llMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
    // The clickable rows mOrderWaitting and mCommentWaitting carry the handlers; the count text
    // views are bound separately below.
    view = finder.findRequiredView(source, R.id.ll_order_waitting, "field 'mOrderWaitting' and method 'onOrderLayoutClick'");
    target.mOrderWaitting = finder.castView(view, R.id.ll_order_waitting, "field 'mOrderWaitting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onOrderLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_waitting, "field 'mCommentWaitting' and method 'onCommentLayoutClick'");
    target.mCommentWaitting = finder.castView(view, R.id.ll_comment_waitting, "field 'mCommentWaitting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onCommentLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_helper, "field 'mHelper' and method 'onHelperClick'");
    target.mHelper = finder.castView(view, R.id.ll_helper, "field 'mHelper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onHelperClick();
      }
    });
    // mComment and mOrder hold the views with IDs wait_comment_count and wait_order_count,
    // distinct from the ll_ rows above that respond to clicks.
    view = finder.findRequiredView(source, R.id.wait_comment_count, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.wait_comment_count, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.wait_order_count, "field 'mOrder'");
    target.mOrder = finder.castView(view, R.id.wait_order_count, "field 'mOrder'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'mGender'");
    target.mGender = finder.castView(view, R.id.iv_gender, "field 'mGender'");
    // mLayoutMessage's handler is onClickMessage; the search layout further down is wired to the
    // same method, so both views run the same code.
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mLayoutMessage' and method 'onClickMessage'");
    target.mLayoutMessage = finder.castView(view, R.id.iv_message, "field 'mLayoutMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.unread_message, "field 'mUndreadMessage'");
    target.mUndreadMessage = finder.castView(view, R.id.unread_message, "field 'mUndreadMessage'");
    view = finder.findRequiredView(source, R.id.rl_price_statement, "field 'mPriceStatetment'");
    target.mPriceStatetment = finder.castView(view, R.id.rl_price_statement, "field 'mPriceStatetment'");
    view = finder.findRequiredView(source, R.id.home_become_coach, "field 'mBecomeCoach' and method 'onClickBecomeCoach'");
    target.mBecomeCoach = finder.castView(view, R.id.home_become_coach, "field 'mBecomeCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickBecomeCoach();
      }
    });
    // onChangeGame is reached from five views: user_img, iv_change_game, tv_change_game,
    // ll_change_layout and ll_user_image. A change to that method affects all five.
    view = finder.findRequiredView(source, R.id.iv_change_game, "field 'mChangeGame' and method 'onChangeGame'");
    target.mChangeGame = finder.castView(view, R.id.iv_change_game, "field 'mChangeGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onChangeGame();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_layout, "field 'mSearchlayout' and method 'onClickMessage'");
    target.mSearchlayout = finder.castView(view, R.id.ll_search_layout, "field 'mSearchlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_game, "field 'tvChangeGame' and method 'onChangeGame'");
    target.tvChangeGame = finder.castView(view, R.id.tv_change_game, "field 'tvChangeGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onChangeGame();
      }
    });
    view = finder.findRequiredView(source, R.id.v_new_discovery, "field 'mNewDiscovery'");
    // No castView here: the field accepts a plain View as is, so there is no runtime type check
    // for this one, and any view with this ID is accepted.
    target.mNewDiscovery = view;
    view = finder.findRequiredView(source, R.id.ll_change_layout, "field 'mChangeGameLayout' and method 'onChangeGame'");
    target.mChangeGameLayout = finder.castView(view, R.id.ll_change_layout, "field 'mChangeGameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onChangeGame();
      }
    });
    // From here on, views are bound only for clicks. No field holds them, so unbind has nothing to
    // clear for them, and their listeners, each capturing target, stay on the views.
    view = finder.findRequiredView(source, R.id.home_selfInfo, "method 'onInfoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onInfoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_image, "method 'onChangeGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onChangeGame();
      }
    });
    // The collect, share, help and setting entries each map one ID to one handler, with no field;
    // a missing ID still throws, since the lookup is required.
    view = finder.findRequiredView(source, R.id.home_collect, "method 'onClickCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.home_share, "method 'onClickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.home_help, "method 'onClickHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.home_setting, "method 'onClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.home_order, "method 'OnOrderListClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnOrderListClicked();
      }
    });
  }

  /**
   * Clears, in the same order as bind, every field that bind assigned, so the activity no longer
   * references these views. It removes no click listeners, and it does not touch views that were
   * bound only for clicks.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.simpleMultiStateView = null;
    target.user_img = null;
    target.main_drawer = null;
    target.home_center = null;
    target.userlayout = null;
    target.selfinfoDrawer = null;
    target.tvHome = null;
    target.ivNaviHome = null;
    target.mHome = null;
    target.tvTournament = null;
    target.ivNaviTournament = null;
    target.rlTournament = null;
    target.tvOndemand = null;
    target.ivNaviOndemand = null;
    target.rlOndemand = null;
    target.tvDiscovery = null;
    target.ivNaviDiscovery = null;
    target.rlDiscovery = null;
    target.tvMessage = null;
    target.ivNaviMessage = null;
    target.rlMessage = null;
    target.homeToorbar = null;
    target.userDrawerImg = null;
    target.normalUserName = null;
    target.tvOrderWaittingToReceive = null;
    target.tvOrderWaittingToComment = null;
    target.tvCustomerService = null;
    target.mCoachLayout = null;
    target.llMyWallet = null;
    target.mMoney = null;
    target.mOrderWaitting = null;
    target.mCommentWaitting = null;
    target.mHelper = null;
    target.mComment = null;
    target.mOrder = null;
    target.mGender = null;
    target.mLayoutMessage = null;
    target.mUndreadMessage = null;
    target.mPriceStatetment = null;
    target.mBecomeCoach = null;
    target.mChangeGame = null;
    target.mSearchlayout = null;
    target.tvChangeGame = null;
    // mNewDiscovery is cleared like the cast fields even though bind stored it without a cast.
    target.mNewDiscovery = null;
    target.mChangeGameLayout = null;
  }
}
