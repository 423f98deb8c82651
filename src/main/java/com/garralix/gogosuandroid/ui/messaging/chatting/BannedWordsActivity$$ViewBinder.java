/*
 * Puts the views of a BannedWordsActivity layout into the activity's fields and clears those
 * fields again. bind finds each required view by id in the given source, casts it to the field's
 * widget type and assigns it. unbind sets the same fields to null, so bind must run before the
 * fields are used and unbind only after the views are no longer needed.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class BannedWordsActivity$$ViewBinder<T extends BannedWordsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView raises an error naming the field if the id
   * is not in source. castView then checks that the view has the field's widget type. A layout
   * missing any of these ten ids stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_ten_minute, "field 'rbTenMinute'");
    target.rbTenMinute = (RadioButton) finder.castView(view, R.id.rb_ten_minute, "field 'rbTenMinute'");
    view = finder.findRequiredView(source, R.id.rb_one_hour, "field 'rbOneHour'");
    target.rbOneHour = (RadioButton) finder.castView(view, R.id.rb_one_hour, "field 'rbOneHour'");
    view = finder.findRequiredView(source, R.id.rb_twelve_hour, "field 'rbTwelveHour'");
    target.rbTwelveHour = (RadioButton) finder.castView(view, R.id.rb_twelve_hour, "field 'rbTwelveHour'");
    view = finder.findRequiredView(source, R.id.rb_one_day, "field 'rbOneDay'");
    target.rbOneDay = (RadioButton) finder.castView(view, R.id.rb_one_day, "field 'rbOneDay'");
    view = finder.findRequiredView(source, R.id.rb_three_day, "field 'rbThreeDay'");
    target.rbThreeDay = (RadioButton) finder.castView(view, R.id.rb_three_day, "field 'rbThreeDay'");
    view = finder.findRequiredView(source, R.id.rb_forver, "field 'rbForver'");
    target.rbForver = (RadioButton) finder.castView(view, R.id.rb_forver, "field 'rbForver'");
    view = finder.findRequiredView(source, R.id.rg_ban_time, "field 'rgBanTime'");
    target.rgBanTime = (RadioGroup) finder.castView(view, R.id.rg_ban_time, "field 'rgBanTime'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim'");
    target.btnConfrim = (Button) finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears exactly the ten fields that bind sets, so the activity keeps no references to views
   * after it is unbound.
   */
  @Override public void unbind(T target) {
    target.rbTenMinute = null;
    target.rbOneHour = null;
    target.rbTwelveHour = null;
    target.rbOneDay = null;
    target.rbThreeDay = null;
    target.rbForver = null;
    target.rgBanTime = null;
    target.btnConfrim = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
