/*
 * Connects PreApplyToBeCoachActivity's view fields to its layout through ButterKnife's ViewBinder
 * contract. bind looks up each of eleven views by resource id in the given source and assigns it,
 * cast to the field's declared type, to the matching field on the target. unbind sets the same
 * eleven fields back to null. bind must therefore run after the layout is in place and before the
 * activity reads any of these fields, and unbind drops the references once the views are no longer
 * needed.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class PreApplyToBeCoachActivity$$ViewBinder<T extends PreApplyToBeCoachActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. findRequiredView fails, naming the quoted
   * field, when an id is absent from source, so a layout missing any of these views stops binding
   * here instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.iv_description, "field 'ivDescription'");
    target.ivDescription = finder.castView(view, R.id.iv_description, "field 'ivDescription'");
    view = (View) finder.findRequiredView(source, R.id.tv_showmore, "field 'tvShowmore'");
    target.tvShowmore = finder.castView(view, R.id.tv_showmore, "field 'tvShowmore'");
    view = (View) finder.findRequiredView(source, R.id.cv_coach, "field 'cvCoach'");
    target.cvCoach = finder.castView(view, R.id.cv_coach, "field 'cvCoach'");
    view = (View) finder.findRequiredView(source, R.id.cv_female_coach, "field 'cvFemaleCoach'");
    target.cvFemaleCoach = finder.castView(view, R.id.cv_female_coach, "field 'cvFemaleCoach'");
    view = (View) finder.findRequiredView(source, R.id.ll_showmore, "field 'llShowMore'");
    target.llShowMore = finder.castView(view, R.id.ll_showmore, "field 'llShowMore'");
    view = (View) finder.findRequiredView(source, R.id.tv_man_title, "field 'tvManTitle'");
    target.tvManTitle = finder.castView(view, R.id.tv_man_title, "field 'tvManTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_man_desc, "field 'tvManDesc'");
    target.tvManDesc = finder.castView(view, R.id.tv_man_desc, "field 'tvManDesc'");
    view = (View) finder.findRequiredView(source, R.id.tv_girl_title, "field 'tvGirlTitle'");
    target.tvGirlTitle = finder.castView(view, R.id.tv_girl_title, "field 'tvGirlTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_girl_desc, "field 'tvGirlDesc'");
    target.tvGirlDesc = finder.castView(view, R.id.tv_girl_desc, "field 'tvGirlDesc'");
  }

  /**
   * Clears exactly the fields bind set, so the target keeps no view references; reading any of
   * them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivDescription = null;
    target.tvShowmore = null;
    target.cvCoach = null;
    target.cvFemaleCoach = null;
    target.llShowMore = null;
    target.tvManTitle = null;
    target.tvManDesc = null;
    target.tvGirlTitle = null;
    target.tvGirlDesc = null;
  }
}
