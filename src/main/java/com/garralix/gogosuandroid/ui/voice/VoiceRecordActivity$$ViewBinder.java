/*
 * Connects VoiceRecordActivity's eight @Bind fields to views: bind looks up each required id in
 * source through the Finder and casts the view into the matching field, and unbind clears the same
 * eight fields. Each lookup carries a field description that ButterKnife uses in its error when an
 * id is absent.
 */
package com.garralix.gogosuandroid.ui.voice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VoiceRecordActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.voice.VoiceRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order listed, so a missing id stops binding at that field and leaves
   * the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.voice_time, "field 'voiceTime'");
    target.voiceTime = finder.castView(view, R.id.voice_time, "field 'voiceTime'");
    view = finder.findRequiredView(source, R.id.voice_record, "field 'voiceRecord'");
    target.voiceRecord = finder.castView(view, R.id.voice_record, "field 'voiceRecord'");
    view = finder.findRequiredView(source, R.id.voice_fake, "field 'voiceFake'");
    target.voiceFake = finder.castView(view, R.id.voice_fake, "field 'voiceFake'");
    view = finder.findRequiredView(source, R.id.voice_play, "field 'voicePlay'");
    target.voicePlay = finder.castView(view, R.id.voice_play, "field 'voicePlay'");
    view = finder.findRequiredView(source, R.id.voice_finish, "field 'voiceFinish'");
    target.voiceFinish = finder.castView(view, R.id.voice_finish, "field 'voiceFinish'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds its views; the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.voiceTime = null;
    target.voiceRecord = null;
    target.voiceFake = null;
    target.voicePlay = null;
    target.voiceFinish = null;
    target.mTitle = null;
  }
}
