/*
 * Looks up each of the five views of a round-info row by id, casts it to the declared type of the
 * matching RoundInfoBinder.ViewHolder field and stores it there. unbind clears those same fields.
 * ButterKnife.bind in the holder's constructor reaches this binder for the row view.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class RoundInfoBinder$ViewHolder$$ViewBinder<T extends RoundInfoBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, and the failure names the
    // quoted field. A layout change that drops one of these views therefore shows up when the row
    // is bound.
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  @Override public void unbind(T target) {
    target.tvRound = null;
    target.tvDate = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvInfo = null;
  }
}
