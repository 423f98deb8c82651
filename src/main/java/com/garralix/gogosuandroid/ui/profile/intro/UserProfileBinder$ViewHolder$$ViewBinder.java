/*
 * Connects the fifteen view fields of UserProfileBinder.ViewHolder to their layout ids, and later
 * clears them. bind looks up each id in source with findRequiredView, which fails if the layout
 * lacks that view. It then casts the view to the field's declared type. unbind sets the same
 * fields back to null so the holder drops its view references. The quoted field names are the
 * descriptions passed to each lookup and cast, naming which field failed.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class UserProfileBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.profile.intro.UserProfileBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view that the ViewHolder constructor passes to ButterKnife.bind, and target
   * is that holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    // The cast is checked here against the field's type, so a layout view of another type fails at
    // bind time rather than when the holder first uses it.
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.star_count, "field 'starCount'");
    target.starCount = finder.castView(view, R.id.star_count, "field 'starCount'");
    view = finder.findRequiredView(source, R.id.tv_star_count, "field 'tvStarCount'");
    target.tvStarCount = finder.castView(view, R.id.tv_star_count, "field 'tvStarCount'");
    view = finder.findRequiredView(source, R.id.tv_month_sale, "field 'tvMonthSale'");
    target.tvMonthSale = finder.castView(view, R.id.tv_month_sale, "field 'tvMonthSale'");
    view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe'");
    target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.sdv_voice, "field 'sdvVoice'");
    target.sdvVoice = finder.castView(view, R.id.sdv_voice, "field 'sdvVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.ll_voice_layout, "field 'llVoiceLayout'");
    target.llVoiceLayout = finder.castView(view, R.id.ll_voice_layout, "field 'llVoiceLayout'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_mention, "field 'tvMention'");
    target.tvMention = finder.castView(view, R.id.tv_mention, "field 'tvMention'");
    // Here the id and the field name differ: coach_ticket_count_detail fills
    // coachRecommondTicketTextView, so a rename must change both sides together.
    view = finder.findRequiredView(source, R.id.coach_ticket_count_detail, "field 'coachRecommondTicketTextView'");
    target.coachRecommondTicketTextView = finder.castView(view, R.id.coach_ticket_count_detail, "field 'coachRecommondTicketTextView'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'mTag1'");
    target.mTag1 = finder.castView(view, R.id.tv_tag1, "field 'mTag1'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.iv_position, "field 'mPosition'");
  }

  /**
   * Mirrors bind field for field; a field added to bind needs a matching null here or the holder
   * keeps that reference.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvName = null;
    target.starCount = null;
    target.tvStarCount = null;
    target.tvMonthSale = null;
    target.tvSubscribe = null;
    target.ivVoice = null;
    target.sdvVoice = null;
    target.tvVoiceLength = null;
    target.llVoiceLayout = null;
    target.tvOrderState = null;
    target.tvMention = null;
    target.coachRecommondTicketTextView = null;
    target.mTag1 = null;
    target.mPosition = null;
  }
}
