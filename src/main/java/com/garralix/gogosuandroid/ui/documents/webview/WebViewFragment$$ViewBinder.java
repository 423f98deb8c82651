/*
 * Connects WebViewFragment's nine view fields to its layout: bind looks up each id through the
 * Finder and assigns the view cast to the field's type, and unbind sets all nine back to null.
 */
package com.garralix.gogosuandroid.ui.documents.webview;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class WebViewFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.documents.webview.WebViewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here with a message
   * naming the field; fields bound before the missing one keep their views and the rest stay
   * unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weblayout, "field 'webLayout'");
    target.webLayout = finder.castView(view, R.id.weblayout, "field 'webLayout'");
    view = finder.findRequiredView(source, R.id.upLayout, "field 'upLayout'");
    target.upLayout = finder.castView(view, R.id.upLayout, "field 'upLayout'");
    view = finder.findRequiredView(source, R.id.downLayout, "field 'downLayout'");
    target.downLayout = finder.castView(view, R.id.downLayout, "field 'downLayout'");
    view = finder.findRequiredView(source, R.id.like_video, "field 'like_video'");
    target.like_video = finder.castView(view, R.id.like_video, "field 'like_video'");
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.down, "field 'down'");
    target.down = finder.castView(view, R.id.down, "field 'down'");
    view = finder.findRequiredView(source, R.id.voteCount, "field 'voteCount'");
    target.voteCount = finder.castView(view, R.id.voteCount, "field 'voteCount'");
    view = finder.findRequiredView(source, R.id.share_video, "field 'shareVideo'");
    target.shareVideo = finder.castView(view, R.id.share_video, "field 'shareVideo'");
    view = finder.findRequiredView(source, R.id.webview, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webview, "field 'contentWebView'");
  }

  /**
   * Clearing every field lets the discarded view hierarchy be released while the fragment object
   * itself lives on.
   */
  @Override
  public void unbind(T target) {
    target.webLayout = null;
    target.upLayout = null;
    target.downLayout = null;
    target.like_video = null;
    target.up = null;
    target.down = null;
    target.voteCount = null;
    target.shareVideo = null;
    target.contentWebView = null;
  }
}
