/*
 * Attaches an album row's image view and delete button to their ViewHolder fields by id, and
 * clears both on unbind. Each lookup fails if the layout lacks that id.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class UserSettingAlbumViewBinder$ViewHolder$$ViewBinder<T extends UserSettingAlbumViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView_setting_album, "field 'mSimpleDraweeView'");
    // castView converts the found View to the field's type, SimpleDraweeView here.
    target.mSimpleDraweeView = finder.castView(view, R.id.simpleDraweeView_setting_album, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.imageButton_setting_album_delete, "field 'mImageButtonSettingAlbumDelete'");
    target.mImageButtonSettingAlbumDelete = finder.castView(view, R.id.imageButton_setting_album_delete, "field 'mImageButtonSettingAlbumDelete'");
  }

  public void unbind(T target) {
    // Nulling both fields drops the holder's references to the row's views.
    target.mSimpleDraweeView = null;
    target.mImageButtonSettingAlbumDelete = null;
  }
}
