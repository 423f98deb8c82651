/*
 * Connects the fifteen view fields of ShowTournamentTeamDetailActivity to views in its layout
 * through ButterKnife, and clears them again. bind looks each view up by its resource id via the
 * supplied Finder and casts it to the field's type. unbind sets the same fields back to null. bind
 * must run once the layout is present in source, and the fields are only usable between bind and
 * unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * Typed on T so it can fill the activity or any subclass of it. It writes the activity's
 * package-visible fields directly because both classes share a package.
 */
public class ShowTournamentTeamDetailActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.ShowTournamentTeamDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view under source and stores it in the matching field.
   * findRequiredView throws if the id is absent, and the quoted field name is only used in that
   * error text. One local view is reused for every lookup, and no lookup depends on another, so
   * the pairs can run in any order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_create_team_background, "field 'sdvCreateTeamBackground'");
    target.sdvCreateTeamBackground = finder.castView(view, R.id.sdv_create_team_background, "field 'sdvCreateTeamBackground'");
    view = finder.findRequiredView(source, R.id.sdv_upload_team_logo, "field 'sdvUploadTeamLogo'");
    target.sdvUploadTeamLogo = finder.castView(view, R.id.sdv_upload_team_logo, "field 'sdvUploadTeamLogo'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_team_name, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.ll_upload_team_logo, "field 'llUploadTeamLogo'");
    target.llUploadTeamLogo = finder.castView(view, R.id.ll_upload_team_logo, "field 'llUploadTeamLogo'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.team_recycler, "field 'teamRecycler'");
    target.teamRecycler = finder.castView(view, R.id.team_recycler, "field 'teamRecycler'");
    view = finder.findRequiredView(source, R.id.team_desc, "field 'teamDesc'");
    target.teamDesc = finder.castView(view, R.id.team_desc, "field 'teamDesc'");
    view = finder.findRequiredView(source, R.id.add_desc, "field 'addDesc'");
    target.addDesc = finder.castView(view, R.id.add_desc, "field 'addDesc'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view = finder.findRequiredView(source, R.id.apply_join, "field 'applyJoin'");
    target.applyJoin = finder.castView(view, R.id.apply_join, "field 'applyJoin'");
    view = finder.findRequiredView(source, R.id.ll_normal_layout, "field 'llNormalLayout'");
    target.llNormalLayout = finder.castView(view, R.id.ll_normal_layout, "field 'llNormalLayout'");
    view = finder.findRequiredView(source, R.id.btn_groupchat, "field 'btnGroupchat'");
    target.btnGroupchat = finder.castView(view, R.id.btn_groupchat, "field 'btnGroupchat'");
    view = finder.findRequiredView(source, R.id.ll_groupchat, "field 'llGroupchat'");
    target.llGroupchat = finder.castView(view, R.id.ll_groupchat, "field 'llGroupchat'");
    view = finder.findRequiredView(source, R.id.team_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.team_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'mLlPassword'");
    target.mLlPassword = finder.castView(view, R.id.ll_password, "field 'mLlPassword'");
  }

  /**
   * Drops every reference set in bind so the activity no longer holds its views after teardown.
   * This list mirrors bind field for field, so a field added to one must also be added to the
   * other.
   */
  @Override public void unbind(T target) {
    target.sdvCreateTeamBackground = null;
    target.sdvUploadTeamLogo = null;
    target.tvTeamName = null;
    target.llUploadTeamLogo = null;
    target.toolbar = null;
    target.teamRecycler = null;
    target.teamDesc = null;
    target.addDesc = null;
    target.btnChat = null;
    target.applyJoin = null;
    target.llNormalLayout = null;
    target.btnGroupchat = null;
    target.llGroupchat = null;
    target.mPassword = null;
    target.mLlPassword = null;
  }
}
