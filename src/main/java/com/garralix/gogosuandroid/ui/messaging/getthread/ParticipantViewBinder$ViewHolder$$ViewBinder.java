/*
 * Looks up the participant row's avatar and name views by resource id and stores them in the
 * holder's two fields. unbind clears both fields again, so the holder no longer points at the
 * row's views.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ParticipantViewBinder$ViewHolder$$ViewBinder<T extends ParticipantViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so the row layout must contain both ids.
    view = finder.findRequiredView(source, R.id.sdv_member_avatar, "field 'mMemberAvatar'");
    target.mMemberAvatar = finder.castView(view, R.id.sdv_member_avatar, "field 'mMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.tv_member_name, "field 'mMemberName'");
  }

  @Override
  public void unbind(T target) {
    target.mMemberAvatar = null;
    target.mMemberName = null;
  }
}
