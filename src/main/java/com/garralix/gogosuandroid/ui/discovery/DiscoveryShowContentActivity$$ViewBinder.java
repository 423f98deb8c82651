/*
 * Fills the activity's view fields from its layout and clears them again, with one id per field.
 * bind looks up each id in source through the finder, which requires the view to exist, and then
 * casts it to the field's declared type. The quoted text passed with each call names the field,
 * for the finder's error message. unbind sets the same fields back to null, so the activity holds
 * no views once it is torn down. bind must run before any code reads these fields.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * Generic over T, so the same binder serves the activity and any subclass of it, since every field
 * is reached through target.
 */
public class DiscoveryShowContentActivity$$ViewBinder<T extends DiscoveryShowContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of calls first finds the view by
    // id in source, then casts it to the type of the target field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark'");
    target.ivBookmark = finder.castView(view, R.id.iv_bookmark, "field 'ivBookmark'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // Ids and field names do not always match. For example, the webView id fills contentWebView
    // and the videoPlayer id fills mPlayer. The quoted description always uses the field name.
    view = finder.findRequiredView(source, R.id.webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.webView, "field 'contentWebView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.sv_layout, "field 'svLayout'");
    target.svLayout = finder.castView(view, R.id.sv_layout, "field 'svLayout'");
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'mAvatarLayout'");
    target.mAvatarLayout = finder.castView(view, R.id.avatar_layout, "field 'mAvatarLayout'");
    view = finder.findRequiredView(source, R.id.iv_viewCount, "field 'ivViewCount'");
    target.ivViewCount = finder.castView(view, R.id.iv_viewCount, "field 'ivViewCount'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tv_view_count, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.webview_layout, "field 'webviewLayout'");
    target.webviewLayout = finder.castView(view, R.id.webview_layout, "field 'webviewLayout'");
    view = finder.findRequiredView(source, R.id.fl_web, "field 'flWeb'");
    target.flWeb = finder.castView(view, R.id.fl_web, "field 'flWeb'");
    // mPlayer receives the video player view; the cast target is whatever type the activity
    // declares for that field.
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'mPlayer'");
    target.mPlayer = finder.castView(view, R.id.videoPlayer, "field 'mPlayer'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.video_layout, "field 'mVideoLayout'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.et_comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.author_layout, "field 'mAuthorLayout'");
    target.mAuthorLayout = finder.castView(view, R.id.author_layout, "field 'mAuthorLayout'");
  }

  /**
   * Called when the binding is released, after which the activity must not touch these fields.
   */
  @Override
  public void unbind(T target) {
    // Clears all 22 fields that bind assigns, in the same order, so no view reference outlives the
    // binding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlContent = null;
    target.ivBookmark = null;
    target.ivShare = null;
    target.contentWebView = null;
    target.tvTitle = null;
    target.sdvAvatar = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvTime = null;
    target.svLayout = null;
    target.mAvatarLayout = null;
    target.ivViewCount = null;
    target.tvViewCount = null;
    target.webviewLayout = null;
    target.flWeb = null;
    target.mPlayer = null;
    target.tvContent = null;
    target.mVideoLayout = null;
    target.mComment = null;
    target.mAuthorLayout = null;
  }
}
