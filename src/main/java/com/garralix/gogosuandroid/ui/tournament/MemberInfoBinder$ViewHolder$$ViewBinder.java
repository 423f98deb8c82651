/*
 * Connects the avatar, ready-mark and name fields of MemberInfoBinder.ViewHolder to their views in
 * a match member row. Each lookup fails with the quoted field name if its id is missing.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class MemberInfoBinder$ViewHolder$$ViewBinder<T extends MemberInfoBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_ready, "field 'ivReady'");
    target.ivReady = finder.castView(view, R.id.iv_ready, "field 'ivReady'");
    // The name field is bound to the tv_team_name id.
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_team_name, "field 'mName'");
  }

  /**
   * Clears all three references once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.ivReady = null;
    target.mName = null;
  }
}
