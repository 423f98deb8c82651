/*
 * Binds each view field of ApplyCoachInfoFragment for ButterKnife and releases it again. bind
 * looks up every required view by its resource id in the source and casts it into the matching
 * field of the target. unbind sets the same eleven fields back to null, so the two methods must
 * list the same fields.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ApplyCoachInfoFragment$$ViewBinder<T extends ApplyCoachInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source, so a layout
    // without any of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
    target.rvAddPic = finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
    view = finder.findRequiredView(source, R.id.tv_voice_title, "field 'tvVoiceTitle'");
    target.tvVoiceTitle = finder.castView(view, R.id.tv_voice_title, "field 'tvVoiceTitle'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice'");
    target.tvVoice = finder.castView(view, R.id.tv_voice, "field 'tvVoice'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'llVoice'");
    target.llVoice = finder.castView(view, R.id.ll_voice, "field 'llVoice'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvtar'");
    target.mAvtar = finder.castView(view, R.id.iv_avatar, "field 'mAvtar'");
    // The id tv_nick_name goes into mEtName, which the fragment declares as an EditText, so
    // castView casts whatever view carries that id to EditText.
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.tv_nick_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.ll_video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mTvVideo = finder.castView(view, R.id.tv_video, "field 'mTvVideo'");
  }

  @Override
  public void unbind(T target) {
    // After this runs the fragment holds no view references. A field added to bind needs a
    // matching null assignment here.
    target.rvAddPic = null;
    target.tvVoiceTitle = null;
    target.tvVoice = null;
    target.llVoice = null;
    target.etIntroduce = null;
    target.btnNextStep = null;
    target.llBtn = null;
    target.mAvtar = null;
    target.mEtName = null;
    target.mVideo = null;
    target.mTvVideo = null;
  }
}
