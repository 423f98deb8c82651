/*
 * Looks up each required view in the gender layout by id, casts it to the field's declared type
 * and stores it on the activity, so the fields are usable only after bind has run. A missing id
 * makes the lookup fail, and the quoted description names the field in that failure. unbind clears
 * the same six fields that bind fills, so the activity stops referring to the views.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * Binds layout views to the activity fields and connects the save button to saveGender.
 */
public class UpdateGenderActivity$$ViewBinder<T extends UpdateGenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one button supplies the
    // mSave field and triggers saveGender.
    view = (View) finder.findRequiredView(source, R.id.button_save, "field 'mSave' and method 'saveGender'");
    target.mSave = (Button) finder.castView(view, R.id.button_save, "field 'mSave'");
    // The listener is attached while view still refers to the save button; the variable is reused
    // for the lookups below, so this must stay before them. The debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveGender();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioGroup_gender, "field 'mGenderGroup'");
    target.mGenderGroup = (RadioGroup) finder.castView(view, R.id.radioGroup_gender, "field 'mGenderGroup'");
    view = (View) finder.findRequiredView(source, R.id.radio_male, "field 'mMale'");
    target.mMale = (RadioButton) finder.castView(view, R.id.radio_male, "field 'mMale'");
    view = (View) finder.findRequiredView(source, R.id.radio_female, "field 'mFemal'");
    target.mFemal = (RadioButton) finder.castView(view, R.id.radio_female, "field 'mFemal'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the button view itself.
    target.mSave = null;
    target.mGenderGroup = null;
    target.mMale = null;
    target.mFemal = null;
    target.mToolbar = null;
    target.simpleMultiStateView = null;
  }
}
