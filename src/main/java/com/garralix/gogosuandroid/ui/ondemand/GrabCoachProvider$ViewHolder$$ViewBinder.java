/*
 * Attaches the three views of a GrabCoachProvider.ViewHolder to their layout ids through
 * ButterKnife. bind looks up each id in the source and casts the view into the matching field, and
 * unbind clears the same three fields.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GrabCoachProvider$ViewHolder$$ViewBinder<T extends GrabCoachProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted field name goes into that error.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.grab_coach_icon, "field 'grabCoachIcon'");
    target.grabCoachIcon = finder.castView(view, R.id.grab_coach_icon, "field 'grabCoachIcon'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'coachName'");
    target.coachName = finder.castView(view, R.id.coach_name, "field 'coachName'");
    view = finder.findRequiredView(source, R.id.coach_sex, "field 'coachSex'");
    target.coachSex = finder.castView(view, R.id.coach_sex, "field 'coachSex'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the views.
   */
  @Override public void unbind(T target) {
    target.grabCoachIcon = null;
    target.coachName = null;
    target.coachSex = null;
  }
}
