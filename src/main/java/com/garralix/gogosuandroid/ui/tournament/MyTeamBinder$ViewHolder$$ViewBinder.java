/*
 * Connects the team image, name, creation-time and group-chat fields of MyTeamBinder.ViewHolder to
 * their views in a team row, and clears all four fields on unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class MyTeamBinder$ViewHolder$$ViewBinder<T extends MyTeamBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is absent, and castView then fits
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sdv_team, "field 'sdvTeam'");
    target.sdvTeam = finder.castView(view, R.id.sdv_team, "field 'sdvTeam'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_team_name, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_join_group_chat, "field 'tvJoinGroupChat'");
    target.tvJoinGroupChat = finder.castView(view, R.id.tv_join_group_chat, "field 'tvJoinGroupChat'");
  }

  /**
   * Drops every view reference held by the holder.
   */
  @Override public void unbind(T target) {
    target.sdvTeam = null;
    target.tvTeamName = null;
    target.tvCreateTime = null;
    target.tvJoinGroupChat = null;
  }
}
