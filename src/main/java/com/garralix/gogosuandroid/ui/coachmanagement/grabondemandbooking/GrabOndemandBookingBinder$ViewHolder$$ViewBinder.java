/*
 * Fills each view field of a booking row holder by looking up its id in the given source and
 * casting it to the field's type, and clears every one of those fields again on unbind. Each
 * lookup uses findRequiredView, so a layout without one of these ids fails at bind time rather
 * than leaving a field null.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.OrderTagsView;

public class GrabOndemandBookingBinder$ViewHolder$$ViewBinder<T extends GrabOndemandBookingBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_grab, "field 'tvGrab'");
    target.tvGrab = finder.castView(view, R.id.tv_grab, "field 'tvGrab'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The divider is held as a plain View, so it is stored without a cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.v_tages, "field 'orderTagsView'");
    target.orderTagsView = finder.castView(view, R.id.v_tages, "field 'orderTagsView'");
  }

  @Override
  public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGrab = null;
    target.vDivider = null;
    target.tvPrice = null;
    target.orderTagsView = null;
  }
}
