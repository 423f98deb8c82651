/*
 * Connects a ChattingActivity to its layout. bind looks up each required view by resource id
 * through the Finder, casts it to the field's declared type and stores it on the target. It also
 * attaches click listeners that call sendImage and sendMessage on the image-add and send buttons.
 * unbind later clears the same eighteen fields to null.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class ChattingActivity$$ViewBinder<T extends ChattingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is missing
   * from source, so a layout lacking any of these views fails here rather than at first use of the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines does the same work: find the view, then cast it to the field's type. The
    // shared local view is reused so the listener lines below can attach to the view just found.
    view = finder.findRequiredView(source, R.id.recyclerView_chatting, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_chatting, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_chatting, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_chatting, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.vp_emotionview_layout, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_emotionview_layout, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bar_edit_text, "field 'bar_edit_text'");
    target.bar_edit_text = finder.castView(view, R.id.bar_edit_text, "field 'bar_edit_text'");
    // This view backs both a field and a click method, which is why the lookup description names
    // both.
    view = finder.findRequiredView(source, R.id.bar_image_add_btn, "field 'bar_image_add_btn' and method 'sendImage'");
    target.bar_image_add_btn = finder.castView(view, R.id.bar_image_add_btn, "field 'bar_image_add_btn'");
    // The debouncing listener ignores a click fired while an earlier one is still being handled,
    // so a quick double tap calls sendImage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendImage();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_btn_send, "field 'bar_btn_send' and method 'sendMessage'");
    target.bar_btn_send = finder.castView(view, R.id.bar_btn_send, "field 'bar_btn_send'");
    // Same debounced wiring for the send button, so one quick double tap sends the typed text
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_editbar_bg, "field 'rl_editbar_bg'");
    target.rl_editbar_bg = finder.castView(view, R.id.rl_editbar_bg, "field 'rl_editbar_bg'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.contentView, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.coach_header, "field 'mCoachHeader'");
    target.mCoachHeader = finder.castView(view, R.id.coach_header, "field 'mCoachHeader'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'mCoachName'");
    target.mCoachName = finder.castView(view, R.id.coach_name, "field 'mCoachName'");
    view = finder.findRequiredView(source, R.id.coach_fee, "field 'mCoachFee'");
    target.mCoachFee = finder.castView(view, R.id.coach_fee, "field 'mCoachFee'");
    view = finder.findRequiredView(source, R.id.button_booking, "field 'mButtonBooking'");
    target.mButtonBooking = finder.castView(view, R.id.button_booking, "field 'mButtonBooking'");
    view = finder.findRequiredView(source, R.id.ll_directory_user_intro, "field 'mRLBooking'");
    target.mRLBooking = finder.castView(view, R.id.ll_directory_user_intro, "field 'mRLBooking'");
    view = finder.findRequiredView(source, R.id.emotion_button, "field 'mAddEmotion'");
    target.mAddEmotion = finder.castView(view, R.id.emotion_button, "field 'mAddEmotion'");
    view = finder.findRequiredView(source, R.id.banned_title, "field 'mBannedTtitle'");
    target.mBannedTtitle = finder.castView(view, R.id.banned_title, "field 'mBannedTtitle'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'mEditLayout'");
    target.mEditLayout = finder.castView(view, R.id.edit_layout, "field 'mEditLayout'");
  }

  /**
   * Only the view fields are nulled, in the same order bind set them; the click listeners stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.viewPager = null;
    target.bar_edit_text = null;
    target.bar_image_add_btn = null;
    target.bar_btn_send = null;
    target.rl_editbar_bg = null;
    target.mContentView = null;
    target.mCoachHeader = null;
    target.mCoachName = null;
    target.mCoachFee = null;
    target.mButtonBooking = null;
    target.mRLBooking = null;
    target.mAddEmotion = null;
    target.mBannedTtitle = null;
    target.mEditLayout = null;
  }
}
