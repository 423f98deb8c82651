/*
 * Finds the three views of an AMSRSeekbarBinder row and assigns them to the holder: the name label
 * tv_voice, the seekbar and the point label tv_voice_point; unbind sets all three fields to null.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

//ViewBinder
public class AMSRSeekbarBinder$ViewHolder$$ViewBinder<T extends AMSRSeekbarBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if its id is missing from the layout, so every row layout must
   * contain all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice'");
    target.tvVoice = finder.castView(view, R.id.tv_voice, "field 'tvVoice'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.tv_voice_point, "field 'tvVoicePoint'");
    target.tvVoicePoint = finder.castView(view, R.id.tv_voice_point, "field 'tvVoicePoint'");
  }

  @Override public void unbind(T target) {
    target.tvVoice = null;
    target.seekbar = null;
    target.tvVoicePoint = null;
  }
}
