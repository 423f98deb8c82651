/*
 * Binds the activity's six view fields by looking each one up by resource id in the source and
 * casting it to the field's type, and clears the same six fields on unbind. Each lookup is
 * required, so a layout missing any of these ids fails binding instead of leaving a field null.
 */
package com.garralix.gogosuandroid.ui.setting.gmarket;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class GetGProductActivity$$ViewBinder<T extends GetGProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the view by id, then cast it with the same id and field
   * description, so a failure message names the field. The misspelled id usefulAcount feeds the
   * field usefulAccount.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.giftRecycler, "field 'giftRecycler'");
    target.giftRecycler = (RecyclerView) finder.castView(view, R.id.giftRecycler, "field 'giftRecycler'");
    view = (View) finder.findRequiredView(source, R.id.usefulAcount, "field 'usefulAccount'");
    target.usefulAccount = (TextView) finder.castView(view, R.id.usefulAcount, "field 'usefulAccount'");
    view = (View) finder.findRequiredView(source, R.id.Rules, "field 'Rules'");
    target.Rules = (LinearLayout) finder.castView(view, R.id.Rules, "field 'Rules'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.giftRecycler = null;
    target.usefulAccount = null;
    target.Rules = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
