/*
 * Connects the three views of a member row to the fields of a MemberItemViewBinder.ViewHolder.
 * bind looks up each view by its resource id under source, casts it to the field's declared type
 * and stores it on the target. unbind sets the same three fields back to null. The quoted field
 * names label the failure message when a lookup or cast fails.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class MemberItemViewBinder$ViewHolder$$ViewBinder<T extends MemberItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_member_avatar, "field 'sdvMemberAvatar'");
    // castView converts to the declared field type, so sdvGameIcon is held as a plain ImageView
    // even though the avatar is a SimpleDraweeView.
    target.sdvMemberAvatar = finder.castView(view, R.id.sdv_member_avatar, "field 'sdvMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.sdv_game_icon, "field 'sdvGameIcon'");
    target.sdvGameIcon = finder.castView(view, R.id.sdv_game_icon, "field 'sdvGameIcon'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder stops referring to views from the
   * layout.
   */
  @Override public void unbind(T target) {
    target.sdvMemberAvatar = null;
    target.tvMemberName = null;
    target.sdvGameIcon = null;
  }
}
