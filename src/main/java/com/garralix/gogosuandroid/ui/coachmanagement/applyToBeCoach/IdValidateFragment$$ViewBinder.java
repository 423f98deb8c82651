/*
 * Wires the views of an inflated IdValidateFragment layout into that fragment's fields, and clears
 * them again. bind looks up each view by resource id in the source with findRequiredView, checks
 * its type with castView, and stores it in the matching field of the target. unbind sets the same
 * twenty fields back to null. bind must run before the fragment touches any of these fields, and
 * after unbind any dereference of them throws a NullPointerException.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * T is bounded by IdValidateFragment so the assignments below can write that fragment's
 * package-private fields directly.
 */
public class IdValidateFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.IdValidateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines first finds the view, then
    // casts it to the field's declared type. The quoted description names the field in the error
    // ButterKnife raises when a required id is absent or its view has another type. A layout
    // lacking et_qq, for example, fails here at bind time instead of later.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_title, "field 'tvNameTitle'");
    target.tvNameTitle = (TextView) finder.castView(view, R.id.tv_name_title, "field 'tvNameTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = (RelativeLayout) finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tv_id_title, "field 'tvIdTitle'");
    target.tvIdTitle = (TextView) finder.castView(view, R.id.tv_id_title, "field 'tvIdTitle'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = (TextView) finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = (EditText) finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.ll_id, "field 'llId'");
    target.llId = (RelativeLayout) finder.castView(view, R.id.ll_id, "field 'llId'");
    view = finder.findRequiredView(source, R.id.tv_gender_title, "field 'tvGenderTitle'");
    target.tvGenderTitle = (TextView) finder.castView(view, R.id.tv_gender_title, "field 'tvGenderTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = (TextView) finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'llGender'");
    target.llGender = (RelativeLayout) finder.castView(view, R.id.ll_gender, "field 'llGender'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = (LinearLayout) finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = (Button) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.rl_choose_pic, "field 'rlChoosePic'");
    target.rlChoosePic = (RelativeLayout) finder.castView(view, R.id.rl_choose_pic, "field 'rlChoosePic'");
    view = finder.findRequiredView(source, R.id.sdv_id, "field 'sdvId'");
    target.sdvId = (SimpleDraweeView) finder.castView(view, R.id.sdv_id, "field 'sdvId'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = (LinearLayout) finder.castView(view, R.id.ll_add, "field 'llAdd'");
    // The ll_qq and et_qq views go into fields named mQQ and mEditQQ, so these description strings
    // carry those field names rather than names derived from the ids.
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'mQQ'");
    target.mQQ = (RelativeLayout) finder.castView(view, R.id.ll_qq, "field 'mQQ'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'mEditQQ'");
    target.mEditQQ = (EditText) finder.castView(view, R.id.et_qq, "field 'mEditQQ'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, dropping references to the old view hierarchy. The
    // fragment reaches this through ButterKnife.unbind in onDestroyView.
    target.tvNameTitle = null;
    target.tvName = null;
    target.etName = null;
    target.llName = null;
    target.tvIdTitle = null;
    target.tvId = null;
    target.etId = null;
    target.llId = null;
    target.tvGenderTitle = null;
    target.ivArrow = null;
    target.tvGender = null;
    target.llGender = null;
    target.llInfo = null;
    target.btnNextStep = null;
    target.llBtn = null;
    target.rlChoosePic = null;
    target.sdvId = null;
    target.llAdd = null;
    target.mQQ = null;
    target.mEditQQ = null;
  }
}
