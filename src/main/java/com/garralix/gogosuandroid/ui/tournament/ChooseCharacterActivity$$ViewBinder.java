/*
 * Binds the captain and member buttons of the role-choice screen onto the activity's fields and
 * nulls them on unbind. ButterKnife's findRequiredView throws if either id is absent from the
 * layout.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChooseCharacterActivity$$ViewBinder<T extends ChooseCharacterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_captian, "field 'btnCaptian'");
    target.btnCaptian = finder.castView(view, R.id.btn_captian, "field 'btnCaptian'");
    view = finder.findRequiredView(source, R.id.btn_member, "field 'btnMember'");
    target.btnMember = finder.castView(view, R.id.btn_member, "field 'btnMember'");
  }

  @Override public void unbind(T target) {
    target.btnCaptian = null;
    target.btnMember = null;
  }
}
