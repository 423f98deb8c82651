/*
 * Binds the one name TextView of a SearchItemProvider row by its id, and unbind clears it to null.
 * findRequiredView fails when the layout lacks the search_item_name id.
 */
package com.garralix.gogosuandroid.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SearchItemProvider$ViewHolder$$ViewBinder<T extends SearchItemProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_item_name, "field 'search_item_name'");
    target.search_item_name = finder.castView(view, R.id.search_item_name, "field 'search_item_name'");
  }

  /**
   * Drops the view reference so the holder no longer keeps the row's view.
   */
  @Override public void unbind(T target) {
    target.search_item_name = null;
  }
}
