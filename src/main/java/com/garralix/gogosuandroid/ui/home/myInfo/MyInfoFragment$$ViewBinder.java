/*
 * Wires the views of the my-info screen into MyInfoFragment's fields and clears them again. bind
 * looks up each resource id in the source view tree through the ButterKnife finder, casts the view
 * to the field's declared type and stores it on the target. unbind sets the same 33 fields back to
 * null. ButterKnife.bind in the fragment's onCreateView reaches bind, and ButterKnife.unbind in
 * onDestroyView reaches unbind, so the fields hold views only between those two calls.
 */
package com.garralix.gogosuandroid.ui.home.myInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * T is bounded by MyInfoFragment so that the binder can assign that class's package-private view
 * fields, which it can do because it sits in the same package.
 */
public class MyInfoFragment$$ViewBinder<T extends MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into castView.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // is put into that error. castView fails when the view is not of the field's type, for example
    // if tv_game_name were not a TextView.
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.ll_switch_game, "field 'llSwitchGame'");
    target.llSwitchGame = finder.castView(view, R.id.ll_switch_game, "field 'llSwitchGame'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'tvUnreadMessage'");
    target.tvUnreadMessage = finder.castView(view, R.id.tv_unread_message, "field 'tvUnreadMessage'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
    target.arrowRight = finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
    view = finder.findRequiredView(source, R.id.rl_info_layout, "field 'rlInfoLayout'");
    target.rlInfoLayout = finder.castView(view, R.id.rl_info_layout, "field 'rlInfoLayout'");
    view = finder.findRequiredView(source, R.id.order_icon, "field 'orderIcon'");
    target.orderIcon = finder.castView(view, R.id.order_icon, "field 'orderIcon'");
    view = finder.findRequiredView(source, R.id.order_right_arrow, "field 'orderRightArrow'");
    target.orderRightArrow = finder.castView(view, R.id.order_right_arrow, "field 'orderRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    view = finder.findRequiredView(source, R.id.wait_order, "field 'waitOrder'");
    target.waitOrder = finder.castView(view, R.id.wait_order, "field 'waitOrder'");
    view = finder.findRequiredView(source, R.id.rl_wait_order, "field 'rlWaitOrder'");
    target.rlWaitOrder = finder.castView(view, R.id.rl_wait_order, "field 'rlWaitOrder'");
    view = finder.findRequiredView(source, R.id.wait_order1, "field 'waitOrder1'");
    target.waitOrder1 = finder.castView(view, R.id.wait_order1, "field 'waitOrder1'");
    view = finder.findRequiredView(source, R.id.wait_comment, "field 'waitComment'");
    target.waitComment = finder.castView(view, R.id.wait_comment, "field 'waitComment'");
    view = finder.findRequiredView(source, R.id.wait_order2, "field 'waitOrder2'");
    target.waitOrder2 = finder.castView(view, R.id.wait_order2, "field 'waitOrder2'");
    view = finder.findRequiredView(source, R.id.rl_server, "field 'rlServer'");
    target.rlServer = finder.castView(view, R.id.rl_server, "field 'rlServer'");
    view = finder.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet'");
    target.llMyWallet = finder.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'");
    view = finder.findRequiredView(source, R.id.ll_my_bookmark, "field 'llMyBookmark'");
    target.llMyBookmark = finder.castView(view, R.id.ll_my_bookmark, "field 'llMyBookmark'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'UserName'");
    target.UserName = finder.castView(view, R.id.user_name, "field 'UserName'");
    // The id and the field name differ here: rl_my_coach fills iAmCoach, the row the fragment
    // shows only to approved users.
    view = finder.findRequiredView(source, R.id.rl_my_coach, "field 'iAmCoach'");
    target.iAmCoach = finder.castView(view, R.id.rl_my_coach, "field 'iAmCoach'");
    view = finder.findRequiredView(source, R.id.wait_order_count, "field 'waitOrderCount'");
    target.waitOrderCount = finder.castView(view, R.id.wait_order_count, "field 'waitOrderCount'");
    // wait_comment_count fills waitReviewCount, which the fragment's setBookingData sets from the
    // pending-review count.
    view = finder.findRequiredView(source, R.id.wait_comment_count, "field 'waitReviewCount'");
    target.waitReviewCount = finder.castView(view, R.id.wait_comment_count, "field 'waitReviewCount'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTVBalance'");
    target.mTVBalance = finder.castView(view, R.id.tv_balance, "field 'mTVBalance'");
    // These six radio buttons and gameTitle are the views that the fragment's slide animations
    // move.
    view = finder.findRequiredView(source, R.id.game_pubg, "field 'gamePubg'");
    target.gamePubg = finder.castView(view, R.id.game_pubg, "field 'gamePubg'");
    view = finder.findRequiredView(source, R.id.game_kg, "field 'gameKg'");
    target.gameKg = finder.castView(view, R.id.game_kg, "field 'gameKg'");
    view = finder.findRequiredView(source, R.id.game_dota, "field 'gameDota'");
    target.gameDota = finder.castView(view, R.id.game_dota, "field 'gameDota'");
    view = finder.findRequiredView(source, R.id.game_csgo, "field 'gameCsgo'");
    target.gameCsgo = finder.castView(view, R.id.game_csgo, "field 'gameCsgo'");
    view = finder.findRequiredView(source, R.id.game_lol, "field 'gameLol'");
    target.gameLol = finder.castView(view, R.id.game_lol, "field 'gameLol'");
    view = finder.findRequiredView(source, R.id.game_ow, "field 'gameOw'");
    target.gameOw = finder.castView(view, R.id.game_ow, "field 'gameOw'");
    view = finder.findRequiredView(source, R.id.game_title, "field 'gameTitle'");
    target.gameTitle = finder.castView(view, R.id.game_title, "field 'gameTitle'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no reference to views of a
   * destroyed hierarchy; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvGameName = null;
    target.llSwitchGame = null;
    target.ivMessage = null;
    target.tvUnreadMessage = null;
    target.userIcon = null;
    target.arrowRight = null;
    target.rlInfoLayout = null;
    target.orderIcon = null;
    target.orderRightArrow = null;
    target.rlMyOrder = null;
    target.waitOrder = null;
    target.rlWaitOrder = null;
    target.waitOrder1 = null;
    target.waitComment = null;
    target.waitOrder2 = null;
    target.rlServer = null;
    target.llMyWallet = null;
    target.llMyBookmark = null;
    target.llRecommend = null;
    target.llHelp = null;
    target.llSetting = null;
    target.UserName = null;
    target.iAmCoach = null;
    target.waitOrderCount = null;
    target.waitReviewCount = null;
    target.mTVBalance = null;
    target.gamePubg = null;
    target.gameKg = null;
    target.gameDota = null;
    target.gameCsgo = null;
    target.gameLol = null;
    target.gameOw = null;
    target.gameTitle = null;
  }
}
