/*
 * Wires DirectoryActivity's seven view fields to views in the inflated layout. bind looks up each
 * resource id in the given source and casts the view to the field's declared type. It stores the
 * result directly on the target, which is why those fields are package-visible rather than
 * private. unbind clears the same seven fields so the activity stops referencing its views.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;

// Generated code from Butter Knife. Do not modify!
public class DirectoryActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.directory.DirectoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the view to exist: a missing id or a wrong view type makes binding fail,
   * and the quoted field description names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.vp_directory, "field 'vpDirectory'");
    target.vpDirectory = (NonScrollableViewPager) finder.castView(view, R.id.vp_directory, "field 'vpDirectory'");
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'rbGirl'");
    target.rbGirl = (RadioButton) finder.castView(view, R.id.rb_girl, "field 'rbGirl'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = (RadioButton) finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = (ImageView) finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.csl_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (ConstraintLayout) finder.castView(view, R.id.csl_tab_layout, "field 'mTabLayout'");
  }

  /**
   * Sets every bound field back to null, in the same set that bind filled.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vpDirectory = null;
    target.rbGirl = null;
    target.rbMan = null;
    target.ivCircle = null;
    target.mTabLayout = null;
  }
}
