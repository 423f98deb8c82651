/*
 * Connects each view field of a MyFootStepActivity to its widget in the layout, and later clears
 * those fields. bind looks up every view by ID in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null, so it
 * belongs after bind, once the views are no longer used.
 */
package com.garralix.gogosuandroid.ui.forum.myfootstep;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * The type bound T lets one binder serve MyFootStepActivity or any subclass, since it only touches
 * fields declared on that activity.
 */
public class MyFootStepActivity$$ViewBinder<T extends MyFootStepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these IDs stops binding with an
   * exception. That exception's message uses the quoted field description, and the fields after
   * the failing one stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    // castView converts the found view to the field's type, so a widget of an unrelated class
    // under this ID fails here rather than later when the field is used.
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sdv_user_avtar, "field 'sdvUserAvtar'");
    target.sdvUserAvtar = finder.castView(view, R.id.sdv_user_avtar, "field 'sdvUserAvtar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.arrow_my_post, "field 'arrowMyPost'");
    target.arrowMyPost = finder.castView(view, R.id.arrow_my_post, "field 'arrowMyPost'");
    view = finder.findRequiredView(source, R.id.tv_my_post_count, "field 'tvMyPostCount'");
    target.tvMyPostCount = finder.castView(view, R.id.tv_my_post_count, "field 'tvMyPostCount'");
    view = finder.findRequiredView(source, R.id.arrow_my_comment, "field 'arrowMyComment'");
    target.arrowMyComment = finder.castView(view, R.id.arrow_my_comment, "field 'arrowMyComment'");
    view = finder.findRequiredView(source, R.id.tv_my_comment_count, "field 'tvMyCommentCount'");
    target.tvMyCommentCount = finder.castView(view, R.id.tv_my_comment_count, "field 'tvMyCommentCount'");
    view = finder.findRequiredView(source, R.id.arrow_my_bookmark, "field 'arrowMyBookmark'");
    target.arrowMyBookmark = finder.castView(view, R.id.arrow_my_bookmark, "field 'arrowMyBookmark'");
    view = finder.findRequiredView(source, R.id.tv_my_bookmark_count, "field 'tvMyBookmarkCount'");
    target.tvMyBookmarkCount = finder.castView(view, R.id.tv_my_bookmark_count, "field 'tvMyBookmarkCount'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGender'");
    target.ivGender = finder.castView(view, R.id.iv_gender, "field 'ivGender'");
    view = finder.findRequiredView(source, R.id.my_post, "field 'myPostLayout'");
    // The three section rows and the notification row are bound as plain layouts, because the
    // activity only attaches click listeners to them.
    target.myPostLayout = finder.castView(view, R.id.my_post, "field 'myPostLayout'");
    view = finder.findRequiredView(source, R.id.my_comment, "field 'myCommentLayout'");
    target.myCommentLayout = finder.castView(view, R.id.my_comment, "field 'myCommentLayout'");
    view = finder.findRequiredView(source, R.id.my_bookmark_post, "field 'myBookMarkPost'");
    target.myBookMarkPost = finder.castView(view, R.id.my_bookmark_post, "field 'myBookMarkPost'");
    view = finder.findRequiredView(source, R.id.my_post_notification, "field 'myPostNotification'");
    target.myPostNotification = finder.castView(view, R.id.my_post_notification, "field 'myPostNotification'");
  }

  /**
   * Nulling every field drops the activity's references to its views; any use of these fields
   * after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.sdvUserAvtar = null;
    target.tvUserName = null;
    target.arrowMyPost = null;
    target.tvMyPostCount = null;
    target.arrowMyComment = null;
    target.tvMyCommentCount = null;
    target.arrowMyBookmark = null;
    target.tvMyBookmarkCount = null;
    target.ivGender = null;
    target.myPostLayout = null;
    target.myCommentLayout = null;
    target.myBookMarkPost = null;
    target.myPostNotification = null;
  }
}
