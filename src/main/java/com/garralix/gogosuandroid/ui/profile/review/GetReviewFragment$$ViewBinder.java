/*
 * Connects GetReviewFragment's RecyclerView and multi-state container fields to the views
 * view_getReview and main_simple_multistate, failing if either is absent; unbind nulls both fields
 * so the fragment drops its view references.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetReviewFragment$$ViewBinder<T extends GetReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names in the messages follow the fragment's field names, not the view ids.
    view = finder.findRequiredView(source, R.id.view_getReview, "field 'mGetReviewView'");
    target.mGetReviewView = finder.<RecyclerView>castView(view, R.id.view_getReview, "field 'mGetReviewView'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.<SimpleMultiStateView>castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mGetReviewView = null;
    target.simpleMultiStateView = null;
  }
}
