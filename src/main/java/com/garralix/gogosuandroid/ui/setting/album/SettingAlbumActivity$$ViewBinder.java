/*
 * ButterKnife binder for SettingAlbumActivity: bind looks up the four annotated views in the given
 * source and assigns them to the activity's fields, and unbind clears those fields again.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class SettingAlbumActivity$$ViewBinder<T extends SettingAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerView_setting_album, "field 'mRecyclerViewSettingAlbum'");
    target.mRecyclerViewSettingAlbum = finder.castView(view, R.id.recyclerView_setting_album, "field 'mRecyclerViewSettingAlbum'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // The activity checks for these nulls afterwards (see onLoadFail), so clearing them lets late
    // callbacks skip view updates.
    target.mRecyclerViewSettingAlbum = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
