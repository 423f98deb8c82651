/*
 * Binds the single place_holder view of a GrabOrderBlankProvider.ViewHoler into its holder field
 * through ButterKnife, throwing if the id is missing. unbind clears that field again.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GrabOrderBlankProvider$ViewHoler$$ViewBinder<T extends GrabOrderBlankProvider.ViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_holder, "field 'holder'");
    target.holder = finder.castView(view, R.id.place_holder, "field 'holder'");
  }

  @Override public void unbind(T target) {
    target.holder = null;
  }
}
