/*
 * Wires the five view fields of DiscoveryGuideBinder.ViewHolder to their children in an inflated
 * guide row, and clears them again. bind looks up each id in source through the finder as a
 * required view and casts it to the field's declared type. unbind nulls the same five fields so
 * the holder stops referencing those views.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class DiscoveryGuideBinder$ViewHolder$$ViewBinder<T extends DiscoveryGuideBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in the error raised when the id is absent from source
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.tv_count, "field 'mCount'");
  }

  /**
   * Must mirror bind field for field; a field assigned in bind but left out here keeps its view
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.tvGuide = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.llRecommend = null;
    target.mCount = null;
  }
}
