/*
 * Binds the three views the booking list needs, found by id in the given source: the recycler
 * list, the multi-state container and the swipe-refresh layout. Each is a required lookup, cast to
 * its field's type and stored in the target fragment's field.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class StudentBookingManagementFragment$$ViewBinder<T extends StudentBookingManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_student_booking_management, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_student_booking_management, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'refreshLayout'");
  }

  /**
   * Nulls the same three fields so the fragment keeps no references to views from a destroyed
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.simpleMultiStateView = null;
    target.refreshLayout = null;
  }
}
