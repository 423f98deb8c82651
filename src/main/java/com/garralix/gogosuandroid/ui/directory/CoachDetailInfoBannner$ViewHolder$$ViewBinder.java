/*
 * Connects the seven course buttons of the banner holder to the layout: bind finds each required
 * view by its id in the source, casts it to a button and assigns the matching field, in order from
 * 0 to 6.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachDetailInfoBannner$ViewHolder$$ViewBinder<T extends CoachDetailInfoBannner.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view that is not a button, fails as soon as bind runs, and the quoted
    // field name identifies which button was at fault.
    view = finder.findRequiredView(source, R.id.colorfull_course0, "field 'colorfullCourse0'");
    target.colorfullCourse0 = (Button) finder.castView(view, R.id.colorfull_course0, "field 'colorfullCourse0'");
    view = finder.findRequiredView(source, R.id.colorfull_course1, "field 'colorfullCourse1'");
    target.colorfullCourse1 = (Button) finder.castView(view, R.id.colorfull_course1, "field 'colorfullCourse1'");
    view = finder.findRequiredView(source, R.id.colorfull_course2, "field 'colorfullCourse2'");
    target.colorfullCourse2 = (Button) finder.castView(view, R.id.colorfull_course2, "field 'colorfullCourse2'");
    view = finder.findRequiredView(source, R.id.colorfull_course3, "field 'colorfullCourse3'");
    target.colorfullCourse3 = (Button) finder.castView(view, R.id.colorfull_course3, "field 'colorfullCourse3'");
    view = finder.findRequiredView(source, R.id.colorfull_course4, "field 'colorfullCourse4'");
    target.colorfullCourse4 = (Button) finder.castView(view, R.id.colorfull_course4, "field 'colorfullCourse4'");
    view = finder.findRequiredView(source, R.id.colorfull_course5, "field 'colorfullCourse5'");
    target.colorfullCourse5 = (Button) finder.castView(view, R.id.colorfull_course5, "field 'colorfullCourse5'");
    view = finder.findRequiredView(source, R.id.colorfull_course6, "field 'colorfullCourse6'");
    target.colorfullCourse6 = (Button) finder.castView(view, R.id.colorfull_course6, "field 'colorfullCourse6'");
  }

  /**
   * Nulls every button field so the holder stops referring to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.colorfullCourse0 = null;
    target.colorfullCourse1 = null;
    target.colorfullCourse2 = null;
    target.colorfullCourse3 = null;
    target.colorfullCourse4 = null;
    target.colorfullCourse5 = null;
    target.colorfullCourse6 = null;
  }
}
