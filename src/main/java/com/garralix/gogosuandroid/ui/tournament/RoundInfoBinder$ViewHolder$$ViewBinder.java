/*
 * Connects a RoundInfoBinder.ViewHolder to the views of item_roundinfo. bind finds two status
 * icons and two text views by id in source, casts each to its field's type and assigns it. unbind
 * sets those four fields back to null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class RoundInfoBinder$ViewHolder$$ViewBinder<T extends RoundInfoBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, fails the whole bind with the quoted field name
    // in the message.
    view = finder.findRequiredView(source, R.id.time_normal, "field 'timeNormal'");
    target.timeNormal = finder.castView(view, R.id.time_normal, "field 'timeNormal'");
    view = finder.findRequiredView(source, R.id.time_current, "field 'timeCurrent'");
    target.timeCurrent = finder.castView(view, R.id.time_current, "field 'timeCurrent'");
    view = finder.findRequiredView(source, R.id.round, "field 'round'");
    target.round = finder.castView(view, R.id.round, "field 'round'");
    view = finder.findRequiredView(source, R.id.round_time, "field 'roundTime'");
    target.roundTime = finder.castView(view, R.id.round_time, "field 'roundTime'");
  }

  @Override public void unbind(T target) {
    target.timeNormal = null;
    target.timeCurrent = null;
    target.round = null;
    target.roundTime = null;
  }
}
