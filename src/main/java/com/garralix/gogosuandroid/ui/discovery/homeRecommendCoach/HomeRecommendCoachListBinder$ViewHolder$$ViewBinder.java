/*
 * Copies the RecyclerView with id rv_list from the item view into the holder's rvList field,
 * failing if it is absent, and clears that field on unbind.
 */
package com.garralix.gogosuandroid.ui.discovery.homeRecommendCoach;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class HomeRecommendCoachListBinder$ViewHolder$$ViewBinder<T extends HomeRecommendCoachListBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
  }
}
