/*
 * Connects each view field of the list-row holder to its widget in the inflated row layout, and
 * later clears those fields. bind looks up every view by resource id through the supplied finder
 * and casts it to the field's declared type. unbind sets the same fourteen fields back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name and runs bind, so
 * every field is filled before any row is bound.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VoiceActorBinder$ViewHolder$$ViewBinder<T extends VoiceActorBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The quoted string names the target field, so a failed
    // lookup or cast can report which field it was.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so every id listed
    // here must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.sdv_girl, "field 'sdvGirl'");
    target.sdvGirl = finder.castView(view, R.id.sdv_girl, "field 'sdvGirl'");
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.rv_girl, "field 'rvGirl'");
    target.rvGirl = finder.castView(view, R.id.rv_girl, "field 'rvGirl'");
    view = finder.findRequiredView(source, R.id.tv_monthly_count, "field 'tvMonthlyCount'");
    target.tvMonthlyCount = finder.castView(view, R.id.tv_monthly_count, "field 'tvMonthlyCount'");
    view = finder.findRequiredView(source, R.id.tv_month_desc, "field 'tvMonthDesc'");
    target.tvMonthDesc = finder.castView(view, R.id.tv_month_desc, "field 'tvMonthDesc'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.rv_voice, "field 'mVoice'");
    target.mVoice = finder.castView(view, R.id.rv_voice, "field 'mVoice'");
    view = finder.findRequiredView(source, R.id.sdv_voice, "field 'mVoiceGif'");
    target.mVoiceGif = finder.castView(view, R.id.sdv_voice, "field 'mVoiceGif'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'mIvVoiceGif'");
    target.mIvVoiceGif = finder.castView(view, R.id.iv_voice, "field 'mIvVoiceGif'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'mTag1'");
    target.mTag1 = finder.castView(view, R.id.tv_tag1, "field 'mTag1'");
    view = finder.findRequiredView(source, R.id.coach_ticket_count_show, "field 'coachRecommondTicketLayout'");
    target.coachRecommondTicketLayout = finder.castView(view, R.id.coach_ticket_count_show, "field 'coachRecommondTicketLayout'");
    view = finder.findRequiredView(source, R.id.coach_ticket_count_detail, "field 'coachRecommondTicketTextView'");
    target.coachRecommondTicketTextView = finder.castView(view, R.id.coach_ticket_count_detail, "field 'coachRecommondTicketTextView'");
  }

  /**
   * Nulls every reference that bind assigned, so the holder no longer holds the row's views. The
   * fields are valid again only after a new bind.
   */
  @Override
  public void unbind(T target) {
    target.sdvGirl = null;
    target.tvVoiceLength = null;
    target.rvGirl = null;
    target.tvMonthlyCount = null;
    target.tvMonthDesc = null;
    target.tvScore = null;
    target.mPrice = null;
    target.mName = null;
    target.mVoice = null;
    target.mVoiceGif = null;
    target.mIvVoiceGif = null;
    target.mTag1 = null;
    target.coachRecommondTicketLayout = null;
    target.coachRecommondTicketTextView = null;
  }
}
