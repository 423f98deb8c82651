/*
 * Connects each view field of the order-row holder to its view in the row, and clears them again.
 * bind looks up every field by id in the source through the finder and casts it to the field's
 * type. unbind sets all thirteen fields back to null so the holder no longer refers to those
 * views.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.OrderTagsView;

/**
 * Sits in the holder's package, so it can assign the holder's package-private fields directly.
 */
public class StudentOrderDetailBinder$ViewHolder$$ViewBinder<T extends StudentOrderDetailBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView fails with the
   * quoted field description instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The divider field is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view = finder.findRequiredView(source, R.id.tv_go_to_review, "field 'tvGoToReview'");
    target.tvGoToReview = finder.castView(view, R.id.tv_go_to_review, "field 'tvGoToReview'");
    view = finder.findRequiredView(source, R.id.tv_see_review, "field 'tvSeeReview'");
    target.tvSeeReview = finder.castView(view, R.id.tv_see_review, "field 'tvSeeReview'");
    view = finder.findRequiredView(source, R.id.tv_one_more_order, "field 'tvOneMoreOrder'");
    target.tvOneMoreOrder = finder.castView(view, R.id.tv_one_more_order, "field 'tvOneMoreOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    // The field name orderTagsView and the id v_tages differ; the quoted description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.v_tages, "field 'orderTagsView'");
    target.orderTagsView = finder.castView(view, R.id.v_tages, "field 'orderTagsView'");
    view = finder.findRequiredView(source, R.id.iv_report_order, "field 'reportOrder'");
    target.reportOrder = finder.castView(view, R.id.iv_report_order, "field 'reportOrder'");
  }

  /**
   * Only nulls the references; listeners and content already set on the views stay as they were.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivMessage = null;
    target.tvPrice = null;
    target.vDivider = null;
    target.tvCancelOrder = null;
    target.tvGoToReview = null;
    target.tvSeeReview = null;
    target.tvOneMoreOrder = null;
    target.tvOrderState = null;
    target.orderTagsView = null;
    target.reportOrder = null;
  }
}
