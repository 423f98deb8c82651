/*
 * Connects the activity's annotated view fields to views in its inflated layout, then clears them
 * again. bind looks up each required view by resource id through the finder and casts it into the
 * matching field on the target. unbind sets the same four fields to null. bind has to run after
 * the layout is set, because findRequiredView fails when an id cannot be found.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class ShowPostsListActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.showpostlist.ShowPostsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the field, so a failed lookup or cast reports
   * which field it was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.my_foot_step_recycler, "field 'myFootStepRecycler'");
    target.myFootStepRecycler = finder.castView(view, R.id.my_foot_step_recycler, "field 'myFootStepRecycler'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Nulling the references lets the views be released once the target is done with them.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.myFootStepRecycler = null;
    target.simpleMultiStateView = null;
  }
}
