/*
 * Implements ButterKnife's ViewBinder for CounterpartInfoActivity. bind looks up each of twelve
 * views by id in source through the Finder and stores it, cast to the field's type, in the
 * target's matching field. unbind sets those same twelve fields back to null. The activity's field
 * names and ids must stay in step with the pairs used here.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CounterpartInfoActivity$$ViewBinder<T extends CounterpartInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, if the id is absent from source. castView
   * fails the same way if the found view does not fit the field's type. So a layout lacking any of
   * these ids, or holding the wrong widget type, cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sdv_user_image, "field 'sdvUserImage'");
    target.sdvUserImage = finder.castView(view, R.id.sdv_user_image, "field 'sdvUserImage'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.game_name, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.black_list, "field 'blackList'");
    target.blackList = finder.castView(view, R.id.black_list, "field 'blackList'");
    view = finder.findRequiredView(source, R.id.move_out, "field 'mMoveOut'");
    target.mMoveOut = finder.castView(view, R.id.move_out, "field 'mMoveOut'");
    view = finder.findRequiredView(source, R.id.banned_words, "field 'mBanned'");
    target.mBanned = finder.castView(view, R.id.banned_words, "field 'mBanned'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
    target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
    view = finder.findRequiredView(source, R.id.tv_coach_detail, "field 'tvCoachDetail'");
    target.tvCoachDetail = finder.castView(view, R.id.tv_coach_detail, "field 'tvCoachDetail'");
    view = finder.findRequiredView(source, R.id.coach_info, "field 'mCoachInfo'");
    target.mCoachInfo = finder.castView(view, R.id.coach_info, "field 'mCoachInfo'");
    view = finder.findRequiredView(source, R.id.tv_ban, "field 'mBan'");
    target.mBan = finder.castView(view, R.id.tv_ban, "field 'mBan'");
  }

  /**
   * Nulls exactly the fields bind filled, so the target holds no view references afterwards. The
   * views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.sdvUserImage = null;
    target.tvUserName = null;
    target.gameName = null;
    target.blackList = null;
    target.mMoveOut = null;
    target.mBanned = null;
    target.ivArrowRight = null;
    target.tvCoachDetail = null;
    target.mCoachInfo = null;
    target.mBan = null;
  }
}
