/*
 * Binds a course row's holder: it finds the row's ConstraintLayout and its image view in the
 * inflated item view and stores them in the holder. unbind clears both fields again.
 */
package com.garralix.gogosuandroid.ui.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class VipCourseListBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.home.VipCourseListBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vip_course_list_item, "field 'layoutItem'");
    target.layoutItem = (ConstraintLayout) finder.castView(view, R.id.vip_course_list_item, "field 'layoutItem'");
    // The image view's id has the same name as the row layout file, vip_course_list_binder.
    view = finder.findRequiredView(source, R.id.vip_course_list_binder, "field 'vipCourseImageView'");
    target.vipCourseImageView = (SimpleDraweeView) finder.castView(view, R.id.vip_course_list_binder, "field 'vipCourseImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clears both view references after unbinding, so the holder no longer points at the views.
    target.layoutItem = null;
    target.vipCourseImageView = null;
  }
}
