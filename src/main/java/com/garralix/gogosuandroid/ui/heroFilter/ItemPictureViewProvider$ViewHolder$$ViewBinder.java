/*
 * Binds the holder's picture, name and selected-mark fields to the views with ids heroes_pic,
 * hero_name and iv_selected, failing through the finder if any is absent.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ItemPictureViewProvider$ViewHolder$$ViewBinder<T extends ItemPictureViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.heroes_pic, "field 'heroesPic'");
    target.heroesPic = finder.castView(view, R.id.heroes_pic, "field 'heroesPic'");
    view = finder.findRequiredView(source, R.id.hero_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.hero_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mSelected'");
    target.mSelected = finder.castView(view, R.id.iv_selected, "field 'mSelected'");
  }

  /**
   * Nulls all three fields so the holder releases the item's views.
   */
  @Override public void unbind(T target) {
    target.heroesPic = null;
    target.mName = null;
    target.mSelected = null;
  }
}
