/*
 * Binds and releases the eight view fields of CoachOrderBinder.ViewHolder. ButterKnife.bind in the
 * holder's constructor finds this class by its name and calls bind with the item's root view, and
 * unbind clears the same fields.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachOrderBinder$ViewHolder$$ViewBinder<T extends CoachOrderBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the inflated layout and names the field from
   * the message string. castView converts the view to the field's declared type. Each id is looked
   * up once, in order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_sesc, "field 'tvSesc'");
    target.tvSesc = finder.castView(view, R.id.tv_sesc, "field 'tvSesc'");
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.tv_month_sale, "field 'tvMonthSale'");
    target.tvMonthSale = finder.castView(view, R.id.tv_month_sale, "field 'tvMonthSale'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.cl_order_layout, "field 'mOrderLayout'");
    target.mOrderLayout = finder.castView(view, R.id.cl_order_layout, "field 'mOrderLayout'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.tvOrder = null;
    target.tvCoupon = null;
    target.tvSesc = null;
    target.guide = null;
    target.tvMonthSale = null;
    target.ivAdd = null;
    target.tvPrice = null;
    target.mOrderLayout = null;
  }
}
