/*
 * Fills the level screen's fields from its layout: each step looks up a required view by id, casts
 * it to the field's type and assigns it to the activity. The toolbar, title, level icon, progress
 * bar, text labels and web page view are all bound in one pass, so a layout that lacks any of
 * these ids fails at bind time rather than later. unbind sets each of the twelve fields back to
 * null so the activity holds no views after teardown.
 */
package com.garralix.gogosuandroid.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class LevelDescrActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.main.LevelDescrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // activity's layout.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.level_image, "field 'levelImage'");
    target.levelImage = (SimpleDraweeView) finder.castView(view, R.id.level_image, "field 'levelImage'");
    view = (View) finder.findRequiredView(source, R.id.express_count, "field 'expressCount'");
    target.expressCount = (TextView) finder.castView(view, R.id.express_count, "field 'expressCount'");
    view = (View) finder.findRequiredView(source, R.id.current_level_name, "field 'currentLevelTextView'");
    target.currentLevelTextView = (TextView) finder.castView(view, R.id.current_level_name, "field 'currentLevelTextView'");
    view = (View) finder.findRequiredView(source, R.id.next_level_name, "field 'nextLevelTextView'");
    target.nextLevelTextView = (TextView) finder.castView(view, R.id.next_level_name, "field 'nextLevelTextView'");
    view = (View) finder.findRequiredView(source, R.id.foreground_express, "field 'currentExpressView'");
    // The progress bar field is a plain View, so the found view is assigned with no cast.
    target.currentExpressView = view;
    view = (View) finder.findRequiredView(source, R.id.next_level_need_express, "field 'needExpressLevelTextView'");
    target.needExpressLevelTextView = (TextView) finder.castView(view, R.id.next_level_need_express, "field 'needExpressLevelTextView'");
    view = (View) finder.findRequiredView(source, R.id.week_start_level, "field 'weekStartLevelTextView'");
    target.weekStartLevelTextView = (TextView) finder.castView(view, R.id.week_start_level, "field 'weekStartLevelTextView'");
    view = (View) finder.findRequiredView(source, R.id.week_start_express, "field 'weekStartExpressTextView'");
    target.weekStartExpressTextView = (TextView) finder.castView(view, R.id.week_start_express, "field 'weekStartExpressTextView'");
    view = (View) finder.findRequiredView(source, R.id.need_express_title, "field 'currentNeedExpress'");
    target.currentNeedExpress = (TextView) finder.castView(view, R.id.need_express_title, "field 'currentNeedExpress'");
    // The web view is bound like the labels; the activity loads a page into it after the profile
    // data arrives.
    view = (View) finder.findRequiredView(source, R.id.level_web, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.level_web, "field 'webView'");
  }

  /**
   * Any newly bound view needs a matching lookup in bind and a null assignment here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.levelImage = null;
    target.expressCount = null;
    target.currentLevelTextView = null;
    target.nextLevelTextView = null;
    target.currentExpressView = null;
    target.needExpressLevelTextView = null;
    target.weekStartLevelTextView = null;
    target.weekStartExpressTextView = null;
    target.currentNeedExpress = null;
    target.webView = null;
  }
}
