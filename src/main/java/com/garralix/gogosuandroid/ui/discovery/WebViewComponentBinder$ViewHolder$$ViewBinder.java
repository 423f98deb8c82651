/*
 * Copies the web view with id webView into contentWebView and the text view with id tv_view_count
 * into mCount, and findRequiredView fails when either is absent. unbind nulls both fields so the
 * holder stops referring to the item views.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewComponentBinder$ViewHolder$$ViewBinder<T extends WebViewComponentBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webView, "field 'contentWebView'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.tv_view_count, "field 'mCount'");
  }

  @Override public void unbind(T target) {
    target.contentWebView = null;
    target.mCount = null;
  }
}
