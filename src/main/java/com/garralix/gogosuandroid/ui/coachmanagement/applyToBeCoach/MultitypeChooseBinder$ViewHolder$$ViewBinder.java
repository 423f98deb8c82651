/*
 * Finds the required CheckBox with id multitype_choose in the source and stores it in the holder's
 * multitypeChoose field. The lookup and cast name that field when the view is missing or has
 * another type. unbind clears the field.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class MultitypeChooseBinder$ViewHolder$$ViewBinder<T extends MultitypeChooseBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multitype_choose, "field 'multitypeChoose'");
    target.multitypeChoose = finder.castView(view, R.id.multitype_choose, "field 'multitypeChoose'");
  }

  @Override public void unbind(T target) {
    target.multitypeChoose = null;
  }
}
