/*
 * Connects the booking activity's four view fields to the views of its layout and clears them
 * again. bind looks up each id in the source as a required view and casts it to the field's type,
 * naming the field in the failure text, so a missing id or a view of another type fails the bind.
 * unbind nulls all four fields, which the activity must not use afterwards.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class OndemandBookingActivity$$ViewBinder<T extends OndemandBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.fragment_container, "field 'mFrameLayout'");
    target.mFrameLayout = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'mFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.ondemand_bg, "field 'ondemandBg'");
    target.ondemandBg = (LinearLayout) finder.castView(view, R.id.ondemand_bg, "field 'ondemandBg'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mFrameLayout = null;
    target.ondemandBg = null;
    target.mToolbarTitle = null;
  }
}
