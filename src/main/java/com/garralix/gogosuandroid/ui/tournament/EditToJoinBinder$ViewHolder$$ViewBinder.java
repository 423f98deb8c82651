/*
 * Binds the two views of an EditToJoinBinder.ViewHolder by id. bind looks up the invite-code input
 * and the confirm button in source, requires both to exist and casts each one into the holder's
 * field. unbind clears both references.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class EditToJoinBinder$ViewHolder$$ViewBinder<T extends EditToJoinBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_invite_code, "field 'editInviteCode'");
    target.editInviteCode = finder.castView(view, R.id.edit_invite_code, "field 'editInviteCode'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override public void unbind(T target) {
    target.editInviteCode = null;
    target.btnConfirm = null;
  }
}
