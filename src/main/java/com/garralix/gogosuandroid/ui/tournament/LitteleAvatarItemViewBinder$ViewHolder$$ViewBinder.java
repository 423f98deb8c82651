/*
 * Connects the sdvAvatar field of LitteleAvatarItemViewBinder.ViewHolder to the sdv_avatar view in
 * a row, failing with the field name if that id is absent, and clears the field on unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class LitteleAvatarItemViewBinder$ViewHolder$$ViewBinder<T extends LitteleAvatarItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
  }

  @Override public void unbind(T target) {
    target.sdvAvatar = null;
  }
}
