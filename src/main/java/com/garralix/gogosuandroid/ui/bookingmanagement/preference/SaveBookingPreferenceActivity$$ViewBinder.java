/*
 * Connects the booking preference screen's widgets to the activity's fields and to its save
 * handler, and clears them again. bind looks up each view by resource id in the given source,
 * casts it to the field's declared type and assigns it, then attaches a click listener to the save
 * button that calls the activity's savePreference. unbind nulls every field that bind assigned, so
 * fields are only usable between the two calls.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class SaveBookingPreferenceActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.bookingmanagement.preference.SaveBookingPreferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted description
    // names the field in that failure message; castView then converts the found view to the
    // field's type.
    view = finder.findRequiredView(source, R.id.editText_contact_number, "field 'mContactNumber'");
    target.mContactNumber = finder.castView(view, R.id.editText_contact_number, "field 'mContactNumber'");
    view = finder.findRequiredView(source, R.id.editText_hero, "field 'mHero'");
    target.mHero = finder.castView(view, R.id.editText_hero, "field 'mHero'");
    view = finder.findRequiredView(source, R.id.spinner_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.spinner_position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.editText_learner_game_id, "field 'mLearnerGameId'");
    target.mLearnerGameId = finder.castView(view, R.id.editText_learner_game_id, "field 'mLearnerGameId'");
    view = finder.findRequiredView(source, R.id.spinner_method, "field 'mMethod'");
    target.mMethod = finder.castView(view, R.id.spinner_method, "field 'mMethod'");
    view = finder.findRequiredView(source, R.id.editText_other, "field 'mOther'");
    target.mOther = finder.castView(view, R.id.editText_other, "field 'mOther'");
    view = finder.findRequiredView(source, R.id.spinner_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.spinner_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.title_booking_preference_rank, "field 'mTitleRank'");
    target.mTitleRank = finder.castView(view, R.id.title_booking_preference_rank, "field 'mTitleRank'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The save button is looked up only to attach the listener and is never stored in a field. The
    // debouncing listener lets near-simultaneous clicks produce a single savePreference call.
    view = finder.findRequiredView(source, R.id.button_save, "method 'savePreference'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.savePreference();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Releases the references to the inflated views so the activity no longer holds them after
    // unbinding. The click listener on the save button is left in place.
    target.mContactNumber = null;
    target.mHero = null;
    target.mPosition = null;
    target.mLearnerGameId = null;
    target.mMethod = null;
    target.mOther = null;
    target.mRank = null;
    target.mTitleRank = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
  }
}
