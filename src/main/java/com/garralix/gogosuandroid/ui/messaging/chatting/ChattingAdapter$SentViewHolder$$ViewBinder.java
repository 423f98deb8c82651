package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * Fills the five view fields of a ChattingAdapter.SentViewHolder. ButterKnife runs this binder
 * when the holder's constructor calls ButterKnife.bind on its item view. Each step looks up an id
 * in the item view and casts it to the field's declared type, and unbind sets the same five fields
 * back to null.
 */
public class ChattingAdapter$SentViewHolder$$ViewBinder<T extends ChattingAdapter.SentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the sent
    // layout must hold all five ids.
    view = finder.findRequiredView(source, R.id.simpleDraweeView_chatting_sent_avatar, "field 'mSimpleDraweeViewChattingSentAvatar'");
    target.mSimpleDraweeViewChattingSentAvatar = finder.castView(view, R.id.simpleDraweeView_chatting_sent_avatar, "field 'mSimpleDraweeViewChattingSentAvatar'");
    view = finder.findRequiredView(source, R.id.textView_chatting_sent_content, "field 'mTextViewChattingSentContent'");
    target.mTextViewChattingSentContent = finder.castView(view, R.id.textView_chatting_sent_content, "field 'mTextViewChattingSentContent'");
    view = finder.findRequiredView(source, R.id.textView_chatting_sent_datetime, "field 'mTextViewChattingSentDatetime'");
    target.mTextViewChattingSentDatetime = finder.castView(view, R.id.textView_chatting_sent_datetime, "field 'mTextViewChattingSentDatetime'");
    // The failure icon and progress bar are bound for every sent row, and ChattingAdapter only
    // toggles their visibility by type code.
    view = finder.findRequiredView(source, R.id.imageView_sent_fail, "field 'mImageViewSentFail'");
    target.mImageViewSentFail = finder.castView(view, R.id.imageView_sent_fail, "field 'mImageViewSentFail'");
    view = finder.findRequiredView(source, R.id.progressBar_chatting_sent, "field 'mProgressBarChattingSent'");
    target.mProgressBarChattingSent = finder.castView(view, R.id.progressBar_chatting_sent, "field 'mProgressBarChattingSent'");
  }

  @Override
  public void unbind(T target) {
    target.mSimpleDraweeViewChattingSentAvatar = null;
    target.mTextViewChattingSentContent = null;
    target.mTextViewChattingSentDatetime = null;
    target.mImageViewSentFail = null;
    target.mProgressBarChattingSent = null;
  }
}
