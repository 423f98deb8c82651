/*
 * Connects each widget field of JoinedTeamMemberBinder.ViewHolder to its view in a member row, and
 * clears those fields again. ButterKnife.bind calls bind, and unbind drops the references.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class JoinedTeamMemberBinder$ViewHolder$$ViewBinder<T extends JoinedTeamMemberBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id under source, and the lookup fails with the quoted field name if
   * the id is missing. The view is then cast to the field's declared type. Note that the id
   * isCaptian fills mCaptain.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_member_avatar, "field 'sdvMemberAvatar'");
    target.sdvMemberAvatar = finder.castView(view, R.id.sdv_member_avatar, "field 'sdvMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_knock_out, "field 'tvKnockOut'");
    target.tvKnockOut = finder.castView(view, R.id.tv_knock_out, "field 'tvKnockOut'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'mTvMemberName'");
    target.mTvMemberName = finder.castView(view, R.id.tv_member_name, "field 'mTvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.tv_position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.tv_show_position, "field 'mShowPosition'");
    target.mShowPosition = finder.castView(view, R.id.tv_show_position, "field 'mShowPosition'");
    view = finder.findRequiredView(source, R.id.isCaptian, "field 'mCaptain'");
    target.mCaptain = finder.castView(view, R.id.isCaptian, "field 'mCaptain'");
  }

  /**
   * Nulls all six fields so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.sdvMemberAvatar = null;
    target.tvKnockOut = null;
    target.mTvMemberName = null;
    target.mPosition = null;
    target.mShowPosition = null;
    target.mCaptain = null;
  }
}
