/*
 * Connects CreateTournamentTeamActivity's eight view fields to its layout. bind finds each view by
 * id in the source, checks that it is present, casts it to the field's declared type and assigns
 * it. unbind sets all eight fields back to null, so the activity no longer holds its views.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class CreateTournamentTeamActivity$$ViewBinder<T extends CreateTournamentTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout. castView fails the same way if the view's class does not match the field. A
    // renamed id or a changed widget type therefore surfaces here, at bind time.
    view = finder.findRequiredView(source, R.id.sdv_create_team_background, "field 'mSDVBackground'");
    target.mSDVBackground = finder.castView(view, R.id.sdv_create_team_background, "field 'mSDVBackground'");
    view = finder.findRequiredView(source, R.id.sdv_upload_team_logo, "field 'mSDVTeamLogo'");
    target.mSDVTeamLogo = finder.castView(view, R.id.sdv_upload_team_logo, "field 'mSDVTeamLogo'");
    view = finder.findRequiredView(source, R.id.ll_upload_team_logo, "field 'mLLUploadLogo'");
    target.mLLUploadLogo = finder.castView(view, R.id.ll_upload_team_logo, "field 'mLLUploadLogo'");
    view = finder.findRequiredView(source, R.id.et_team_name, "field 'mETTeamName'");
    target.mETTeamName = finder.castView(view, R.id.et_team_name, "field 'mETTeamName'");
    view = finder.findRequiredView(source, R.id.et_team_words, "field 'mETTeamWords'");
    target.mETTeamWords = finder.castView(view, R.id.et_team_words, "field 'mETTeamWords'");
    view = finder.findRequiredView(source, R.id.sc_enable_public, "field 'mEnablePublic'");
    target.mEnablePublic = finder.castView(view, R.id.sc_enable_public, "field 'mEnablePublic'");
    view = finder.findRequiredView(source, R.id.button_finish, "field 'mButtonFinish'");
    target.mButtonFinish = finder.castView(view, R.id.button_finish, "field 'mButtonFinish'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Clears the same fields that bind assigned; any later access to them from the activity sees
   * null.
   */
  @Override public void unbind(T target) {
    target.mSDVBackground = null;
    target.mSDVTeamLogo = null;
    target.mLLUploadLogo = null;
    target.mETTeamName = null;
    target.mETTeamWords = null;
    target.mEnablePublic = null;
    target.mButtonFinish = null;
    target.mToolbar = null;
  }
}
