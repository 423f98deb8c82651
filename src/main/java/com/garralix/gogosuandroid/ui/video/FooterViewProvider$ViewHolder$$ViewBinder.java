/*
 * Looks up the footer_name view in an inflated footer row, casts it to the holder's field type and
 * stores it in footerName; unbind sets that field back to null so the holder drops its reference
 * to the view.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class FooterViewProvider$ViewHolder$$ViewBinder<T extends FooterViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footer_name, "field 'footerName'");
    target.footerName = finder.castView(view, R.id.footer_name, "field 'footerName'");
  }

  @Override public void unbind(T target) {
    target.footerName = null;
  }
}
