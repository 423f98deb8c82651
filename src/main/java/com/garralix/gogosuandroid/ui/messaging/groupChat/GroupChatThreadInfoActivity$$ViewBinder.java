/*
 * Binds the group thread info screen's sixteen view fields to their layout views and releases them
 * again. bind looks each id up in the source, requires the view to be present, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null. The
 * two methods must stay in step: a field added to one belongs in the other, and bind must run
 * before the target reads any field.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GroupChatThreadInfoActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.messaging.groupChat.GroupChatThreadInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string passed with each id names the target field in the error raised when that id
   * is absent. A missing view stops binding at that id, so fields bound after it keep their
   * previous values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    // castView returns the field's own type, so a view of a different class fails here at bind
    // time rather than at its first use.
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_info_toolbar, "field 'tvInfoToolbar'");
    target.tvInfoToolbar = finder.castView(view, R.id.tv_info_toolbar, "field 'tvInfoToolbar'");
    view = finder.findRequiredView(source, R.id.iv_icon_toolbar, "field 'ivIconToolbar'");
    target.ivIconToolbar = finder.castView(view, R.id.iv_icon_toolbar, "field 'ivIconToolbar'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_thumbnail, "field 'simpleDraweeViewThumbnail'");
    target.simpleDraweeViewThumbnail = finder.castView(view, R.id.simpleDraweeView_thumbnail, "field 'simpleDraweeViewThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_member_count, "field 'tvMemberCount'");
    target.tvMemberCount = finder.castView(view, R.id.tv_member_count, "field 'tvMemberCount'");
    view = finder.findRequiredView(source, R.id.rv_show_member, "field 'rvShowMember'");
    target.rvShowMember = finder.castView(view, R.id.rv_show_member, "field 'rvShowMember'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bbl_group_name, "field 'mBBLGroupName'");
    target.mBBLGroupName = finder.castView(view, R.id.bbl_group_name, "field 'mBBLGroupName'");
    view = finder.findRequiredView(source, R.id.ll_group_name, "field 'mLLGroupName'");
    target.mLLGroupName = finder.castView(view, R.id.ll_group_name, "field 'mLLGroupName'");
    view = finder.findRequiredView(source, R.id.rl_show_member, "field 'mShowMenber'");
    target.mShowMenber = finder.castView(view, R.id.rl_show_member, "field 'mShowMenber'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target holds no view references
   * afterwards; reading one of these fields after this gives null.
   */
  @Override public void unbind(T target) {
    target.tvInfo = null;
    target.ivIcon = null;
    target.tvInfoToolbar = null;
    target.ivIconToolbar = null;
    target.simpleDraweeViewThumbnail = null;
    target.tvNotice = null;
    target.tvCoachName = null;
    target.tvCreateTime = null;
    target.tvMemberCount = null;
    target.rvShowMember = null;
    target.mAppBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mBBLGroupName = null;
    target.mLLGroupName = null;
    target.mShowMenber = null;
  }
}
