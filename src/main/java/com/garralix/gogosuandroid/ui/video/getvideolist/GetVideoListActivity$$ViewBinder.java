/*
 * Binds the video list screen's recycler view, toolbar, toolbar title and multi-state view from
 * source into the activity's fields. Each lookup fails through the Finder, with the quoted field
 * name, when the view is missing or has the wrong type. unbind clears the same four fields.
 */
package com.garralix.gogosuandroid.ui.video.getvideolist;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GetVideoListActivity$$ViewBinder<T extends GetVideoListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.recyclerView_video,"field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view,R.id.recyclerView_video,"field 'mRecyclerView'");
    view = finder.findRequiredView(source,R.id.toolbar,"field 'mToolbar'");
    target.mToolbar = finder.castView(view,R.id.toolbar,"field 'mToolbar'");
    view = finder.findRequiredView(source,R.id.toolbar_title,"field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view,R.id.toolbar_title,"field 'mToolbarTitle'");
    view = finder.findRequiredView(source,R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view,R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Must clear every field that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView=null;
  }
}
