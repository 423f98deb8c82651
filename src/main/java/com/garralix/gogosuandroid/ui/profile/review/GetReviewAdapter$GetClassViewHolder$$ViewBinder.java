/*
 * Wires the five review-row views inside a GetClassViewHolder's item layout to its fields, and
 * clears them again later. bind looks up each id in the source view through the ButterKnife
 * finder, which fails if a view is missing, and then casts it to the field's type. unbind sets the
 * same five fields back to null, so the holder no longer keeps the views.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class GetReviewAdapter$GetClassViewHolder$$ViewBinder<T extends GetReviewAdapter.GetClassViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the target field, so a missing or mistyped view is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.textView_review_username, "field 'textView_review_username'");
    target.textView_review_username = finder.<TextView>castView(view, R.id.textView_review_username, "field 'textView_review_username'");
    view = finder.findRequiredView(source, R.id.ratingBar_review, "field 'ratingBar_review'");
    target.ratingBar_review = finder.<SimpleRatingBar>castView(view, R.id.ratingBar_review, "field 'ratingBar_review'");
    view = finder.findRequiredView(source, R.id.textView_review_comment, "field 'textView_review_comment'");
    target.textView_review_comment = finder.<TextView>castView(view, R.id.textView_review_comment, "field 'textView_review_comment'");
    view = finder.findRequiredView(source, R.id.textView_review_date, "field 'textView_review_date'");
    target.textView_review_date = finder.<TextView>castView(view, R.id.textView_review_date, "field 'textView_review_date'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_review_avatar, "field 'simpleDraweeView_review_avatar'");
    target.simpleDraweeView_review_avatar = finder.<SimpleDraweeView>castView(view, R.id.simpleDraweeView_review_avatar, "field 'simpleDraweeView_review_avatar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing must cover every field that bind sets, so a newly bound view has to be added in
    // both methods.
    target.textView_review_username = null;
    target.ratingBar_review = null;
    target.textView_review_comment = null;
    target.textView_review_date = null;
    target.simpleDraweeView_review_avatar = null;
  }
}
