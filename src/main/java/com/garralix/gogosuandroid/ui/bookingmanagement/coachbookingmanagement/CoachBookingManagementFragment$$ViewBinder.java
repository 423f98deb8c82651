/*
 * Fills the booking list fragment's recycler view, state view and swipe refresh layout from the
 * fragment's root view, and nulls them on unbind. Each lookup is required, so a missing id fails
 * with the field name from the description string, and each view is cast to the field's type
 * before assignment. The fragment binds through this in onCreateView, before any of these fields
 * is used.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class CoachBookingManagementFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement.CoachBookingManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView_student_booking_management, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_student_booking_management, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.simpleMultiStateView = null;
    target.refreshLayout = null;
  }
}
