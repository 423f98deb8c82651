/*
 * Binds the activity's four annotated views. bind looks up each required view by its resource id,
 * casts it to the field's type and assigns it, and unbind nulls the same four fields.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;

public class ApplyToBeCoachActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyToBeCoachActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the exception ButterKnife raises when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'");
    target.bottomTabLayout = finder.castView(view, R.id.bottom_tab_layout, "field 'bottomTabLayout'");
    view = finder.findRequiredView(source, R.id.fl_container_chat, "field 'flContainerChat'");
    // castView checks the found view against the field's declared type, here
    // NonScrollableViewPager, and fails with the same description on a mismatch.
    target.flContainerChat = finder.castView(view, R.id.fl_container_chat, "field 'flContainerChat'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields keeps the activity from holding on to views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.bottomTabLayout = null;
    target.flContainerChat = null;
  }
}
