/*
 * Binds the add-button image and its container in an AddPicPlusItemViewBinder row holder and nulls
 * both in unbind. Each lookup fails with the quoted field name if the id is absent from the
 * inflated layout.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class AddPicPlusItemViewBinder$ViewHolder$$ViewBinder<T extends AddPicPlusItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_add, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.ll_layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.mLayout = null;
  }
}
