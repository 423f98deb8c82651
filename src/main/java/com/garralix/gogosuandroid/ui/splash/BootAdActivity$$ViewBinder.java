/*
 * Binds BootAdActivity's ad image, skip button and countdown view from the inflated layout, and
 * routes clicks on the first two to openAd() and skip(). Each view is looked up by id and cast to
 * the field's type, and the description string names the field or method for the error ButterKnife
 * reports when the id is missing. unbind clears only the three fields.
 */
package com.garralix.gogosuandroid.ui.splash;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class BootAdActivity$$ViewBinder<T extends BootAdActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view_ad;
    view_ad = (View) finder.findRequiredView(source, R.id.ad, "field 'mAd' and method 'openAd'");
    target.mAd = (SimpleDraweeView) finder.castView(view_ad, R.id.ad, "field 'mAd'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so quick
    // double taps reach openAd() only once.
    view_ad.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.openAd();
      }
    });
    View view_skip;
    view_skip = (View) finder.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'skip'");
    target.mSkip = (LinearLayout) finder.castView(view_skip, R.id.skip, "field 'mSkip'");
    view_skip.setOnClickListener( new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.skip();
      }
    });
    View view_mTasksView;
    view_mTasksView = (View) finder.findRequiredView(source, R.id.TasksView, "field 'mTasksView'");
    target.mTasksView = (TasksCompletedView) finder.castView(view_mTasksView, R.id.TasksView, "field 'mTasksView'");
  }

  /**
   * The click listeners stay attached to the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mAd = null;
    target.mSkip = null;
    target.mTasksView = null;
  }
}
