/*
 * Connects the upload screen's view fields to its layout. bind looks up six views by id and casts
 * each into its field on the activity. It hooks the placeholder area and the add icon to the same
 * onAddVideoClicked handler. unbind clears the fields again.
 */
package com.garralix.gogosuandroid.ui.video.upLoadVideo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class VideoUpLoadActivity$$ViewBinder<T extends VideoUpLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every one of these views must exist in the
    // layout at bind time.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.rl_place_holder, "field 'rlPlaceHolder' and method 'onAddVideoClicked'");
    target.rlPlaceHolder = finder.castView(view, R.id.rl_place_holder, "field 'rlPlaceHolder'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the recorder only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVideoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.vs_video, "field 'vsVideo'");
    target.vsVideo = finder.castView(view, R.id.vs_video, "field 'vsVideo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    // The add icon gets no field, only a listener that leads to the same handler as the
    // placeholder.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onAddVideoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVideoClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlPlaceHolder = null;
    target.vsVideo = null;
    target.tvContent = null;
    target.btnNextStep = null;
  }
}
