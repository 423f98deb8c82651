/*
 * Binds the seven view fields of TeamAndTournamentActivity to their layout ids and clears them
 * again on unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TeamAndTournamentActivity$$ViewBinder<T extends TeamAndTournamentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, finder looks up the view by id in source and fails, naming the quoted field,
   * when the view is absent. It then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field only for the failure message.
    view = finder.findRequiredView(source, R.id.rv_normal, "field 'rvNormal'");
    target.rvNormal = finder.castView(view, R.id.rv_normal, "field 'rvNormal'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.ll_empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.ll_show_content, "field 'mShowContent'");
    target.mShowContent = finder.castView(view, R.id.ll_show_content, "field 'mShowContent'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.tv_description, "field 'mDescription'");
    // btn_join is bound as button, which the activity makes visible only in team mode.
    view = finder.findRequiredView(source, R.id.btn_join, "field 'button'");
    target.button = finder.castView(view, R.id.btn_join, "field 'button'");
  }

  /**
   * Nulls the same seven fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rvNormal = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mEmptyView = null;
    target.mShowContent = null;
    target.mDescription = null;
    target.button = null;
  }
}
