/*
 * Looks up each view of a coach order row by its resource id and stores it in the matching field
 * of CoachOrderDetailBinder.ViewHolder, and later clears those same fields. bind must run before
 * any of the holder's view fields is read, and it is called from the holder's constructor through
 * ButterKnife.bind. unbind sets all fourteen fields back to null, so the holder stops referring to
 * the row's views.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.OrderTagsView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * T is bounded by the holder type so each assignment can write straight into its package-visible
 * fields.
 */
public class CoachOrderDetailBinder$ViewHolder$$ViewBinder<T extends CoachOrderDetailBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with an error naming the field if the id is
   * missing from source, and castView then casts the view to the field's declared type, using the
   * same description if the cast does not fit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
    target.ivMessage = (ImageView) finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // vDivider is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_go_to_review, "field 'tvGoToReview'");
    target.tvGoToReview = (TextView) finder.castView(view, R.id.tv_go_to_review, "field 'tvGoToReview'");
    view = finder.findRequiredView(source, R.id.tv_check_review, "field 'tvCheckReview'");
    target.tvCheckReview = (TextView) finder.castView(view, R.id.tv_check_review, "field 'tvCheckReview'");
    view = finder.findRequiredView(source, R.id.tv_accept_order, "field 'tvAcceptOrder'");
    target.tvAcceptOrder = (TextView) finder.castView(view, R.id.tv_accept_order, "field 'tvAcceptOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = (TextView) finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.star_count, "field 'starCount'");
    target.starCount = (SimpleRatingBar) finder.castView(view, R.id.star_count, "field 'starCount'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
    // The layout id v_tages and the field name orderTagsView differ; the id is what has to match
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.v_tages, "field 'orderTagsView'");
    target.orderTagsView = (OrderTagsView) finder.castView(view, R.id.v_tages, "field 'orderTagsView'");
    view = finder.findRequiredView(source, R.id.tv_gcoin, "field 'mGcoin'");
    target.mGcoin = (TextView) finder.castView(view, R.id.tv_gcoin, "field 'mGcoin'");
  }

  /**
   * After this runs, every view field reads as null, so nothing may touch the holder's views until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivMessage = null;
    target.tvPrice = null;
    target.vDivider = null;
    target.tvGoToReview = null;
    target.tvCheckReview = null;
    target.tvAcceptOrder = null;
    target.tvOrderState = null;
    target.starCount = null;
    target.tvScore = null;
    target.orderTagsView = null;
    target.mGcoin = null;
  }
}
