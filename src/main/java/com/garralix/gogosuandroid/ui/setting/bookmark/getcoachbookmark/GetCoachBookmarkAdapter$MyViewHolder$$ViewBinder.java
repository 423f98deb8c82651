/*
 * Links each view field of the coach bookmark row holder to its view in the row by id, and clears
 * the fields again. ButterKnife.bind in the holder's constructor reaches bind, which pairs a
 * required lookup with a checked cast for every field and uses the quoted field name to label any
 * error. unbind nulls the same fourteen fields that bind sets, so the holder no longer refers to
 * the row's views.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetCoachBookmarkAdapter$MyViewHolder$$ViewBinder<T extends GetCoachBookmarkAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the row view handed to ButterKnife.bind, and the finder searches inside it; the
   * single local view is reused for every lookup in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout without
    // any of these ids stops binding at that lookup, and the quoted text names the field in the
    // error.
    view = (View) finder.findRequiredView(source, R.id.ll_directory_user_intro, "field 'mUserIntro'");
    // castView checks the found view against the field's declared type, here LinearLayout, so a
    // layout that uses another widget type for this id fails at bind time instead of later in the
    // adapter.
    target.mUserIntro = (LinearLayout) finder.castView(view, R.id.ll_directory_user_intro, "field 'mUserIntro'");
    view = (View) finder.findRequiredView(source, R.id.text_username, "field 'text_username'");
    target.text_username = (TextView) finder.castView(view, R.id.text_username, "field 'text_username'");
    view = (View) finder.findRequiredView(source, R.id.text_fee, "field 'text_fee'");
    target.text_fee = (TextView) finder.castView(view, R.id.text_fee, "field 'text_fee'");
    view = (View) finder.findRequiredView(source, R.id.text_rank, "field 'text_rank'");
    target.text_rank = (TextView) finder.castView(view, R.id.text_rank, "field 'text_rank'");
    view = (View) finder.findRequiredView(source, R.id.text_title_rank, "field 'textTitleRank'");
    target.textTitleRank = (TextView) finder.castView(view, R.id.text_title_rank, "field 'textTitleRank'");
    // The avatar has to be a SimpleDraweeView because the adapter loads it through setImageURI
    // with a CDN URI.
    view = (View) finder.findRequiredView(source, R.id.image_user_avatar, "field 'image_user_avatar'");
    target.image_user_avatar = (SimpleDraweeView) finder.castView(view, R.id.image_user_avatar, "field 'image_user_avatar'");
    // Ids and field names differ here (text_rating fills mRating), so the id decides which view is
    // found and the field name only labels errors.
    view = (View) finder.findRequiredView(source, R.id.text_rating, "field 'mRating'");
    target.mRating = (TextView) finder.castView(view, R.id.text_rating, "field 'mRating'");
    view = (View) finder.findRequiredView(source, R.id.text_dota2_icon, "field 'mDota2Icon'");
    target.mDota2Icon = (TextView) finder.castView(view, R.id.text_dota2_icon, "field 'mDota2Icon'");
    view = (View) finder.findRequiredView(source, R.id.text_lol_icon, "field 'mLolIcon'");
    target.mLolIcon = (TextView) finder.castView(view, R.id.text_lol_icon, "field 'mLolIcon'");
    view = (View) finder.findRequiredView(source, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
    target.mOverwatchIcon = (TextView) finder.castView(view, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_review_count, "field 'mRelativeLayoutReviewCount'");
    target.mRelativeLayoutReviewCount = (RelativeLayout) finder.castView(view, R.id.relativeLayout_review_count, "field 'mRelativeLayoutReviewCount'");
    view = (View) finder.findRequiredView(source, R.id.text_review_count, "field 'mReviewCount'");
    target.mReviewCount = (TextView) finder.castView(view, R.id.text_review_count, "field 'mReviewCount'");
    view = (View) finder.findRequiredView(source, R.id.text_teaching_length, "field 'mTeachingLength'");
    target.mTeachingLength = (TextView) finder.castView(view, R.id.text_teaching_length, "field 'mTeachingLength'");
    view = (View) finder.findRequiredView(source, R.id.textView_sold_out, "field 'mSoldOut'");
    target.mSoldOut = (TextView) finder.castView(view, R.id.textView_sold_out, "field 'mSoldOut'");
  }

  /**
   * Must clear exactly the fields bind set; any field bind assigns but unbind skips keeps its view
   * alive through the holder.
   */
  @Override
  public void unbind(T target) {
    target.mUserIntro = null;
    target.text_username = null;
    target.text_fee = null;
    target.text_rank = null;
    target.textTitleRank = null;
    target.image_user_avatar = null;
    target.mRating = null;
    target.mDota2Icon = null;
    target.mLolIcon = null;
    target.mOverwatchIcon = null;
    target.mRelativeLayoutReviewCount = null;
    target.mReviewCount = null;
    target.mTeachingLength = null;
    target.mSoldOut = null;
  }
}
