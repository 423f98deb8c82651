/*
 * Binds the waiting screen's views for the activity: bind copies each view from the inflated
 * layout into the matching field, and unbind clears those fields again. Each lookup goes through
 * findRequiredView and then castView, which converts the found view to the field's declared type.
 * The quoted text names the field so that a failed lookup can say which binding broke.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class OrderWaittingActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.booking.OrderWaittingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so each of these nine ids must exist in the
    // layout the activity inflates.
    view = finder.findRequiredView(source, R.id.sdv_gif, "field 'sdvGif'");
    target.sdvGif = finder.castView(view, R.id.sdv_gif, "field 'sdvGif'");
    view = finder.findRequiredView(source, R.id.wait_layout, "field 'waitLayout'");
    target.waitLayout = finder.castView(view, R.id.wait_layout, "field 'waitLayout'");
    view = finder.findRequiredView(source, R.id.coach_recycler, "field 'coachRecycler'");
    target.coachRecycler = finder.castView(view, R.id.coach_recycler, "field 'coachRecycler'");
    view = finder.findRequiredView(source, R.id.coach_layout, "field 'coachLayout'");
    target.coachLayout = finder.castView(view, R.id.coach_layout, "field 'coachLayout'");
    view = finder.findRequiredView(source, R.id.cl_order_wait, "field 'clOrderWait'");
    target.clOrderWait = finder.castView(view, R.id.cl_order_wait, "field 'clOrderWait'");
    view = finder.findRequiredView(source, R.id.text_timer, "field 'mTimerText'");
    target.mTimerText = finder.castView(view, R.id.text_timer, "field 'mTimerText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolBarTitle'");
    target.mToolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the view references once the screen is torn down. This is
    // why code in the activity that runs late, such as the bus handler, checks these fields for
    // null before touching them.
    target.sdvGif = null;
    target.waitLayout = null;
    target.coachRecycler = null;
    target.coachLayout = null;
    target.clOrderWait = null;
    target.mTimerText = null;
    target.mToolbar = null;
    target.mToolBarTitle = null;
    target.mTime = null;
  }
}
