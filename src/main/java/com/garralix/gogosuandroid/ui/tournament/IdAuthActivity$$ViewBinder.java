/*
 * Connects IdAuthActivity's ten view fields to their layout views. bind finds each view by
 * resource id in source, requires it to exist and casts it to the field's declared type. The ids
 * cover the toolbar and its title, the name and ID inputs with their confirm button, the
 * game-account container with its input and button, the national-ID container and the warning
 * text. Because every lookup is required, a layout that lacks any of these ids makes binding fail
 * rather than leaving a field null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class IdAuthActivity$$ViewBinder<T extends IdAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
    target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view = finder.findRequiredView(source, R.id.ll_game_layout, "field 'mGameLayout'");
    target.mGameLayout = finder.castView(view, R.id.ll_game_layout, "field 'mGameLayout'");
    view = finder.findRequiredView(source, R.id.et_game_name, "field 'mEditGameName'");
    target.mEditGameName = finder.castView(view, R.id.et_game_name, "field 'mEditGameName'");
    view = finder.findRequiredView(source, R.id.btn_game_confirm, "field 'mConfirmName'");
    target.mConfirmName = finder.castView(view, R.id.btn_game_confirm, "field 'mConfirmName'");
    view = finder.findRequiredView(source, R.id.ll_post_national_id, "field 'mNationalIdLayout'");
    target.mNationalIdLayout = finder.castView(view, R.id.ll_post_national_id, "field 'mNationalIdLayout'");
    view = finder.findRequiredView(source, R.id.warning, "field 'mWarning'");
    target.mWarning = finder.castView(view, R.id.warning, "field 'mWarning'");
  }

  /**
   * Nulls every field set in bind, so the activity must not touch these views afterwards.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etName = null;
    target.etId = null;
    target.btnConfrim = null;
    target.mGameLayout = null;
    target.mEditGameName = null;
    target.mConfirmName = null;
    target.mNationalIdLayout = null;
    target.mWarning = null;
  }
}
