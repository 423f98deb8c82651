/*
 * Fills the invite-code EditText and the confirm TextView fields of
 * JoinVacantTeamPinViewBinder.ViewHolder by id, casting each view to its field's type; unbind
 * nulls both. A missing id makes bind fail with the quoted field name.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class JoinVacantTeamPinViewBinder$ViewHolder$$ViewBinder<T extends JoinVacantTeamPinViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_join_private_vacant_team, "field 'mETPin'");
    target.mETPin = finder.castView(view, R.id.et_join_private_vacant_team, "field 'mETPin'");
    view = finder.findRequiredView(source, R.id.tv_confirm_pin, "field 'mTVConfirmPin'");
    target.mTVConfirmPin = finder.castView(view, R.id.tv_confirm_pin, "field 'mTVConfirmPin'");
  }

  @Override public void unbind(T target) {
    target.mETPin = null;
    target.mTVConfirmPin = null;
  }
}
