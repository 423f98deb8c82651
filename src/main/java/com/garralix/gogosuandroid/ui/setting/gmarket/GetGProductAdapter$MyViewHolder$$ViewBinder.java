/*
 * Binds the four views of one product grid item into a view holder by resource id and casting, and
 * nulls them on unbind. Every lookup is required, so an item layout without one of these ids fails
 * to bind.
 */
package com.garralix.gogosuandroid.ui.setting.gmarket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetGProductAdapter$MyViewHolder$$ViewBinder<T extends GetGProductAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The id GmoneyCost is stored in the field spelled GmoneyCoast. The other three ids map to
   * fields by their own names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_gproduct_intro, "field 'mIntro'");
    target.mIntro = (LinearLayout) finder.castView(view, R.id.rl_gproduct_intro, "field 'mIntro'");
    view = (View) finder.findRequiredView(source, R.id.iv_gproduct_thumbnail, "field 'mThumbnail'");
    target.mThumbnail = (SimpleDraweeView) finder.castView(view, R.id.iv_gproduct_thumbnail, "field 'mThumbnail'");
    view = (View) finder.findRequiredView(source, R.id.tv_gproduct_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.tv_gproduct_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.GmoneyCost, "field 'GmoneyCoast'");
    target.GmoneyCoast = (TextView) finder.castView(view, R.id.GmoneyCost, "field 'GmoneyCoast'");
  }

  /**
   * Releases all four views held by the view holder.
   */
  @Override public void unbind(T target) {
    target.mIntro = null;
    target.mThumbnail = null;
    target.mTitle = null;
    target.GmoneyCoast = null;
  }
}
