/*
 * Fills the view fields of a TextMessageViewBinder.ViewHolder from a view tree, and clears them
 * again, for ButterKnife. bind looks up each of twelve ids with findRequiredView, converts the
 * found view to the field's declared type with castView, and assigns it. unbind sets the same
 * twelve fields to null, so the holder stops referring to the views. The quoted field name passed
 * with each lookup is the description ButterKnife puts in the error it raises when a view is
 * missing or has the wrong type.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TextMessageViewBinder$ViewHolder$$ViewBinder<T extends TextMessageViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views; the ViewHolder constructor passes its item
   * view. The single local view is reused for every lookup, and each id must exist in that tree or
   * binding stops at the first one that is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView_received_avatar, "field 'mSimpleDraweeViewReceivedAvatar'");
    target.mSimpleDraweeViewReceivedAvatar = finder.castView(view, R.id.simpleDraweeView_received_avatar, "field 'mSimpleDraweeViewReceivedAvatar'");
    view = finder.findRequiredView(source, R.id.user_received_avatar_level, "field 'mUserReceivedAvatarLevel'");
    target.mUserReceivedAvatarLevel = finder.castView(view, R.id.user_received_avatar_level, "field 'mUserReceivedAvatarLevel'");
    view = finder.findRequiredView(source, R.id.textView_received_content, "field 'mTextViewReceivedContent'");
    target.mTextViewReceivedContent = finder.castView(view, R.id.textView_received_content, "field 'mTextViewReceivedContent'");
    view = finder.findRequiredView(source, R.id.chat_time, "field 'chat_time'");
    target.chat_time = finder.castView(view, R.id.chat_time, "field 'chat_time'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_chatting_sent_avatar, "field 'mSimpleDraweeViewChattingSentAvatar'");
    target.mSimpleDraweeViewChattingSentAvatar = finder.castView(view, R.id.simpleDraweeView_chatting_sent_avatar, "field 'mSimpleDraweeViewChattingSentAvatar'");
    view = finder.findRequiredView(source, R.id.user_sent_avatar_level, "field 'mUserSentAvatarLevel'");
    target.mUserSentAvatarLevel = finder.castView(view, R.id.user_sent_avatar_level, "field 'mUserSentAvatarLevel'");
    view = finder.findRequiredView(source, R.id.textView_chatting_sent_content, "field 'mTextViewChattingSentContent'");
    target.mTextViewChattingSentContent = finder.castView(view, R.id.textView_chatting_sent_content, "field 'mTextViewChattingSentContent'");
    view = finder.findRequiredView(source, R.id.imageView_sent_fail, "field 'mImageViewSentFail'");
    target.mImageViewSentFail = finder.castView(view, R.id.imageView_sent_fail, "field 'mImageViewSentFail'");
    view = finder.findRequiredView(source, R.id.progressBar_chatting_sent, "field 'mProgressBarChattingSent'");
    target.mProgressBarChattingSent = finder.castView(view, R.id.progressBar_chatting_sent, "field 'mProgressBarChattingSent'");
    view = finder.findRequiredView(source, R.id.rl_receive, "field 'mReceiveLayout'");
    target.mReceiveLayout = finder.castView(view, R.id.rl_receive, "field 'mReceiveLayout'");
    view = finder.findRequiredView(source, R.id.rl_send, "field 'mSendLayout'");
    target.mSendLayout = finder.castView(view, R.id.rl_send, "field 'mSendLayout'");
    view = finder.findRequiredView(source, R.id.alert, "field 'alertLayout'");
    target.alertLayout = finder.castView(view, R.id.alert, "field 'alertLayout'");
  }

  /**
   * Fields are nulled in the same order they were assigned; none of them is usable after this call
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mSimpleDraweeViewReceivedAvatar = null;
    target.mUserReceivedAvatarLevel = null;
    target.mTextViewReceivedContent = null;
    target.chat_time = null;
    target.mSimpleDraweeViewChattingSentAvatar = null;
    target.mUserSentAvatarLevel = null;
    target.mTextViewChattingSentContent = null;
    target.mImageViewSentFail = null;
    target.mProgressBarChattingSent = null;
    target.mReceiveLayout = null;
    target.mSendLayout = null;
    target.alertLayout = null;
  }
}
