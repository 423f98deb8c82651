/*
 * Assigns the three views of an UpLoadPicBinder row to the holder: the sample image sdv_simple,
 * the upload slot sdv_add_pic and the caption tv_sample, held as mSample; unbind clears all three
 * fields.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

//ViewBinder
public class UpLoadPicBinder$ViewHolder$$ViewBinder<T extends UpLoadPicBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_simple, "field 'sdvSimple'");
    target.sdvSimple = finder.castView(view, R.id.sdv_simple, "field 'sdvSimple'");
    view = finder.findRequiredView(source, R.id.sdv_add_pic, "field 'sdvAddPic'");
    target.sdvAddPic = finder.castView(view, R.id.sdv_add_pic, "field 'sdvAddPic'");
    view = finder.findRequiredView(source, R.id.tv_sample, "field 'mSample'");
    target.mSample = finder.castView(view, R.id.tv_sample, "field 'mSample'");
  }

  @Override public void unbind(T target) {
    target.sdvSimple = null;
    target.sdvAddPic = null;
    target.mSample = null;
  }
}
