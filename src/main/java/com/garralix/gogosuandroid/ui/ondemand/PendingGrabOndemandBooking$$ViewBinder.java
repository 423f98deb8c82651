/*
 * Looks up five views of PendingGrabOndemandBooking's layout by resource id, casts each to the
 * type of the matching activity field and stores it there, so the activity can use them once
 * binding has run; unbind clears the same five fields.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class PendingGrabOndemandBooking$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.PendingGrabOndemandBooking> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on an id missing from the layout instead of returning null, and the
   * quoted field name goes into that failure message; castView fails the same way if the view has
   * another class.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grab_coach_layout, "field 'grabCoachLayout'");
    target.grabCoachLayout = (RecyclerView) finder.castView(view, R.id.grab_coach_layout, "field 'grabCoachLayout'");
    view = finder.findRequiredView(source, R.id.grab_state, "field 'grabState'");
    target.grabState = (TextView) finder.castView(view, R.id.grab_state, "field 'grabState'");
    view = finder.findRequiredView(source, R.id.grab_order, "field 'grabOrder'");
    target.grabOrder = (RelativeLayout) finder.castView(view, R.id.grab_order, "field 'grabOrder'");
    view = finder.findRequiredView(source, R.id.connect_coach, "field 'connectCoach'");
    target.connectCoach = (Button) finder.castView(view, R.id.connect_coach, "field 'connectCoach'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Nulls every bound field so the activity holds no view references; the fields must not be read
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.grabCoachLayout = null;
    target.grabState = null;
    target.grabOrder = null;
    target.connectCoach = null;
    target.simpleMultiStateView = null;
  }
}
