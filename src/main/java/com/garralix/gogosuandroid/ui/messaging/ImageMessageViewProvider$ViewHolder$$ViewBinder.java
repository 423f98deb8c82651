/*
 * Wires each of the ten views of an image chat row to its holder field, and later releases them.
 * bind finds every id in source with findRequiredView and passes a description of the field, which
 * ButterKnife puts in its error if the id is absent. castView then turns each view into the
 * field's own type. unbind sets the same ten fields back to null. Both methods cover one list of
 * fields, so a field added to the holder needs a matching line in each.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ImageMessageViewProvider$ViewHolder$$ViewBinder<T extends ImageMessageViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in the inflated row layout, because each lookup here is required and
   * none is optional.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView_sent_avatar, "field 'mSimpleDraweeViewSentAvatar'");
    target.mSimpleDraweeViewSentAvatar = finder.castView(view, R.id.simpleDraweeView_sent_avatar, "field 'mSimpleDraweeViewSentAvatar'");
    view = finder.findRequiredView(source, R.id.user_sent_avatar_level, "field 'mUserSentAvatarLevel'");
    target.mUserSentAvatarLevel = finder.castView(view, R.id.user_sent_avatar_level, "field 'mUserSentAvatarLevel'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_sent_image, "field 'mSimpleDraweeViewSentImage'");
    target.mSimpleDraweeViewSentImage = finder.castView(view, R.id.simpleDraweeView_sent_image, "field 'mSimpleDraweeViewSentImage'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_received_avatar, "field 'mSimpleDraweeViewReceivedAvatar'");
    target.mSimpleDraweeViewReceivedAvatar = finder.castView(view, R.id.simpleDraweeView_received_avatar, "field 'mSimpleDraweeViewReceivedAvatar'");
    view = finder.findRequiredView(source, R.id.user_received_avatar_level, "field 'mUserReceivedAvatarLevel'");
    target.mUserReceivedAvatarLevel = finder.castView(view, R.id.user_received_avatar_level, "field 'mUserReceivedAvatarLevel'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_received_image, "field 'mSimpleDraweeViewReceivedImage'");
    target.mSimpleDraweeViewReceivedImage = finder.castView(view, R.id.simpleDraweeView_received_image, "field 'mSimpleDraweeViewReceivedImage'");
    view = finder.findRequiredView(source, R.id.textView_chatting_datetime, "field 'mTextViewChattingDatetime'");
    target.mTextViewChattingDatetime = finder.castView(view, R.id.textView_chatting_datetime, "field 'mTextViewChattingDatetime'");
    // These two container layouts are the views that onBindViewHolder switches between, showing
    // one and hiding the other for sent and received messages.
    view = finder.findRequiredView(source, R.id.rl_received_content, "field 'mRLReceivedContent'");
    target.mRLReceivedContent = finder.castView(view, R.id.rl_received_content, "field 'mRLReceivedContent'");
    view = finder.findRequiredView(source, R.id.rl_sent_content, "field 'mRLSentContent'");
    target.mRLSentContent = finder.castView(view, R.id.rl_sent_content, "field 'mRLSentContent'");
    view = finder.findRequiredView(source, R.id.chat_time, "field 'chat_time'");
    target.chat_time = finder.castView(view, R.id.chat_time, "field 'chat_time'");
  }

  /**
   * Only drops the holder's references to the views; the views themselves are left unchanged and
   * the order of clearing does not matter.
   */
  @Override public void unbind(T target) {
    target.mSimpleDraweeViewSentAvatar = null;
    target.mUserSentAvatarLevel = null;
    target.mSimpleDraweeViewSentImage = null;
    target.mSimpleDraweeViewReceivedAvatar = null;
    target.mUserReceivedAvatarLevel = null;
    target.mSimpleDraweeViewReceivedImage = null;
    target.mTextViewChattingDatetime = null;
    target.mRLReceivedContent = null;
    target.mRLSentContent = null;
    target.chat_time = null;
  }
}
