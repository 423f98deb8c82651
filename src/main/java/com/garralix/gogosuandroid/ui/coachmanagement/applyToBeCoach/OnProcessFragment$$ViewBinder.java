/*
 * Binds five views of OnProcessFragment's layout to its fields: the status image, the result title
 * and detail texts, the back button and the back text. Each lookup is required, so a missing or
 * wrongly typed view fails with the named field. unbind sets all five fields back to null, so the
 * fragment keeps no views after its view is destroyed.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class OnProcessFragment$$ViewBinder<T extends OnProcessFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_on_process, "field 'ivOnProcess'");
    target.ivOnProcess = finder.castView(view, R.id.iv_on_process, "field 'ivOnProcess'");
    view = finder.findRequiredView(source, R.id.tv_result_desc, "field 'tvResultDesc'");
    target.tvResultDesc = finder.castView(view, R.id.tv_result_desc, "field 'tvResultDesc'");
    view = finder.findRequiredView(source, R.id.tv_more_content, "field 'tvMoreContent'");
    target.tvMoreContent = finder.castView(view, R.id.tv_more_content, "field 'tvMoreContent'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view =finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
  }

  @Override public void unbind(T target) {
    target.ivOnProcess = null;
    target.tvResultDesc = null;
    target.tvMoreContent = null;
    target.btnBack = null;
    target.mTvBack = null;
  }
}
