/*
 * Attaches the six views of one class row to a GetClassAdapter.GetClassViewHolder and detaches
 * them again. bind finds each view by resource id through the ButterKnife Finder, which reports
 * the quoted field name if the view is absent, and then casts it to the field's type. unbind sets
 * the same six fields back to null.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetClassAdapter$GetClassViewHolder$$ViewBinder<T extends GetClassAdapter.GetClassViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind in the holder constructor dispatches here, and that constructor reads
   * mPriceHour right afterwards. Every one of these views must therefore be present in the row
   * layout, or the holder cannot be built.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.textview_class_description, "field 'textview_class_description'");
    target.textview_class_description = (TextView) finder.castView(view, R.id.textview_class_description, "field 'textview_class_description'");
    view = (View) finder.findRequiredView(source, R.id.textview_class_name, "field 'textview_class_name'");
    target.textview_class_name = (TextView) finder.castView(view, R.id.textview_class_name, "field 'textview_class_name'");
    view = (View) finder.findRequiredView(source, R.id.textview_class_price, "field 'textview_class_price'");
    target.textview_class_price = (TextView) finder.castView(view, R.id.textview_class_price, "field 'textview_class_price'");
    // The length field is looked up under the id spelled textview_class_lenth, the same spelling
    // the holder's @Bind annotation uses.
    view = (View) finder.findRequiredView(source, R.id.textview_class_lenth, "field 'textview_class_length'");
    target.textview_class_length = (TextView) finder.castView(view, R.id.textview_class_lenth, "field 'textview_class_length'");
    view = (View) finder.findRequiredView(source, R.id.simpleDraweeView_class_background, "field 'simpleDraweeViewClassBackground'");
    target.simpleDraweeViewClassBackground = (SimpleDraweeView) finder.castView(view, R.id.simpleDraweeView_class_background, "field 'simpleDraweeViewClassBackground'");
    view = (View) finder.findRequiredView(source, R.id.layout_price_hour, "field 'mPriceHour'");
    target.mPriceHour = (RelativeLayout) finder.castView(view, R.id.layout_price_hour, "field 'mPriceHour'");
  }

  /**
   * Leaves the holder with no view references once binding ends.
   */
  @Override public void unbind(T target) {
    target.textview_class_description = null;
    target.textview_class_name = null;
    target.textview_class_price = null;
    target.textview_class_length = null;
    target.simpleDraweeViewClassBackground = null;
    target.mPriceHour = null;
  }
}
