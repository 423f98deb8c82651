/*
 * Binds and releases the thirteen view fields of the send-post screen. bind looks up each id in
 * the source view and assigns it to the field. unbind nulls those fields in the same order. The
 * binder writes the activity's package-private fields directly, so it has to live in the
 * activity's package. Every view is required: a layout that lacks any of the ids fails during
 * bind, before the activity can use its views.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SendPostsActivity$$ViewBinder<T extends SendPostsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout. findRequiredView finds each id in source and throws if it is
   * absent, and castView then casts the view to the declared type of the target field. The quoted
   * string only names the field in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.et_post_title, "field 'etPostTitle'");
    target.etPostTitle = finder.castView(view, R.id.et_post_title, "field 'etPostTitle'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.et_post_content, "field 'etPostContent'");
    target.etPostContent = finder.castView(view, R.id.et_post_content, "field 'etPostContent'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.pic_recycler, "field 'picRecycler'");
    target.picRecycler = finder.castView(view, R.id.pic_recycler, "field 'picRecycler'");
    view = finder.findRequiredView(source, R.id.pic_layout, "field 'picLayout'");
    target.picLayout = finder.castView(view, R.id.pic_layout, "field 'picLayout'");
    // The id notification_iv feeds the field named notification, so an id and its field name do
    // not have to match.
    view = finder.findRequiredView(source, R.id.notification_iv, "field 'notification'");
    target.notification = finder.castView(view, R.id.notification_iv, "field 'notification'");
  }

  /**
   * Nulls the same thirteen fields that bind set, so the activity stops holding its views after
   * release. Any later access to those fields sees null.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.toolbarLayout = null;
    target.ivFlag = null;
    target.tvCount = null;
    target.etPostTitle = null;
    target.titleLayout = null;
    target.etPostContent = null;
    target.contentLayout = null;
    target.picRecycler = null;
    target.picLayout = null;
    target.notification = null;
  }
}
