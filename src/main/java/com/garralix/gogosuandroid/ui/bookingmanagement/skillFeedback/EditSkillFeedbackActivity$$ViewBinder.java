/*
 * Connects each view in the skill-feedback layout to its field on the activity and hooks the save
 * button to the activity's save method. bind runs a find-then-cast pair for every field, using one
 * shared local. Each lookup is required, so a layout missing any of these ids stops binding at
 * that point with a message built from the description string. The save button gets a debouncing
 * click listener that calls saveSkillFeedback on the target. unbind sets every field assigned in
 * bind back to null, so the activity holds no view references once it has been unbound.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Generic in T so the binder accepts the activity or any subclass of it. Every step writes the
 * target's fields directly, so those fields must stay visible to this package and can't be made
 * private.
 */
public class EditSkillFeedbackActivity$$ViewBinder<T extends EditSkillFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each cast reads the view from the lookup just
    // before it, so a find and its cast must stay next to each other.
    View view;
    // The third argument is used only in error text. It names the field, not the id, so a failed
    // lookup here reports 'coach_img'.
    view = finder.findRequiredView(source, R.id.coach_img, "field 'coach_img'");
    target.coach_img = (SimpleDraweeView) finder.castView(view, R.id.coach_img, "field 'coach_img'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'coach_name'");
    target.coach_name = (TextView) finder.castView(view, R.id.coach_name, "field 'coach_name'");
    // The layout id and the field name differ here: view coach_sex is stored in student_sex. The
    // message names the field, so an error points at student_sex.
    view = finder.findRequiredView(source, R.id.coach_sex, "field 'student_sex'");
    target.student_sex = (ImageView) finder.castView(view, R.id.coach_sex, "field 'student_sex'");
    // This is the same kind of mismatch as above: the id review_coach_level fills the field
    // student_level.
    view = finder.findRequiredView(source, R.id.review_coach_level, "field 'student_level'");
    target.student_level = (TextView) finder.castView(view, R.id.review_coach_level, "field 'student_level'");
    view = finder.findRequiredView(source, R.id.game_kind, "field 'game_kind'");
    target.game_kind = (TextView) finder.castView(view, R.id.game_kind, "field 'game_kind'");
    view = finder.findRequiredView(source, R.id.course_money, "field 'course_money'");
    target.course_money = (TextView) finder.castView(view, R.id.course_money, "field 'course_money'");
    view = finder.findRequiredView(source, R.id.suggestion_tags, "field 'suggestion_tags'");
    target.suggestion_tags = (RecyclerView) finder.castView(view, R.id.suggestion_tags, "field 'suggestion_tags'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.shoot, "field 'shoot'");
    target.shoot = (TextView) finder.castView(view, R.id.shoot, "field 'shoot'");
    view = finder.findRequiredView(source, R.id.star_lasthit, "field 'starLasthit'");
    target.starLasthit = (SimpleRatingBar) finder.castView(view, R.id.star_lasthit, "field 'starLasthit'");
    view = finder.findRequiredView(source, R.id.star_skill, "field 'starSkill'");
    target.starSkill = (SimpleRatingBar) finder.castView(view, R.id.star_skill, "field 'starSkill'");
    view = finder.findRequiredView(source, R.id.star_repressive, "field 'starRepressive'");
    target.starRepressive = (SimpleRatingBar) finder.castView(view, R.id.star_repressive, "field 'starRepressive'");
    view = finder.findRequiredView(source, R.id.diversion, "field 'diversion'");
    target.diversion = (TextView) finder.castView(view, R.id.diversion, "field 'diversion'");
    view = finder.findRequiredView(source, R.id.star_item_build, "field 'starItemBuild'");
    target.starItemBuild = (SimpleRatingBar) finder.castView(view, R.id.star_item_build, "field 'starItemBuild'");
    view = finder.findRequiredView(source, R.id.war, "field 'war'");
    target.war = (TextView) finder.castView(view, R.id.war, "field 'war'");
    view = finder.findRequiredView(source, R.id.star_growth, "field 'starGrowth'");
    target.starGrowth = (SimpleRatingBar) finder.castView(view, R.id.star_growth, "field 'starGrowth'");
    view = finder.findRequiredView(source, R.id.star_team, "field 'starTeam'");
    target.starTeam = (SimpleRatingBar) finder.castView(view, R.id.star_team, "field 'starTeam'");
    view = finder.findRequiredView(source, R.id.star_cooldown, "field 'starCooldown'");
    target.starCooldown = (SimpleRatingBar) finder.castView(view, R.id.star_cooldown, "field 'starCooldown'");
    view = finder.findRequiredView(source, R.id.star_patience, "field 'starPatience'");
    target.starPatience = (SimpleRatingBar) finder.castView(view, R.id.star_patience, "field 'starPatience'");
    view = finder.findRequiredView(source, R.id.star_optimism, "field 'starOptimism'");
    target.starOptimism = (SimpleRatingBar) finder.castView(view, R.id.star_optimism, "field 'starOptimism'");
    view = finder.findRequiredView(source, R.id.text_summary, "field 'textSummary'");
    target.textSummary = (EditText) finder.castView(view, R.id.text_summary, "field 'textSummary'");
    view = finder.findRequiredView(source, R.id.win_rate, "field 'winRate'");
    target.winRate = (TextView) finder.castView(view, R.id.win_rate, "field 'winRate'");
    // The description names both the field and the click method because this one view serves both.
    // A missing button fails once, before either is set.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'saveSkillFeedback'");
    target.buttonSave = (Button) finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so one burst of taps
    // leads to one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view p0 is ignored. Every accepted click simply forwards to the activity's
        // save method.
        target.saveSkillFeedback();
      }
    });
    // The id win_match fills the field win_matches, and on the next lookup total_match fills
    // total_matches.
    view = finder.findRequiredView(source, R.id.win_match, "field 'win_matches'");
    target.win_matches = (EditText) finder.castView(view, R.id.win_match, "field 'win_matches'");
    view = finder.findRequiredView(source, R.id.total_match, "field 'total_matches'");
    target.total_matches = (EditText) finder.castView(view, R.id.total_match, "field 'total_matches'");
    view = finder.findRequiredView(source, R.id.lesson_length, "field 'lesson_length'");
    target.lesson_length = (EditText) finder.castView(view, R.id.lesson_length, "field 'lesson_length'");
    view = finder.findRequiredView(source, R.id.point_1, "field 'point1'");
    target.point1 = (TextView) finder.castView(view, R.id.point_1, "field 'point1'");
    view = finder.findRequiredView(source, R.id.point_2, "field 'point2'");
    target.point2 = (TextView) finder.castView(view, R.id.point_2, "field 'point2'");
    view = finder.findRequiredView(source, R.id.point_3, "field 'point3'");
    target.point3 = (TextView) finder.castView(view, R.id.point_3, "field 'point3'");
    view = finder.findRequiredView(source, R.id.tv_comment_length, "field 'mCommentLength'");
    target.mCommentLength = (TextView) finder.castView(view, R.id.tv_comment_length, "field 'mCommentLength'");
    view = finder.findRequiredView(source, R.id.ll_star_layout, "field 'mStarLayout'");
    target.mStarLayout = (LinearLayout) finder.castView(view, R.id.ll_star_layout, "field 'mStarLayout'");
    view = finder.findRequiredView(source, R.id.ll_game_layout_2, "field 'mGameLayout2'");
    target.mGameLayout2 = (LinearLayout) finder.castView(view, R.id.ll_game_layout_2, "field 'mGameLayout2'");
    view = finder.findRequiredView(source, R.id.ll_game_layout_1, "field 'mGameLayout1'");
    target.mGameLayout1 = (LinearLayout) finder.castView(view, R.id.ll_game_layout_1, "field 'mGameLayout1'");
  }

  @Override
  public void unbind(T target) {
    // This clears the same fields bind set. A field added to bind but not here would keep its view
    // alive after unbinding.
    target.coach_img = null;
    target.coach_name = null;
    target.student_sex = null;
    target.student_level = null;
    target.game_kind = null;
    target.course_money = null;
    target.suggestion_tags = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.shoot = null;
    target.starLasthit = null;
    target.starSkill = null;
    target.starRepressive = null;
    target.diversion = null;
    target.starItemBuild = null;
    target.war = null;
    target.starGrowth = null;
    target.starTeam = null;
    target.starCooldown = null;
    target.starPatience = null;
    target.starOptimism = null;
    target.textSummary = null;
    target.winRate = null;
    target.buttonSave = null;
    target.win_matches = null;
    target.total_matches = null;
    target.lesson_length = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.mCommentLength = null;
    target.mStarLayout = null;
    target.mGameLayout2 = null;
    target.mGameLayout1 = null;
  }
}
