/*
 * Copies view references from an inflated list row into the fields of a
 * SoulmateMatchListBinder.ViewHolder, and clears them again. ButterKnife calls bind with a finder
 * and a source view; each of the fourteen fields is looked up by layout id, cast to its field type
 * and assigned. unbind nulls the same fourteen fields. The holder's constructor relies on bind
 * having run first, because it reads drawables from two of these fields.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * The type bound T lets this binder fill any subclass of the holder, since it only touches fields
 * declared on the holder itself.
 */
public class SoulmateMatchListBinder$ViewHolder$$ViewBinder<T extends SoulmateMatchListBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public SoulmateMatchListBinder$ViewHolder$$ViewBinder() {
  }

  /**
   * Each id goes through two steps: findRequiredView throws when the id is absent from source, and
   * castView throws when the found view is not of the field's type. The quoted field name lets
   * such an exception name the field. source is the row's root view that the holder constructor
   * passes to ButterKnife.bind.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The one local view is reused for every lookup; only the typed field keeps the reference.
    View view = (View)finder.findRequiredView(source, R.id.my_avatar, "field \'mMyAvatar\'");
    target.mMyAvatar = (SimpleDraweeView)finder.castView(view, R.id.my_avatar, "field \'mMyAvatar\'");
    view = (View)finder.findRequiredView(source, R.id.my_name, "field \'mMyName\'");
    target.mMyName = (TextView)finder.castView(view, R.id.my_name, "field \'mMyName\'");
    view = (View)finder.findRequiredView(source, R.id.coach_avatar, "field \'mCoachAvatar\'");
    target.mCoachAvatar = (SimpleDraweeView)finder.castView(view, R.id.coach_avatar, "field \'mCoachAvatar\'");
    view = (View)finder.findRequiredView(source, R.id.coach_name, "field \'mCoachName\'");
    target.mCoachName = (TextView)finder.castView(view, R.id.coach_name, "field \'mCoachName\'");
    view = (View)finder.findRequiredView(source, R.id.start_status, "field \'mStartStatus\'");
    target.mStartStatus = (ImageView)finder.castView(view, R.id.start_status, "field \'mStartStatus\'");
    view = (View)finder.findRequiredView(source, R.id.middle_status, "field \'mMiddleStatus\'");
    target.mMiddleStatus = (ImageView)finder.castView(view, R.id.middle_status, "field \'mMiddleStatus\'");
    view = (View)finder.findRequiredView(source, R.id.end_status, "field \'mEndStatus\'");
    target.mEndStatus = (ImageView)finder.castView(view, R.id.end_status, "field \'mEndStatus\'");
    view = (View)finder.findRequiredView(source, R.id.start_text, "field \'mStartText\'");
    target.mStartText = (TextView)finder.castView(view, R.id.start_text, "field \'mStartText\'");
    view = (View)finder.findRequiredView(source, R.id.middle_text, "field \'mMiddleText\'");
    target.mMiddleText = (TextView)finder.castView(view, R.id.middle_text, "field \'mMiddleText\'");
    view = (View)finder.findRequiredView(source, R.id.end_text, "field \'mEndText\'");
    target.mEndText = (TextView)finder.castView(view, R.id.end_text, "field \'mEndText\'");
    view = (View)finder.findRequiredView(source, R.id.created_at, "field \'mCreatedAt\'");
    target.mCreatedAt = (TextView)finder.castView(view, R.id.created_at, "field \'mCreatedAt\'");
    view = (View)finder.findRequiredView(source, R.id.soulmate_match_progress, "field \'mSoulmateMatchProgress\'");
    target.mSoulmateMatchProgress = (ProgressBar)finder.castView(view, R.id.soulmate_match_progress, "field \'mSoulmateMatchProgress\'");
    view = (View)finder.findRequiredView(source, R.id.rematch, "field \'mRematch\'");
    target.mRematch = (TextView)finder.castView(view, R.id.rematch, "field \'mRematch\'");
    view = (View)finder.findRequiredView(source, R.id.cancelMatch, "field \'mCancelMatch\'");
    target.mCancelMatch = (TextView)finder.castView(view, R.id.cancelMatch, "field \'mCancelMatch\'");
  }

  /**
   * Drops every view reference taken in bind but leaves the holder's two saved default drawables
   * untouched.
   */
  public void unbind(T target) {
    target.mMyAvatar = null;
    target.mMyName = null;
    target.mCoachAvatar = null;
    target.mCoachName = null;
    target.mStartStatus = null;
    target.mMiddleStatus = null;
    target.mEndStatus = null;
    target.mStartText = null;
    target.mMiddleText = null;
    target.mEndText = null;
    target.mCreatedAt = null;
    target.mSoulmateMatchProgress = null;
    target.mRematch = null;
    target.mCancelMatch = null;
  }
}
