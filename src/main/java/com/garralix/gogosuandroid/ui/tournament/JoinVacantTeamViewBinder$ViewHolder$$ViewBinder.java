/*
 * Fills the nine view fields of a vacant-team row's holder by resource id, and sets them all back
 * to null in unbind. Each field is found as a required view and cast to its declared type.
 * mTeamLogo becomes a SimpleDraweeView, mLLMemberCapacity a LinearLayout and mIVTeamLock an
 * ImageView. The remaining six are TextViews. If any id is missing from the row layout, binding
 * fails at that field instead of leaving it null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class JoinVacantTeamViewBinder$ViewHolder$$ViewBinder<T extends JoinVacantTeamViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same two steps: look up the view by id, then cast it. The quoted
    // description is repeated in both calls so that any failure names the field.
    view = finder.findRequiredView(source, R.id.sdv_team_logo, "field 'mTeamLogo'");
    target.mTeamLogo = finder.castView(view, R.id.sdv_team_logo, "field 'mTeamLogo'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTVTeamName'");
    target.mTVTeamName = finder.castView(view, R.id.tv_team_name, "field 'mTVTeamName'");
    view = finder.findRequiredView(source, R.id.tv_prize_count, "field 'mTVPrizeCount'");
    target.mTVPrizeCount = finder.castView(view, R.id.tv_prize_count, "field 'mTVPrizeCount'");
    view = finder.findRequiredView(source, R.id.ll_member_capacity, "field 'mLLMemberCapacity'");
    target.mLLMemberCapacity = finder.castView(view, R.id.ll_member_capacity, "field 'mLLMemberCapacity'");
    view = finder.findRequiredView(source, R.id.tv_member_enrolled_count, "field 'mTVMemberEnrolledCount'");
    target.mTVMemberEnrolledCount = finder.castView(view, R.id.tv_member_enrolled_count, "field 'mTVMemberEnrolledCount'");
    view = finder.findRequiredView(source, R.id.tv_team_capacity, "field 'mTVTeamCapacity'");
    target.mTVTeamCapacity = finder.castView(view, R.id.tv_team_capacity, "field 'mTVTeamCapacity'");
    view = finder.findRequiredView(source, R.id.iv_team_lock, "field 'mIVTeamLock'");
    target.mIVTeamLock = finder.castView(view, R.id.iv_team_lock, "field 'mIVTeamLock'");
    view = finder.findRequiredView(source, R.id.tv_team_words, "field 'mTVTeamWords'");
    target.mTVTeamWords = finder.castView(view, R.id.tv_team_words, "field 'mTVTeamWords'");
    // mTVJoin is the view that onBindViewHolder gives a click listener, so this lookup must
    // succeed before the row can open a team.
    view = finder.findRequiredView(source, R.id.tv_join_vacant_team, "field 'mTVJoin'");
    target.mTVJoin = finder.castView(view, R.id.tv_join_vacant_team, "field 'mTVJoin'");
  }

  /**
   * Every field is set to null here, matching the nine that bind assigns. After this the holder no
   * longer refers to any views of the inflated row.
   */
  @Override public void unbind(T target) {
    target.mTeamLogo = null;
    target.mTVTeamName = null;
    target.mTVPrizeCount = null;
    target.mLLMemberCapacity = null;
    target.mTVMemberEnrolledCount = null;
    target.mTVTeamCapacity = null;
    target.mIVTeamLock = null;
    target.mTVTeamWords = null;
    target.mTVJoin = null;
  }
}
