/*
 * Connects the activity's view fields to the views in its layout through ButterKnife's ViewBinder
 * contract. bind looks up each id in source through the Finder, which requires the view to exist.
 * It then casts the view to the field's type and stores it on the target. unbind sets the same
 * seventeen fields back to null. The quoted field names passed with each lookup describe the field
 * in the exception thrown when a view is missing or has the wrong type. bind has to run before the
 * activity reads any of these fields, and after unbind they are all null again.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * T is bounded by CoachLevelActivity, so the binder can assign the activity's package-private
 * fields directly from the same package.
 */
public class CoachLevelActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.coachlevel.CoachLevelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines binds one field. A missing id fails at findRequiredView, and a view of
   * another class fails at castView. A layout change that drops or retypes one of these views
   * therefore fails here, when binding runs, and not later when the field is used. The lookups are
   * independent of each other, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept on the target.
    View view;
    // The id and the field have different names; the activity loads the level icon into whatever
    // view carries this id.
    view = (View) finder.findRequiredView(source, R.id.image_user_avatar, "field 'mLevelIcon'");
    target.mLevelIcon = (SimpleDraweeView) finder.castView(view, R.id.image_user_avatar, "field 'mLevelIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_coach_level, "field 'mCoachLevel'");
    target.mCoachLevel = (TextView) finder.castView(view, R.id.tv_coach_level, "field 'mCoachLevel'");
    view = (View) finder.findRequiredView(source, R.id.level_progress, "field 'mProgressBar'");
    target.mProgressBar = (NumberProgressBar) finder.castView(view, R.id.level_progress, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView_daily_reward, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_daily_reward, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_current_level_title, "field 'mCoachCurrentLevel'");
    target.mCoachCurrentLevel = (TextView) finder.castView(view, R.id.tv_current_level_title, "field 'mCoachCurrentLevel'");
    view = (View) finder.findRequiredView(source, R.id.tv_next_level_merits, "field 'mCoachNextLevelMerits'");
    target.mCoachNextLevelMerits = (TextView) finder.castView(view, R.id.tv_next_level_merits, "field 'mCoachNextLevelMerits'");
    view = (View) finder.findRequiredView(source, R.id.tv_next_level_title, "field 'mCoachNextLevel'");
    target.mCoachNextLevel = (TextView) finder.castView(view, R.id.tv_next_level_title, "field 'mCoachNextLevel'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_intern_coach_reward_bonus, "field 'mRewardBonus'");
    target.mRewardBonus = (TextView) finder.castView(view, R.id.tv_intern_coach_reward_bonus, "field 'mRewardBonus'");
    view = (View) finder.findRequiredView(source, R.id.tv_intern_coach_reward_bonus_button, "field 'mRewardBonusButton'");
    target.mRewardBonusButton = (Button) finder.castView(view, R.id.tv_intern_coach_reward_bonus_button, "field 'mRewardBonusButton'");
    view = (View) finder.findRequiredView(source, R.id.tv_intern_coach_reward_final_bonus, "field 'mRewardFinalBonus'");
    target.mRewardFinalBonus = (TextView) finder.castView(view, R.id.tv_intern_coach_reward_final_bonus, "field 'mRewardFinalBonus'");
    view = (View) finder.findRequiredView(source, R.id.tv_intern_coach_reward_final_bonus_button, "field 'mRewardFinalBonusButton'");
    target.mRewardFinalBonusButton = (Button) finder.castView(view, R.id.tv_intern_coach_reward_final_bonus_button, "field 'mRewardFinalBonusButton'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout_coach_level, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_coach_level, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_new_driver_reward, "field 'mNewDriverReward'");
    target.mNewDriverReward = (LinearLayout) finder.castView(view, R.id.ll_new_driver_reward, "field 'mNewDriverReward'");
    view = (View) finder.findRequiredView(source, R.id.ll_coach_reward_rules, "field 'mRewardRules'");
    target.mRewardRules = (LinearLayout) finder.castView(view, R.id.ll_coach_reward_rules, "field 'mRewardRules'");
    // The activity switches this view between states 10001 and 10004 and reads the retry button
    // from its inflated 10004 layout.
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Clears only the fields that bind set; the activity's separately held button field is left
   * alone. Listeners attached in initViews are not removed here. The null checks in onError and
   * onLoadFail are what protect those callbacks if they run after this.
   */
  @Override public void unbind(T target) {
    target.mLevelIcon = null;
    target.mCoachLevel = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mCoachCurrentLevel = null;
    target.mCoachNextLevelMerits = null;
    target.mCoachNextLevel = null;
    target.mToolbar = null;
    target.mRewardBonus = null;
    target.mRewardBonusButton = null;
    target.mRewardFinalBonus = null;
    target.mRewardFinalBonusButton = null;
    target.mSwipeRefreshLayout = null;
    target.mToolbarTitle = null;
    target.mNewDriverReward = null;
    target.mRewardRules = null;
    target.simpleMultiStateView = null;
  }
}
