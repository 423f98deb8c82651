/*
 * Wires the four views of a daily reward row into the fields of
 * CoachDailyRewardAdapter.MyViewHolder, and clears them on unbind. Each id is looked up in source
 * through the ButterKnife Finder, which fails and names the quoted field if the id is missing. The
 * found view is then cast to the field's type.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachDailyRewardAdapter$MyViewHolder$$ViewBinder<T extends CoachDailyRewardAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_daily_reward_description, "field 'mTextViewRewardDescription'");
    target.mTextViewRewardDescription = (TextView) finder.castView(view, R.id.tv_daily_reward_description, "field 'mTextViewRewardDescription'");
    view = (View) finder.findRequiredView(source, R.id.tv_reward, "field 'mTextViewReward'");
    // The tv_reward id is cast to Button, so the layout element with that id must be a Button or a
    // subclass of it.
    target.mTextViewReward = (Button) finder.castView(view, R.id.tv_reward, "field 'mTextViewReward'");
    view = (View) finder.findRequiredView(source, R.id.tv_coach_reward_amount_limit, "field 'mTextViewAmountLimit'");
    target.mTextViewAmountLimit = (TextView) finder.castView(view, R.id.tv_coach_reward_amount_limit, "field 'mTextViewAmountLimit'");
    view = (View) finder.findRequiredView(source, R.id.tv_coach_reward_daily_amount, "field 'mTextViewDailyAmount'");
    target.mTextViewDailyAmount = (TextView) finder.castView(view, R.id.tv_coach_reward_daily_amount, "field 'mTextViewDailyAmount'");
  }

  /**
   * Nulls the same four fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mTextViewRewardDescription = null;
    target.mTextViewReward = null;
    target.mTextViewAmountLimit = null;
    target.mTextViewDailyAmount = null;
  }
}
