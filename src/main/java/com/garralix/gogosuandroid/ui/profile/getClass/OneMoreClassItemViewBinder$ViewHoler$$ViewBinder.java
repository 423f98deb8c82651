/*
 * Connects the four view fields of the row holder to their views in the row layout and clears them
 * again on unbind. bind looks each id up with findRequiredView, which fails with the quoted field
 * description if the layout lacks that id, then casts the view to the field's type.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class OneMoreClassItemViewBinder$ViewHoler$$ViewBinder<T extends OneMoreClassItemViewBinder.ViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_courese_icon, "field 'svCoureseIcon'");
    target.svCoureseIcon = finder.castView(view, R.id.sv_courese_icon, "field 'svCoureseIcon'");
    view = finder.findRequiredView(source, R.id.tv_course_type, "field 'tvCourseType'");
    target.tvCourseType = finder.castView(view, R.id.tv_course_type, "field 'tvCourseType'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tv_course_price, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tv_course_price_last, "field 'tvCoursePriceLast'");
    target.tvCoursePriceLast = finder.castView(view, R.id.tv_course_price_last, "field 'tvCoursePriceLast'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to its views once it is unbound.
    target.svCoureseIcon = null;
    target.tvCourseType = null;
    target.tvCoursePrice = null;
    target.tvCoursePriceLast = null;
  }
}
