/*
 * Connects the fragment's six bound fields to views in the inflated layout, found by resource id,
 * and clears them again later. bind fetches each view with findRequiredView, which throws an
 * exception naming the field if the layout lacks that id, and then casts the view to the field's
 * declared type. unbind nulls every field so the fragment holds no views after its view is torn
 * down.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class AMSRStrengthValidateFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment.AMSRStrengthValidateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field and appears only in the error raised when the
    // id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_service_provided, "field 'tvServiceProvided'");
    target.tvServiceProvided = finder.castView(view, R.id.tv_service_provided, "field 'tvServiceProvided'");
    view = finder.findRequiredView(source, R.id.v_divider_one, "field 'vDividerOne'");
    // The divider field is a plain View, so it is assigned without a cast.
    target.vDividerOne = view;
    view = finder.findRequiredView(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'");
    target.tvVoiceDesc = finder.castView(view, R.id.tv_voice_desc, "field 'tvVoiceDesc'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.rv_seekbar, "field 'mRvSeekBar'");
    target.mRvSeekBar = finder.castView(view, R.id.rv_seekbar, "field 'mRvSeekBar'");
    view = finder.findRequiredView(source, R.id.rv_checkbox, "field 'mRvCheckbox'");
    target.mRvCheckbox = finder.castView(view, R.id.rv_checkbox, "field 'mRvCheckbox'");
  }

  /**
   * Runs through ButterKnife.unbind from the fragment's onDestroyView and resets each field that
   * bind set to null.
   */
  @Override
  public void unbind(T target) {
    target.tvServiceProvided = null;
    target.vDividerOne = null;
    target.tvVoiceDesc = null;
    target.mBtnNext = null;
    target.mRvSeekBar = null;
    target.mRvCheckbox = null;
  }
}
