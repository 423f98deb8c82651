/*
 * Binds one order row's views by id: the avatar, its level border, the name, the gender icon and
 * the grab button. Each is cast to the field type declared on the view holder, and unbind nulls
 * all five fields.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VoiceConnectOrderViewBinder$ViewHolder$$ViewBinder<T extends VoiceConnectOrderViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all five ids or binding fails with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_icon_border, "field 'userIconBorder'");
    target.userIconBorder = finder.castView(view, R.id.user_icon_border, "field 'userIconBorder'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_gender_sign, "field 'genderImageView'");
    target.genderImageView = finder.castView(view, R.id.user_gender_sign, "field 'genderImageView'");
    view = finder.findRequiredView(source, R.id.grap_order_button, "field 'grapButton'");
    target.grapButton = finder.castView(view, R.id.grap_order_button, "field 'grapButton'");
  }

  @Override public void unbind(T target) {
    target.userIcon = null;
    target.userIconBorder = null;
    target.userName = null;
    target.genderImageView = null;
    target.grapButton = null;
  }
}
