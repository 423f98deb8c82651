/*
 * Wires the six view fields of a VipCourseActivity to views looked up by resource id, and clears
 * them again. bind fetches each view through the finder, passing a text that names the field, then
 * casts it to that field's type. unbind nulls the same six fields so the activity no longer holds
 * its views.
 */
package com.garralix.gogosuandroid.ui.vipCourse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class VipCourseActivity$$ViewBinder<T extends VipCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of these ids must exist in the inflated layout.
   * The cast comes after the lookup because the finder returns a plain View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button_book, "field 'buttonBook'");
    target.buttonBook = finder.castView(view, R.id.button_book, "field 'buttonBook'");
    view = finder.findRequiredView(source, R.id.sdv_vip_info, "field 'sdvVipInfo'");
    target.sdvVipInfo = finder.castView(view, R.id.sdv_vip_info, "field 'sdvVipInfo'");
    view = finder.findRequiredView(source, R.id.sv_vip, "field 'svVip'");
    target.svVip = finder.castView(view, R.id.sv_vip, "field 'svVip'");
    view = finder.findRequiredView(source, R.id.rl_placeholder, "field 'mPlaceHolder'");
    target.mPlaceHolder = finder.castView(view, R.id.rl_placeholder, "field 'mPlaceHolder'");
  }

  /**
   * Clears exactly the fields that bind sets, so the two lists must stay in step when a field is
   * added or removed.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.buttonBook = null;
    target.sdvVipInfo = null;
    target.svVip = null;
    target.mPlaceHolder = null;
  }
}
