/*
 * Fills ValidateActivity's toolbar, two status TextViews and two clickable rows by id from the
 * given source, and clears them on unbind. The activity reads these fields in initViews and
 * initToolBar, so bind has to finish before either runs. A missing id makes findRequiredView fail
 * rather than leave a field null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ValidateActivity$$ViewBinder<T extends ValidateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds one view and casts it to the declared field type, and the quoted
    // description appears in any failure message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_validate_id, "field 'llValidateId'");
    target.llValidateId = finder.castView(view, R.id.ll_validate_id, "field 'llValidateId'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tvGameName'");
    target.tvGameName = finder.castView(view, R.id.tv_game_name, "field 'tvGameName'");
    view = finder.findRequiredView(source, R.id.ll_validate_game_name, "field 'llValidateGameName'");
    target.llValidateGameName = finder.castView(view, R.id.ll_validate_game_name, "field 'llValidateGameName'");
  }

  /**
   * Clearing all six fields releases the activity's view references, and any of them read after
   * this returns null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvId = null;
    target.llValidateId = null;
    target.tvGameName = null;
    target.llValidateGameName = null;
  }
}
