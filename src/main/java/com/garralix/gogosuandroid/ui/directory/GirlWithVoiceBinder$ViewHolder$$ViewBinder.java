/*
 * Binds the directory card's view fields. For each field, bind looks up its id under the source
 * view, casts the result to the field's type and stores it on the holder; unbind sets every one of
 * those fields back to null. Each lookup except star_count is required, so a layout missing any
 * other id fails while binding. The quoted "field '...'" text names the field in the error
 * ButterKnife reports when a lookup or cast fails. The holder's constructor runs this binding
 * through ButterKnife.bind.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class GirlWithVoiceBinder$ViewHolder$$ViewBinder<T extends GirlWithVoiceBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, and each result is stored on its field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails at once if R.id.sdv_girl is absent from the inflated card, rather
    // than leaving a null field to fail later in onBindViewHolder.
    view = finder.findRequiredView(source, R.id.sdv_girl, "field 'sdvGirl'");
    target.sdvGirl = finder.castView(view, R.id.sdv_girl, "field 'sdvGirl'");
    view = finder.findRequiredView(source, R.id.crown_level, "field 'crownLevelImageView'");
    target.crownLevelImageView = finder.castView(view, R.id.crown_level, "field 'crownLevelImageView'");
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
    view = finder.findRequiredView(source, R.id.game_bg, "field 'mGameBg'");
    target.mGameBg = finder.castView(view, R.id.game_bg, "field 'mGameBg'");
    view = finder.findRequiredView(source, R.id.rv_voice, "field 'mVoice'");
    target.mVoice = finder.castView(view, R.id.rv_voice, "field 'mVoice'");
    view = finder.findRequiredView(source, R.id.sdv_voice, "field 'mVoiceGif'");
    target.mVoiceGif = finder.castView(view, R.id.sdv_voice, "field 'mVoiceGif'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'mIvVoiceGif'");
    target.mIvVoiceGif = finder.castView(view, R.id.iv_voice, "field 'mIvVoiceGif'");
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'mRankTitle'");
    target.mRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'mRankTitle'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'mTag1'");
    target.mTag1 = finder.castView(view, R.id.tv_tag1, "field 'mTag1'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.iv_position, "field 'mPosition'");
    // star_count is the single optional lookup, so it passes no description; mRatingBar ends up
    // null when the layout lacks that id, which matches its @Nullable annotation.
    view = finder.findOptionalView(source, R.id.star_count, null);
    target.mRatingBar = finder.castView(view, R.id.star_count, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_rank_name, "field 'mRankName'");
    target.mRankName = finder.castView(view, R.id.tv_rank_name, "field 'mRankName'");
    view = finder.findRequiredView(source, R.id.coach_ticket_count_show, "field 'coachRecommondTicketLayout'");
    target.coachRecommondTicketLayout = finder.castView(view, R.id.coach_ticket_count_show, "field 'coachRecommondTicketLayout'");
    view = finder.findRequiredView(source, R.id.coach_ticket_count_detail, "field 'coachRecommondTicketCountTextView'");
    target.coachRecommondTicketCountTextView = finder.castView(view, R.id.coach_ticket_count_detail, "field 'coachRecommondTicketCountTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all twenty fields drops the holder's references to its views; each field set in
    // bind is cleared here.
    target.sdvGirl = null;
    target.crownLevelImageView = null;
    target.tvVoiceLength = null;
    target.rvGirl = null;
    target.tvMonthlyCount = null;
    target.tvMonthDesc = null;
    target.tvScore = null;
    target.mPrice = null;
    target.mName = null;
    target.mGameBg = null;
    target.mVoice = null;
    target.mVoiceGif = null;
    target.mIvVoiceGif = null;
    target.mRankTitle = null;
    target.mTag1 = null;
    target.mPosition = null;
    target.mRatingBar = null;
    target.mRankName = null;
    target.coachRecommondTicketLayout = null;
    target.coachRecommondTicketCountTextView = null;
  }
}
