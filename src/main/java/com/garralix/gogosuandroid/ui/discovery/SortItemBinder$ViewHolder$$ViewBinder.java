/*
 * Wires the holder's tvName field to the view with id tv_name when bound, failing with the field
 * name if it is absent, and sets the field back to null on unbind.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SortItemBinder$ViewHolder$$ViewBinder<T extends SortItemBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override 
  public void unbind(T target) {
    target.tvName = null;
  }
}
