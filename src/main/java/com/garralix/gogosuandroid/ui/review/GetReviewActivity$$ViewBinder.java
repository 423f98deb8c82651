/*
 * Connects GetReviewActivity's annotated fields to views in its layout. bind looks up each view by
 * resource id in source and casts it to the field's declared type. unbind clears the same fields
 * afterwards. Each lookup is the required kind, so a missing id stops binding with an error naming
 * the field given in the quoted text. bind must therefore run once the layout is in place.
 */
package com.garralix.gogosuandroid.ui.review;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GetReviewActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.review.GetReviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings only name the target field for error messages. The single view variable is
   * reused for each lookup just before its cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.textView_comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.star_knowledge, "field 'mStarKnowledge'");
    target.mStarKnowledge = finder.castView(view, R.id.star_knowledge, "field 'mStarKnowledge'");
    view = finder.findRequiredView(source, R.id.star_communication, "field 'mStarCommunication'");
    target.mStarCommunication = finder.castView(view, R.id.star_communication, "field 'mStarCommunication'");
    view = finder.findRequiredView(source, R.id.star_friendliness, "field 'mStarFriendliness'");
    target.mStarFriendliness = finder.castView(view, R.id.star_friendliness, "field 'mStarFriendliness'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.total_review_rating, "field 'mStarTotal'");
    target.mStarTotal = finder.castView(view, R.id.total_review_rating, "field 'mStarTotal'");
    view = finder.findRequiredView(source, R.id.total_review_point, "field 'totalPoint'");
    target.totalPoint = finder.castView(view, R.id.total_review_point, "field 'totalPoint'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Clears the same nine fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mComment = null;
    target.mStarKnowledge = null;
    target.mStarCommunication = null;
    target.mStarFriendliness = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mStarTotal = null;
    target.totalPoint = null;
    target.simpleMultiStateView = null;
  }
}
