/*
 * Looks up each required view in the intro layout by id, casts it to the field's type and stores
 * it on UpdateIntroActivity. The save button also gets a debouncing click listener that calls
 * saveIntro. A missing id makes the lookup fail, with the quoted description naming the field.
 * unbind clears the same four fields that bind fills.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class UpdateIntroActivity$$ViewBinder<T extends UpdateIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.button_save, "field 'mSave' and method 'saveIntro'");
    target.mSave = (Button) finder.castView(view, R.id.button_save, "field 'mSave'");
    // Attached before view is reused for the next lookup; repeat clicks in quick succession are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveIntro();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.editText_intro, "field 'mIntro'");
    target.mIntro = (EditText) finder.castView(view, R.id.editText_intro, "field 'mIntro'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // The listener stays on the button view; only the fields are cleared.
    target.mSave = null;
    target.mIntro = null;
    target.mToolbar = null;
    target.simpleMultiStateView = null;
  }
}
