/*
 * Finds the required question TextView in an FAQ row by its id and stores it in the ViewHolder's
 * tvQuestion field, and unbind clears that field. A row layout without that id makes binding fail.
 */
package com.garralix.gogosuandroid.ui.support;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class FaqItemViewBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.support.FaqItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
  }

  @Override
  public void unbind(T target) {
    target.tvQuestion = null;
  }
}
