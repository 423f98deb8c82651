/*
 * Connects the activity's view fields to its layout. bind looks up seven views by resource id in
 * the given source and casts each one to its field's type. unbind sets the same seven fields back
 * to null. The text passed with each lookup names the field in any error raised for that view.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GrabOnDemandBookingActivity$$ViewBinder<T extends GrabOnDemandBookingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, so each of these views
   * must exist in the layout. castView converts the found view to the field's type, so an id that
   * points at a view of another type fails here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_grab, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_grab, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.grabBg, "field 'grabBg'");
    target.grabBg = finder.castView(view, R.id.grabBg, "field 'grabBg'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.ll_grab_on_demandbooking_empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.ll_grab_on_demandbooking_empty, "field 'mEmpty'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_get_ondemand_booking_list, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_get_ondemand_booking_list, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * After this runs, every bound field is null, so code that reads these fields later must run
   * before unbind or check for null.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.grabBg = null;
    target.mToolbarTitle = null;
    target.mEmpty = null;
    target.mSwipeRefreshLayout = null;
    target.simpleMultiStateView = null;
  }
}
