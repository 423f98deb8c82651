/*
 * Attaches ReviewListActivity's title text, toolbar and review list fields to the views
 * toolbar_title, toolbar and rl_review in the source, failing if any is missing; unbind sets all
 * three back to null.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ReviewListActivity$$ViewBinder<T extends ReviewListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_review, "field 'rlReview'");
    target.rlReview = finder.<RecyclerView>castView(view, R.id.rl_review, "field 'rlReview'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigns is cleared here, so the activity stops referencing its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlReview = null;
  }
}
