/*
 * Copies each widget from an inflated directory row into the matching field of a
 * DirectoryViewProvider.ViewHolder, and clears those fields again. The holder's constructor calls
 * ButterKnife.bind, which reaches bind here. That method looks up each of the sixteen ids in the
 * source view and casts it to the field's declared type. unbind sets the same sixteen fields back
 * to null. The holder's fields are only usable between those two calls.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * The type bound T lets the same binder fill any subclass of the holder, because every field it
 * writes is declared on ViewHolder.
 */
public class DirectoryViewProvider$ViewHolder$$ViewBinder<T extends DirectoryViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message built from the quoted field name when an id is absent
   * from source, so a layout missing any of these views fails here at binding rather than later in
   * onBindViewHolder. castView then checks the view against the field's type, such as TextView or
   * SimpleDraweeView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_username, "field 'text_username'");
    target.text_username = finder.castView(view, R.id.text_username, "field 'text_username'");
    view = finder.findRequiredView(source, R.id.text_fee, "field 'text_fee'");
    target.text_fee = finder.castView(view, R.id.text_fee, "field 'text_fee'");
    view = finder.findRequiredView(source, R.id.text_rank, "field 'text_rank'");
    target.text_rank = finder.castView(view, R.id.text_rank, "field 'text_rank'");
    // The quoted label must name the Java field (textTitleRank), not the layout id
    // (text_title_rank), since it only appears in error messages about that field.
    view = finder.findRequiredView(source, R.id.text_title_rank, "field 'textTitleRank'");
    target.textTitleRank = finder.castView(view, R.id.text_title_rank, "field 'textTitleRank'");
    view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'image_user_avatar'");
    target.image_user_avatar = finder.castView(view, R.id.image_user_avatar, "field 'image_user_avatar'");
    view = finder.findRequiredView(source, R.id.text_dota2_icon, "field 'mDota2Icon'");
    target.mDota2Icon = finder.castView(view, R.id.text_dota2_icon, "field 'mDota2Icon'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'mRating'");
    target.mRating = finder.castView(view, R.id.text_rating, "field 'mRating'");
    view = finder.findRequiredView(source, R.id.text_lol_icon, "field 'mLolIcon'");
    target.mLolIcon = finder.castView(view, R.id.text_lol_icon, "field 'mLolIcon'");
    view = finder.findRequiredView(source, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
    target.mOverwatchIcon = finder.castView(view, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
    // This row is bound even though onBindViewHolder never reads it, so the layout must still
    // contain the id.
    view = finder.findRequiredView(source, R.id.relativeLayout_review_count, "field 'mRelativeLayoutReviewCount'");
    target.mRelativeLayoutReviewCount = finder.castView(view, R.id.relativeLayout_review_count, "field 'mRelativeLayoutReviewCount'");
    view = finder.findRequiredView(source, R.id.text_review_count, "field 'mReviewCount'");
    target.mReviewCount = finder.castView(view, R.id.text_review_count, "field 'mReviewCount'");
    view = finder.findRequiredView(source, R.id.text_teaching_length, "field 'mTeachingLength'");
    target.mTeachingLength = finder.castView(view, R.id.text_teaching_length, "field 'mTeachingLength'");
    view = finder.findRequiredView(source, R.id.textView_sold_out, "field 'mSoldOut'");
    target.mSoldOut = finder.castView(view, R.id.textView_sold_out, "field 'mSoldOut'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_hero1, "field 'mHero1'");
    target.mHero1 = finder.castView(view, R.id.simpleDraweeView_hero1, "field 'mHero1'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_hero2, "field 'mHero2'");
    target.mHero2 = finder.castView(view, R.id.simpleDraweeView_hero2, "field 'mHero2'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_hero3, "field 'mHero3'");
    target.mHero3 = finder.castView(view, R.id.simpleDraweeView_hero3, "field 'mHero3'");
  }

  /**
   * unbind nulls exactly the fields that bind set, so the holder keeps no references to the old
   * views. Adding a field to bind without nulling it here would keep that view reachable.
   */
  @Override public void unbind(T target) {
    target.text_username = null;
    target.text_fee = null;
    target.text_rank = null;
    target.textTitleRank = null;
    target.image_user_avatar = null;
    target.mDota2Icon = null;
    target.mRating = null;
    target.mLolIcon = null;
    target.mOverwatchIcon = null;
    target.mRelativeLayoutReviewCount = null;
    target.mReviewCount = null;
    target.mTeachingLength = null;
    target.mSoldOut = null;
    target.mHero1 = null;
    target.mHero2 = null;
    target.mHero3 = null;
  }
}
