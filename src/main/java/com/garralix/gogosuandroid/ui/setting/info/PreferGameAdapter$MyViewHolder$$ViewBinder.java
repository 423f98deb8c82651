/*
 * Connects the holder's image field to its view in the inflated row layout, and clears that field
 * again on unbind.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class PreferGameAdapter$MyViewHolder$$ViewBinder<T extends PreferGameAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, and the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_prefer_game, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = (SimpleDraweeView) finder.castView(view, R.id.iv_prefer_game, "field 'mSimpleDraweeView'");
  }

  @Override
  public void unbind(T target) {
    target.mSimpleDraweeView = null;
  }
}
