/*
 * Connects SoulmateMatchActivity to its layout through ButterKnife's ViewBinder contract. bind
 * resolves each view id against the source, stores the view in the matching activity field and,
 * for tappable views, installs a debounced click listener that calls the activity's handler.
 * unbind releases the field references afterwards so the activity no longer holds the views. One
 * local, view, is reused for every lookup, so each listener must be attached before the next
 * findRequiredView call reassigns it.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class SoulmateMatchActivity$$ViewBinder<T extends SoulmateMatchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent from the layout, and
   * castView converts the view to the declared field type. Renaming a view id or changing a
   * field's type must therefore be matched here and in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coach_thumbnails, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.coach_thumbnails, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.filter_male, "field 'mFilterMale' and method 'chooseMale'");
    target.mFilterMale = finder.castView(view, R.id.filter_male, "field 'mFilterMale'");
    // The debounced listener turns a burst of taps into one chooseMale call; the same pattern
    // guards every handler below, including the match-start button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseMale();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_female, "field 'mFilterFemale' and method 'chooseFemale'");
    target.mFilterFemale = finder.castView(view, R.id.filter_female, "field 'mFilterFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseFemale();
      }
    });
    view = finder.findRequiredView(source, R.id.remain_area, "field 'mRemainArea' and method 'goToHelpLink'");
    target.mRemainArea = finder.castView(view, R.id.remain_area, "field 'mRemainArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.goToHelpLink();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_area, "field 'mFilterArea'");
    target.mFilterArea = finder.castView(view, R.id.filter_area, "field 'mFilterArea'");
    view = finder.findRequiredView(source, R.id.filter_all, "field 'mFilterAll' and method 'chooseAll'");
    target.mFilterAll = finder.castView(view, R.id.filter_all, "field 'mFilterAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chooseAll();
      }
    });
    view = finder.findRequiredView(source, R.id.start_botton, "field 'mStartBotton' and method 'createSoulmateMatch'");
    target.mStartBotton = finder.castView(view, R.id.start_botton, "field 'mStartBotton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.createSoulmateMatch();
      }
    });
    view = finder.findRequiredView(source, R.id.startText, "field 'mStartText'");
    target.mStartText = finder.castView(view, R.id.startText, "field 'mStartText'");
    view = finder.findRequiredView(source, R.id.remain_text, "field 'mRemainText'");
    target.mRemainText = finder.castView(view, R.id.remain_text, "field 'mRemainText'");
    view = finder.findRequiredView(source, R.id.rotating, "field 'mRotating'");
    target.mRotating = finder.castView(view, R.id.rotating, "field 'mRotating'");
    view = finder.findRequiredView(source, R.id.wait_for_match, "field 'mWaitForMatch'");
    target.mWaitForMatch = finder.castView(view, R.id.wait_for_match, "field 'mWaitForMatch'");
    // This view has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.SoulmateMatchMylist, "method 'gotoSoulmateMatchMylist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoSoulmateMatchMylist();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned; the click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mFilterMale = null;
    target.mFilterFemale = null;
    target.mRemainArea = null;
    target.mFilterArea = null;
    target.mFilterAll = null;
    target.mStartBotton = null;
    target.mStartText = null;
    target.mRemainText = null;
    target.mRotating = null;
    target.mWaitForMatch = null;
  }
}
