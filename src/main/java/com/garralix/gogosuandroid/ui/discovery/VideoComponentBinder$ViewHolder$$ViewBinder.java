/*
 * Generated ButterKnife binder that fills the view fields of a VideoComponentBinder row holder
 * from its inflated layout and clears them again. bind looks up each id under source, casts it to
 * the field's type and assigns it. unbind sets the same seven fields back to null.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class VideoComponentBinder$ViewHolder$$ViewBinder<T extends VideoComponentBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail with the
   * quoted field description instead of leaving a null field. Each found view is cast to the
   * declared type of the field it fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_web, "field 'flWeb'");
    target.flWeb = finder.castView(view, R.id.fl_web, "field 'flWeb'");
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.videoPlayer, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_viewCount, "field 'ivViewCount'");
    target.ivViewCount = finder.castView(view, R.id.iv_viewCount, "field 'ivViewCount'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tv_view_count, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.videoplayButton, "field 'mPlay'");
    target.mPlay = finder.castView(view, R.id.videoplayButton, "field 'mPlay'");
    view = finder.findRequiredView(source, R.id.sdv_cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.sdv_cover, "field 'mCover'");
  }

  /**
   * Nulls every field that bind set, dropping the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.flWeb = null;
    target.videoPlayer = null;
    target.tvContent = null;
    target.ivViewCount = null;
    target.tvViewCount = null;
    target.mPlay = null;
    target.mCover = null;
  }
}
