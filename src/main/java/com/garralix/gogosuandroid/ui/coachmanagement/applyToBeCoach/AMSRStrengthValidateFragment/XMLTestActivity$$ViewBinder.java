/*
 * Connects the views of an XMLTestActivity to its fields. bind looks up each of nine views by
 * resource id in source through the finder, casts it to the field's type and assigns it. unbind
 * sets the same nine fields back to null. bind must run before the target touches any of these
 * fields, and unbind drops the references so the target no longer holds the view tree.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class XMLTestActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment.XMLTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the finder fail with the quoted field
    // description instead of leaving a null field, and castView reports a type mismatch the same
    // way.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_service_provided, "field 'tvServiceProvided'");
    target.tvServiceProvided = (TextView) finder.castView(view, R.id.tv_service_provided, "field 'tvServiceProvided'");
    view = finder.findRequiredView(source, R.id.cb_tag_sing, "field 'cbTagSing'");
    target.cbTagSing = (CheckBox) finder.castView(view, R.id.cb_tag_sing, "field 'cbTagSing'");
    // The divider fields are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_divider_one, "field 'vDividerOne'");
    target.vDividerOne = view;
    view = finder.findRequiredView(source, R.id.tv_voice_desc, "field 'tvVoiceDesc'");
    target.tvVoiceDesc = (TextView) finder.castView(view, R.id.tv_voice_desc, "field 'tvVoiceDesc'");
    view = finder.findRequiredView(source, R.id.v_divider_two, "field 'vDividerTwo'");
    target.vDividerTwo = view;
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'llVoice'");
    target.llVoice = (LinearLayout) finder.castView(view, R.id.ll_voice, "field 'llVoice'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'llVideo'");
    target.llVideo = (LinearLayout) finder.castView(view, R.id.ll_video, "field 'llVideo'");
  }

  /**
   * Clears exactly the fields bind filled; after this the target must not use them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvServiceProvided = null;
    target.cbTagSing = null;
    target.vDividerOne = null;
    target.tvVoiceDesc = null;
    target.vDividerTwo = null;
    target.llVoice = null;
    target.llVideo = null;
  }
}
