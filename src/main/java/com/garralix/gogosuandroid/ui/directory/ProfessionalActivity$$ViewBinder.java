/*
 * Connects the twelve view fields of ProfessionalActivity to their views in a layout. bind looks
 * up each view by its R.id in the given source through the Finder, casts it to the field's type
 * and stores it in the target. unbind clears the same twelve fields. Callers must run bind before
 * the activity touches these fields, and after unbind every one of them is null.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class ProfessionalActivity$$ViewBinder<T extends ProfessionalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source instead of returning null. The
   * quoted field text is only used to name the field in that error, and the same holds for the
   * casts. As a result, a layout that lacks any of these ids stops binding at the first missing
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_player, "field 'rlPlayer'");
    target.rlPlayer = finder.castView(view, R.id.rl_player, "field 'rlPlayer'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.coach_order_rank_time_filter, "field 'timeFilterBinder'");
    target.timeFilterBinder = finder.castView(view, R.id.coach_order_rank_time_filter, "field 'timeFilterBinder'");
    view = finder.findRequiredView(source, R.id.filter_time_week, "field 'weekTimeFilterTextView'");
    target.weekTimeFilterTextView = finder.castView(view, R.id.filter_time_week, "field 'weekTimeFilterTextView'");
    view = finder.findRequiredView(source, R.id.filter_time_month, "field 'monthTimeFilterTextView'");
    target.monthTimeFilterTextView = finder.castView(view, R.id.filter_time_month, "field 'monthTimeFilterTextView'");
    view = finder.findRequiredView(source, R.id.filter_time_year, "field 'yearTimeFilterTextView'");
    target.yearTimeFilterTextView = finder.castView(view, R.id.filter_time_year, "field 'yearTimeFilterTextView'");
    view = finder.findRequiredView(source, R.id.csl_tab_layout, "field 'topFilterLayout'");
    target.topFilterLayout = finder.castView(view, R.id.csl_tab_layout, "field 'topFilterLayout'");
    // Ids bind to fields exactly as listed: rb_man fills orderButton and rb_girl fills
    // recommondButton.
    view = finder.findRequiredView(source, R.id.rb_man, "field 'orderButton'");
    target.orderButton = finder.castView(view, R.id.rb_man, "field 'orderButton'");
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'recommondButton'");
    target.recommondButton = finder.castView(view, R.id.rb_girl, "field 'recommondButton'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'animationIvCircle'");
    target.animationIvCircle = finder.castView(view, R.id.iv_circle, "field 'animationIvCircle'");
  }

  /**
   * Sets every field filled by bind back to null. Code that reads a view field after this point
   * gets null, which is why null checks such as the one in onLoadFail exist.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlPlayer = null;
    target.simpleMultiStateView = null;
    target.timeFilterBinder = null;
    target.weekTimeFilterTextView = null;
    target.monthTimeFilterTextView = null;
    target.yearTimeFilterTextView = null;
    target.topFilterLayout = null;
    target.orderButton = null;
    target.recommondButton = null;
    target.animationIvCircle = null;
  }
}
