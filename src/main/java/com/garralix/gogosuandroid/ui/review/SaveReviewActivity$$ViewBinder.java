/*
 * Connects each view field of a SaveReviewActivity to the view with the matching resource ID under
 * source, and routes clicks on the commit button to its OnClickCommit method. bind must run before
 * the activity reads any of these fields, and unbind sets them all back to null so the activity no
 * longer holds the views. The quoted text passed with each lookup only names the field and method
 * in error messages.
 */
package com.garralix.gogosuandroid.ui.review;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SaveReviewActivity$$ViewBinder<T extends SaveReviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these IDs makes bind fail at once instead
   * of leaving a null field; castView then converts the found view to the field's declared type,
   * so a view of the wrong class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.big_simplerating, "field 'sr_total'");
    target.sr_total = finder.castView(view, R.id.big_simplerating, "field 'sr_total'");
    view = finder.findRequiredView(source, R.id.review_layout, "field 'review_layout'");
    target.review_layout = finder.castView(view, R.id.review_layout, "field 'review_layout'");
    view = finder.findRequiredView(source, R.id.coach_review, "field 'coach_review'");
    target.coach_review = finder.castView(view, R.id.coach_review, "field 'coach_review'");
    // This single lookup serves two bindings, the commit field and the click handler, which is why
    // its description names both.
    view = finder.findRequiredView(source, R.id.commit_review, "field 'commit' and method 'OnClickCommit'");
    target.commit = finder.castView(view, R.id.commit_review, "field 'commit'");
    // DebouncingOnClickListener ignores taps that follow a handled one in quick succession, so a
    // double tap does not call OnClickCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.fight_ability, "field 'mAbility'");
    target.mAbility = finder.castView(view, R.id.fight_ability, "field 'mAbility'");
    view = finder.findRequiredView(source, R.id.attiute, "field 'mAttiute'");
    target.mAttiute = finder.castView(view, R.id.attiute, "field 'mAttiute'");
    view = finder.findRequiredView(source, R.id.interactive, "field 'mInteractive'");
    target.mInteractive = finder.castView(view, R.id.interactive, "field 'mInteractive'");
    view = finder.findRequiredView(source, R.id.review_point, "field 'review_point'");
    target.review_point = finder.castView(view, R.id.review_point, "field 'review_point'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'coach_name'");
    target.coach_name = finder.castView(view, R.id.coach_name, "field 'coach_name'");
    view = finder.findRequiredView(source, R.id.coach_sex, "field 'coach_sex'");
    target.coach_sex = finder.castView(view, R.id.coach_sex, "field 'coach_sex'");
    view = finder.findRequiredView(source, R.id.review_coach_level, "field 'coach_level'");
    target.coach_level = finder.castView(view, R.id.review_coach_level, "field 'coach_level'");
    view = finder.findRequiredView(source, R.id.game_kind, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.game_kind, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.course_kind, "field 'courseDescription'");
    target.courseDescription = finder.castView(view, R.id.course_kind, "field 'courseDescription'");
    view = finder.findRequiredView(source, R.id.game_point, "field 'gamePoint'");
    target.gamePoint = finder.castView(view, R.id.game_point, "field 'gamePoint'");
    view = finder.findRequiredView(source, R.id.coach_img, "field 'coach_img'");
    target.coach_img = finder.castView(view, R.id.coach_img, "field 'coach_img'");
    view = finder.findRequiredView(source, R.id.coach_review_layout, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.coach_review_layout, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind but not here would keep its view
   * reachable after unbind. The click listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.sr_total = null;
    target.review_layout = null;
    target.coach_review = null;
    target.commit = null;
    target.mAbility = null;
    target.mAttiute = null;
    target.mInteractive = null;
    target.review_point = null;
    target.coach_name = null;
    target.coach_sex = null;
    target.coach_level = null;
    target.gameName = null;
    target.courseDescription = null;
    target.gamePoint = null;
    target.coach_img = null;
    target.scrollView = null;
    target.mToolbarTitle = null;
    target.orderState = null;
    target.simpleMultiStateView = null;
  }
}
