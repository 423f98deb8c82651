/*
 * Wires the comment row's views into the fields of a CommentViewHolder and releases them again.
 * bind looks up each view id in the row through the Finder, which requires the view to be present,
 * then casts it to the field's declared type. The quoted field name passed with each lookup is
 * what ButterKnife puts in the error it raises when a view is missing or has the wrong type.
 * unbind clears the same ten fields that bind sets.
 */
package com.garralix.gogosuandroid.ui.video.getcommentlist;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GetCommentListAdapter$CommentViewHolder$$ViewBinder<T extends GetCommentListAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Reached through ButterKnife.bind(this, view) in the holder's constructor, with source being
   * the inflated row view; each pair of lines does a lookup and then a typed cast into one holder
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source,R.id.rl_video_comment,"field 'mVideoComment'");
    target.mVideoComment = finder.castView(view,R.id.rl_video_comment,"field 'mVideoComment'");
    view = finder.findRequiredView(source,R.id.item_user_avatar,"field 'mAvatar'");
    target.mAvatar = finder.castView(view,R.id.item_user_avatar,"field 'mAvatar'");
    view = finder.findRequiredView(source,R.id.item_user_name,"field 'mName'");
    target.mName = finder.castView(view,R.id.item_user_name,"field 'mName'");
    view = finder.findRequiredView(source,R.id.item_comment_floor,"field 'mFloor'");
    target.mFloor = finder.castView(view,R.id.item_comment_floor,"field 'mFloor'");
    view = finder.findRequiredView(source,R.id.item_comment_time,"field 'mTime'");
    target.mTime = finder.castView(view,R.id.item_comment_time,"field 'mTime'");
    view = finder.findRequiredView(source,R.id.item_comment_content,"field 'mContent'");
    target.mContent = finder.castView(view,R.id.item_comment_content,"field 'mContent'");
    view = finder.findRequiredView(source,R.id.rl_subcomment_header,"field 'mSubcommentHeader'");
    target.mSubcommentHeader = finder.castView(view,R.id.rl_subcomment_header,"field 'mSubcommentHeader'");
    view = finder.findRequiredView(source,R.id.textView_subcomment_count,"field 'mSubcommentCount'");
    target.mSubcommentCount = finder.castView(view,R.id.textView_subcomment_count,"field 'mSubcommentCount'");
    // The reply label and the reply user name use the field names as they stand, so these strings
    // must match the holder's field names for the error messages to point at the right field.
    view = finder.findRequiredView(source,R.id.reply_user_name, "field 'reply_user_name'");
    target.reply_user_name = finder.castView(view, R.id.reply_user_name, "field 'reply_user_name'");
    view = finder.findRequiredView(source,R.id.reply, "field 'reply'");
    target.reply = finder.castView(view, R.id.reply, "field 'reply'");


  }

  /**
   * Must null exactly the fields bind assigns, so a view added to the holder needs a line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.mVideoComment = null;
    target.mAvatar = null;
    target.mName = null;
    target.mFloor = null;
    target.mTime = null;
    target.mContent = null;
    target.mSubcommentHeader = null;
    target.mSubcommentCount = null;
    target.reply_user_name=null;
    target.reply=null;
  }
}
