/*
 * Connects each view field of a coach row holder to its view in the inflated row. bind looks up
 * every id in the source and casts the result to the field's type, and unbind clears the same
 * fields. The two methods must stay in step, so a field added to one needs a matching line in the
 * other.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * The type bound T lets one binder serve the directory holder or any subclass of it, with every
 * field reached directly on the target.
 */
public class HomeAdapter$DirectoryViewHolder$$ViewBinder<T extends HomeAdapter.DirectoryViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for each lookup. findRequiredView fails with an error naming
    // the quoted field when an id is absent from the row, so every id here must exist in the row
    // layout. castView fails the same way when the view's class does not match the field.
    View view;
    view = finder.findRequiredView(source, R.id.text_username, "field 'text_username'");
    target.text_username = finder.castView(view, R.id.text_username, "field 'text_username'");
    view = finder.findRequiredView(source, R.id.text_signature, "field 'text_signature'");
    target.text_signature = finder.castView(view, R.id.text_signature, "field 'text_signature'");
    view = finder.findRequiredView(source, R.id.text_fee, "field 'text_fee'");
    target.text_fee = finder.castView(view, R.id.text_fee, "field 'text_fee'");
    view = finder.findRequiredView(source, R.id.text_rank, "field 'text_rank'");
    target.text_rank = finder.castView(view, R.id.text_rank, "field 'text_rank'");
    // The quoted name follows the field, not the id, so an error for text_title_rank names
    // textTitleRank.
    view = finder.findRequiredView(source, R.id.text_title_rank, "field 'textTitleRank'");
    target.textTitleRank = finder.castView(view, R.id.text_title_rank, "field 'textTitleRank'");
    view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'image_user_avatar'");
    target.image_user_avatar = finder.castView(view, R.id.image_user_avatar, "field 'image_user_avatar'");
    view = finder.findRequiredView(source, R.id.directory_user_rating, "field 'directory_user_rating'");
    target.directory_user_rating = finder.castView(view, R.id.directory_user_rating, "field 'directory_user_rating'");
    view = finder.findRequiredView(source, R.id.text_dota2_icon, "field 'mDota2Icon'");
    target.mDota2Icon = finder.castView(view, R.id.text_dota2_icon, "field 'mDota2Icon'");
    view = finder.findRequiredView(source, R.id.text_lol_icon, "field 'mLolIcon'");
    target.mLolIcon = finder.castView(view, R.id.text_lol_icon, "field 'mLolIcon'");
    view = finder.findRequiredView(source, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
    target.mOverwatchIcon = finder.castView(view, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_review_count, "field 'mRelativeLayoutReviewCount'");
    target.mRelativeLayoutReviewCount = finder.castView(view, R.id.relativeLayout_review_count, "field 'mRelativeLayoutReviewCount'");
    view = finder.findRequiredView(source, R.id.text_review_count, "field 'mReviewCount'");
    target.mReviewCount = finder.castView(view, R.id.text_review_count, "field 'mReviewCount'");
    view = finder.findRequiredView(source, R.id.text_teaching_length, "field 'mTeachingLength'");
    target.mTeachingLength = finder.castView(view, R.id.text_teaching_length, "field 'mTeachingLength'");
    view = finder.findRequiredView(source, R.id.textView_sold_out, "field 'mSoldOut'");
    target.mSoldOut = finder.castView(view, R.id.textView_sold_out, "field 'mSoldOut'");
    view = finder.findRequiredView(source, R.id.ll_directory_user_intro, "field 'mUserIntroLayout'");
    target.mUserIntroLayout = finder.castView(view, R.id.ll_directory_user_intro, "field 'mUserIntroLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the holder's references to the row's views, so a holder kept after
    // its row is gone does not keep those views alive.
    target.text_username = null;
    target.text_signature = null;
    target.text_fee = null;
    target.text_rank = null;
    target.textTitleRank = null;
    target.image_user_avatar = null;
    target.directory_user_rating = null;
    target.mDota2Icon = null;
    target.mLolIcon = null;
    target.mOverwatchIcon = null;
    target.mRelativeLayoutReviewCount = null;
    target.mReviewCount = null;
    target.mTeachingLength = null;
    target.mSoldOut = null;
    target.mUserIntroLayout = null;
  }
}
