/*
 * Attaches the add-more row's ImageButton to its ViewHolder field by id, and sets the field back
 * to null on unbind.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class UserSettingAlbumAddMoreViewBinder$ViewHolder$$ViewBinder<T extends UserSettingAlbumAddMoreViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.imageView_add_more_photo, "field 'mIVAddMorePhoto'");
    target.mIVAddMorePhoto = finder.castView(view, R.id.imageView_add_more_photo, "field 'mIVAddMorePhoto'");
  }

  public void unbind(T target) {
    target.mIVAddMorePhoto = null;
  }
}
