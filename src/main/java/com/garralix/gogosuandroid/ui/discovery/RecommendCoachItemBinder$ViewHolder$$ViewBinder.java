/*
 * Wires the holder's mCoach field to the view with id rl_coach when bound, failing with the field
 * name if that view is absent, and sets the field back to null on unbind to drop the view
 * reference.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class RecommendCoachItemBinder$ViewHolder$$ViewBinder<T extends RecommendCoachItemBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_coach, "field 'mCoach'");
    target.mCoach = finder.castView(view, R.id.rl_coach, "field 'mCoach'");
  }

  @Override 
  public void unbind(T target) {
    target.mCoach = null;
  }
}
