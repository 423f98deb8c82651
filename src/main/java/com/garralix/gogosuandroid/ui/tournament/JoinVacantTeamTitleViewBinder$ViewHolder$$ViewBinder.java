/*
 * Fills the five view fields of a title row's holder by resource id when bind runs, and sets each
 * back to null in unbind. Each view is looked up as required and then cast to the field's declared
 * type. fillBlank is stored as a plain View, so it needs no cast.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class JoinVacantTeamTitleViewBinder$ViewHolder$$ViewBinder<T extends JoinVacantTeamTitleViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure that is reported if this id is missing from
    // the row layout.
    view = finder.findRequiredView(source, R.id.tv_join_vacant_team_title, "field 'mTVJoinVacantTeamTitle'");
    target.mTVJoinVacantTeamTitle = finder.castView(view, R.id.tv_join_vacant_team_title, "field 'mTVJoinVacantTeamTitle'");
    view = finder.findRequiredView(source, R.id.fill_blank, "field 'fillBlank'");
    target.fillBlank = view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
    target.arrowRight = finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
  }

  /**
   * After unbind the holder's view fields are null, so it can only be drawn again after another
   * bind.
   */
  @Override public void unbind(T target) {
    target.mTVJoinVacantTeamTitle = null;
    target.fillBlank = null;
    target.titleLayout = null;
    target.arrowRight = null;
    target.tvSetting = null;
  }
}
