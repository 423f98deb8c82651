/*
 * Fills each view field of a skill feedback activity and later clears it. bind looks up every
 * required view in the given source by its resource id, casts it to the field's declared type and
 * stores it straight on the target's fields. unbind sets the same fields back to null. The field
 * lists in the two methods must stay in step, since each field that bind fills is expected to be
 * released by unbind.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * T is bounded by the activity so that its package-level fields, declared in the same package, can
 * be assigned directly without reflection.
 */
public class ViewSkillFeedbackActivity$$ViewBinder<T extends ViewSkillFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup. Each field is filled by a pair of lines:
    // find the view, then cast it into the field.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source. The
    // quoted text names the field so that the failure message points at the broken binding.
    view = finder.findRequiredView(source, R.id.table_normal_section, "field 'mNormalSection'");
    // castView narrows the found view to the field's type, here TableLayout. A view of another
    // type in the layout fails at this point instead of later in the activity.
    target.mNormalSection = finder.castView(view, R.id.table_normal_section, "field 'mNormalSection'");
    // Both the normal and the overwatch tables are always bound, whichever game is shown. The
    // activity only picks which one to make visible.
    view = finder.findRequiredView(source, R.id.table_overwatch_section, "field 'mOverwatchSection'");
    target.mOverwatchSection = finder.castView(view, R.id.table_overwatch_section, "field 'mOverwatchSection'");
    view = finder.findRequiredView(source, R.id.star_lasthit, "field 'mLastHit'");
    target.mLastHit = finder.castView(view, R.id.star_lasthit, "field 'mLastHit'");
    view = finder.findRequiredView(source, R.id.star_skill, "field 'mSkill'");
    target.mSkill = finder.castView(view, R.id.star_skill, "field 'mSkill'");
    view = finder.findRequiredView(source, R.id.star_repressive, "field 'mRepressive'");
    target.mRepressive = finder.castView(view, R.id.star_repressive, "field 'mRepressive'");
    view = finder.findRequiredView(source, R.id.star_equipment, "field 'mEquipment'");
    target.mEquipment = finder.castView(view, R.id.star_equipment, "field 'mEquipment'");
    view = finder.findRequiredView(source, R.id.star_lane, "field 'mLane'");
    target.mLane = finder.castView(view, R.id.star_lane, "field 'mLane'");
    view = finder.findRequiredView(source, R.id.star_support, "field 'mSupport'");
    target.mSupport = finder.castView(view, R.id.star_support, "field 'mSupport'");
    view = finder.findRequiredView(source, R.id.star_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.star_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.star_team, "field 'mTeam'");
    target.mTeam = finder.castView(view, R.id.star_team, "field 'mTeam'");
    // mTotal and mSummary are bound once and used by both feedback layouts.
    view = finder.findRequiredView(source, R.id.star_total, "field 'mTotal'");
    target.mTotal = finder.castView(view, R.id.star_total, "field 'mTotal'");
    view = finder.findRequiredView(source, R.id.text_summary, "field 'mSummary'");
    target.mSummary = finder.castView(view, R.id.text_summary, "field 'mSummary'");
    view = finder.findRequiredView(source, R.id.star_shooting, "field 'mShooting'");
    target.mShooting = finder.castView(view, R.id.star_shooting, "field 'mShooting'");
    view = finder.findRequiredView(source, R.id.star_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.star_position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.star_response, "field 'mResponse'");
    target.mResponse = finder.castView(view, R.id.star_response, "field 'mResponse'");
    view = finder.findRequiredView(source, R.id.star_skill_release, "field 'mSkillRelease'");
    target.mSkillRelease = finder.castView(view, R.id.star_skill_release, "field 'mSkillRelease'");
    view = finder.findRequiredView(source, R.id.star_understanding, "field 'mUnderstanding'");
    target.mUnderstanding = finder.castView(view, R.id.star_understanding, "field 'mUnderstanding'");
    view = finder.findRequiredView(source, R.id.star_vision, "field 'mVision'");
    target.mVision = finder.castView(view, R.id.star_vision, "field 'mVision'");
    view = finder.findRequiredView(source, R.id.star_cooperation, "field 'mCooperation'");
    target.mCooperation = finder.castView(view, R.id.star_cooperation, "field 'mCooperation'");
    // The toolbar is bound last. Like every other field here, it is required, so a layout without
    // this id cannot be bound at all.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, in the same order, so the views are no longer
    // referenced from the activity. A field added to bind but left out here would keep its view
    // referenced.
    target.mNormalSection = null;
    target.mOverwatchSection = null;
    target.mLastHit = null;
    target.mSkill = null;
    target.mRepressive = null;
    target.mEquipment = null;
    target.mLane = null;
    target.mSupport = null;
    target.mMoney = null;
    target.mTeam = null;
    target.mTotal = null;
    target.mSummary = null;
    target.mShooting = null;
    target.mPosition = null;
    target.mResponse = null;
    target.mSkillRelease = null;
    target.mUnderstanding = null;
    target.mVision = null;
    target.mCooperation = null;
    target.mToolbar = null;
  }
}
