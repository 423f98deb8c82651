/*
 * Binds the single "add more" container of a SettingAlbumAdapter.AddMoreViewHolder. bind finds
 * linearLayout_add_more through the Finder and casts it to LinearLayout, and unbind clears the
 * field.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SettingAlbumAdapter$AddMoreViewHolder$$ViewBinder<T extends SettingAlbumAdapter.AddMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.linearLayout_add_more, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.linearLayout_add_more, "field 'mLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.mLinearLayout = null;
  }
}
