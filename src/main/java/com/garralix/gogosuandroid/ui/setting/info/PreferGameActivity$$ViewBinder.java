/*
 * Looks up each of the fourteen annotated views of PreferGameActivity by resource id and stores it
 * in the matching field of the target, then clears those fields again in unbind. Every lookup is
 * required, so bind needs the activity's layout to be in place. unbind nulls exactly the fields
 * bind filled, so the views are not held once the activity lets go of them.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class PreferGameActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that quotes the field description when the id is
    // absent from source. castView then converts the found View to the field's declared type, for
    // example RadioButton for mDota or RadioGroup for mHotGameGroup.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.button_save, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.button_save, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.radio_dota, "field 'mDota'");
    target.mDota = finder.castView(view, R.id.radio_dota, "field 'mDota'");
    view = finder.findRequiredView(source, R.id.radio_lol, "field 'mLol'");
    target.mLol = finder.castView(view, R.id.radio_lol, "field 'mLol'");
    view = finder.findRequiredView(source, R.id.radio_ow, "field 'mOw'");
    target.mOw = finder.castView(view, R.id.radio_ow, "field 'mOw'");
    view = finder.findRequiredView(source, R.id.radio_kg, "field 'mKg'");
    target.mKg = finder.castView(view, R.id.radio_kg, "field 'mKg'");
    view = finder.findRequiredView(source, R.id.radio_pubg, "field 'mPubg'");
    target.mPubg = finder.castView(view, R.id.radio_pubg, "field 'mPubg'");
    view = finder.findRequiredView(source, R.id.radio_csgo, "field 'mCsgo'");
    target.mCsgo = finder.castView(view, R.id.radio_csgo, "field 'mCsgo'");
    view = finder.findRequiredView(source, R.id.radio_apex, "field 'mApex'");
    target.mApex = finder.castView(view, R.id.radio_apex, "field 'mApex'");
    view = finder.findRequiredView(source, R.id.radio_knives_out, "field 'mKnivesOut'");
    target.mKnivesOut = finder.castView(view, R.id.radio_knives_out, "field 'mKnivesOut'");
    view = finder.findRequiredView(source, R.id.rg_hot_game, "field 'mHotGameGroup'");
    target.mHotGameGroup = finder.castView(view, R.id.rg_hot_game, "field 'mHotGameGroup'");
    view = finder.findRequiredView(source, R.id.rg_all_game_first, "field 'mFirstAllGames'");
    target.mFirstAllGames = finder.castView(view, R.id.rg_all_game_first, "field 'mFirstAllGames'");
    view = finder.findRequiredView(source, R.id.rg_all_game_second, "field 'mSecondAllGames'");
    target.mSecondAllGames = finder.castView(view, R.id.rg_all_game_second, "field 'mSecondAllGames'");
  }

  /**
   * Nulls every field that bind set, in the same order, without touching the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mButton = null;
    target.mToolbarTitle = null;
    target.mDota = null;
    target.mLol = null;
    target.mOw = null;
    target.mKg = null;
    target.mPubg = null;
    target.mCsgo = null;
    target.mApex = null;
    target.mKnivesOut = null;
    target.mHotGameGroup = null;
    target.mFirstAllGames = null;
    target.mSecondAllGames = null;
  }
}
