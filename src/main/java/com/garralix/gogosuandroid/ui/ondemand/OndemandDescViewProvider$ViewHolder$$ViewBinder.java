/*
 * Looks up tv_desc in the source and stores it as the holder's tvDesc, throwing if the layout
 * lacks that id; unbind sets the field back to null.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class OndemandDescViewProvider$ViewHolder$$ViewBinder<T extends OndemandDescViewProvider.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.tvDesc = null;
  }
}
