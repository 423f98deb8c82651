/*
 * Binds the eight view fields of a group-thread row holder to views found in a given source, and
 * clears them again. bind looks up each view by its resource id and casts it to the field's type,
 * and unbind sets each of those fields back to null.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GroupHelperProvider$ViewHolder$$ViewBinder<T extends GroupHelperProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of calls finds a required view by id and casts it to the field's declared type.
    // The quoted field name is only used in error text. A missing id makes findRequiredView fail
    // rather than leave the field null, so the row layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.thread_group_avatar, "field 'threadGroupAvatar'");
    target.threadGroupAvatar = finder.castView(view, R.id.thread_group_avatar, "field 'threadGroupAvatar'");
    view = finder.findRequiredView(source, R.id.thread_sender_name, "field 'threadSenderName'");
    target.threadSenderName = finder.castView(view, R.id.thread_sender_name, "field 'threadSenderName'");
    view = finder.findRequiredView(source, R.id.textView_last_message_datetime, "field 'textViewLastMessageDatetime'");
    target.textViewLastMessageDatetime = finder.castView(view, R.id.textView_last_message_datetime, "field 'textViewLastMessageDatetime'");
    view = finder.findRequiredView(source, R.id.textView_cs_badge, "field 'textViewCsBadge'");
    target.textViewCsBadge = finder.castView(view, R.id.textView_cs_badge, "field 'textViewCsBadge'");
    view = finder.findRequiredView(source, R.id.iv_game_icon, "field 'ivGameIcon'");
    target.ivGameIcon = finder.castView(view, R.id.iv_game_icon, "field 'ivGameIcon'");
    view = finder.findRequiredView(source, R.id.thread_last_message, "field 'threadLastMessage'");
    target.threadLastMessage = finder.castView(view, R.id.thread_last_message, "field 'threadLastMessage'");
    view = finder.findRequiredView(source, R.id.textView_thread_unread_message_count, "field 'textViewThreadUnreadMessageCount'");
    target.textViewThreadUnreadMessageCount = finder.castView(view, R.id.textView_thread_unread_message_count, "field 'textViewThreadUnreadMessageCount'");
    view = finder.findRequiredView(source, R.id.linearLayout_item_thread, "field 'linearLayoutItemThread'");
    target.linearLayoutItemThread = finder.castView(view, R.id.linearLayout_item_thread, "field 'linearLayoutItemThread'");
  }

  @Override
  public void unbind(T target) {
    target.threadGroupAvatar = null;
    target.threadSenderName = null;
    target.textViewLastMessageDatetime = null;
    target.textViewCsBadge = null;
    target.ivGameIcon = null;
    target.threadLastMessage = null;
    target.textViewThreadUnreadMessageCount = null;
    target.linearLayoutItemThread = null;
  }
}
