/*
 * Generated ButterKnife binder for VideoTopicListActivity. bind looks up the toolbar and its
 * title, the video list, both sort buttons with their arrow icons, and the multi-state container
 * under source, then assigns each to the activity's field. unbind clears them.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class VideoTopicListActivity$$ViewBinder<T extends VideoTopicListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing one of these ids fails the bind with the quoted
   * field description. Each view is cast to the type of the field it fills, so an id that points
   * at a different widget type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_video_list, "field 'rvVideoList'");
    target.rvVideoList = finder.castView(view, R.id.rv_video_list, "field 'rvVideoList'");
    view = finder.findRequiredView(source, R.id.ll_sort_time, "field 'buttonDirectorySortTime'");
    target.buttonDirectorySortTime = finder.castView(view, R.id.ll_sort_time, "field 'buttonDirectorySortTime'");
    view = finder.findRequiredView(source, R.id.ll_sort_populary, "field 'buttonDirectorySortPopular'");
    target.buttonDirectorySortPopular = finder.castView(view, R.id.ll_sort_populary, "field 'buttonDirectorySortPopular'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    view = finder.findRequiredView(source, R.id.iv_populary, "field 'ivPopulary'");
    target.ivPopulary = finder.castView(view, R.id.iv_populary, "field 'ivPopulary'");
  }

  /**
   * Sets all eight fields to null, releasing the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvVideoList = null;
    target.buttonDirectorySortTime = null;
    target.buttonDirectorySortPopular = null;
    target.simpleMultiStateView = null;
    target.ivTime = null;
    target.ivPopulary = null;
  }
}
