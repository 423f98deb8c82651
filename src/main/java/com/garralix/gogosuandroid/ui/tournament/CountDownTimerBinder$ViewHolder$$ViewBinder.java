/*
 * Wires the five text views of a countdown row into a CountDownTimerBinder.ViewHolder. bind looks
 * up each one by its layout id in the given source and assigns the matching holder field. unbind
 * clears the same fields again.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CountDownTimerBinder$ViewHolder$$ViewBinder<T extends CountDownTimerBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: ButterKnife's findRequiredView fails with the quoted field name when
   * the id is absent, and castView converts the view to the field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_join_vacant_team_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_join_vacant_team_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.mTitle = null;
  }
}
