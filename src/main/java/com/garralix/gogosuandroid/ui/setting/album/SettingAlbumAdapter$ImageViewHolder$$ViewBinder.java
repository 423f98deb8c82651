/*
 * Attaches the album image and its delete button to a SettingAlbumAdapter.ImageViewHolder. bind
 * looks up each required view by id and casts them to SimpleDraweeView and ImageButton. unbind
 * nulls both fields so the holder lets go of the views.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class SettingAlbumAdapter$ImageViewHolder$$ViewBinder<T extends SettingAlbumAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.simpleDraweeView_setting_album, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = (SimpleDraweeView) finder.castView(view, R.id.simpleDraweeView_setting_album, "field 'mSimpleDraweeView'");
    // The delete button must exist in the album image layout, since onBindViewHolder sets its
    // click listener on every image row.
    view = (View) finder.findRequiredView(source, R.id.imageButton_setting_album_delete, "field 'mImageButtonSettingAlbumDelete'");
    target.mImageButtonSettingAlbumDelete = (ImageButton) finder.castView(view, R.id.imageButton_setting_album_delete, "field 'mImageButtonSettingAlbumDelete'");
  }

  @Override public void unbind(T target) {
    target.mSimpleDraweeView = null;
    target.mImageButtonSettingAlbumDelete = null;
  }
}
