/*
 * Fills the three view fields of a ChattingAdapter.ReceivedViewHolder. ButterKnife runs this
 * binder when the holder's constructor calls ButterKnife.bind, and bind looks up each id in the
 * item view and casts it to the field's type. unbind sets the same three fields back to null.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ChattingAdapter$ReceivedViewHolder$$ViewBinder<T extends ChattingAdapter.ReceivedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // the received layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.simpleDraweeView_received_avatar, "field 'mSimpleDraweeViewReceivedAvatar'");
    target.mSimpleDraweeViewReceivedAvatar = finder.castView(view, R.id.simpleDraweeView_received_avatar, "field 'mSimpleDraweeViewReceivedAvatar'");
    view = finder.findRequiredView(source, R.id.textView_received_content, "field 'mTextViewReceivedContent'");
    target.mTextViewReceivedContent = finder.castView(view, R.id.textView_received_content, "field 'mTextViewReceivedContent'");
    view = finder.findRequiredView(source, R.id.textView_chatting_received_datetime, "field 'mTextViewChattingReceivedDatetime'");
    target.mTextViewChattingReceivedDatetime = finder.castView(view, R.id.textView_chatting_received_datetime, "field 'mTextViewChattingReceivedDatetime'");
  }

  @Override
  public void unbind(T target) {
    target.mSimpleDraweeViewReceivedAvatar = null;
    target.mTextViewReceivedContent = null;
    target.mTextViewChattingReceivedDatetime = null;
  }
}
