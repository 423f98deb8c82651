/*
 * Connects each view field of the coach row holder to its view in the inflated row, and releases
 * them again. bind looks up every id under the given source and assigns the result to the matching
 * field. findRequiredView throws if an id is absent, and castView throws if the view does not fit
 * the field's type, so the layout and the holder's fields must stay in step. unbind clears the
 * same fields in the same order.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * T may be the holder or any subclass of it, so a subclass keeps these bindings without its own
 * binder.
 */
public class RecommendCoachProvider$ViewHolder$$ViewBinder<T extends RecommendCoachProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row root handed over by the holder's constructor. Each field takes two
   * steps: the required lookup, then a cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field and only appears in the exception message when the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'mRankTitle'");
    target.mRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'mRankTitle'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.iv_star, "field 'mStar'");
    view = finder.findRequiredView(source, R.id.tv_star_count, "field 'mStarCount'");
    target.mStarCount = finder.castView(view, R.id.tv_star_count, "field 'mStarCount'");
    view = finder.findRequiredView(source, R.id.sdv_coach_header, "field 'coachHeader'");
    target.coachHeader = finder.castView(view, R.id.sdv_coach_header, "field 'coachHeader'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'coachName'");
    target.coachName = finder.castView(view, R.id.tv_coach_name, "field 'coachName'");
    // The view id and the field name differ here (iv_coach goes into coach_gender). Renaming
    // either side means updating the id, the quoted text and the assignment together.
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'coach_gender'");
    target.coach_gender = finder.castView(view, R.id.iv_coach, "field 'coach_gender'");
    // tv_rank is cast to a LinearLayout because the holder declares gamePoint as one. castView
    // returns whatever type the target field expects.
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'gamePoint'");
    target.gamePoint = finder.castView(view, R.id.tv_rank, "field 'gamePoint'");
    view = finder.findRequiredView(source, R.id.sdv_hero1, "field 'roles1'");
    target.roles1 = finder.castView(view, R.id.sdv_hero1, "field 'roles1'");
    view = finder.findRequiredView(source, R.id.sdv_hero2, "field 'roles2'");
    target.roles2 = finder.castView(view, R.id.sdv_hero2, "field 'roles2'");
    view = finder.findRequiredView(source, R.id.sdv_hero3, "field 'roles3'");
    target.roles3 = finder.castView(view, R.id.sdv_hero3, "field 'roles3'");
    view = finder.findRequiredView(source, R.id.total_comment, "field 'totalComment'");
    target.totalComment = finder.castView(view, R.id.total_comment, "field 'totalComment'");
    view = finder.findRequiredView(source, R.id.tv_point, "field 'point'");
    target.point = finder.castView(view, R.id.tv_point, "field 'point'");
    // divider is declared as a TextView in the holder, so the view with this id must be a TextView
    // or the cast fails here.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.month_order, "field 'monthOrder'");
    target.monthOrder = finder.castView(view, R.id.month_order, "field 'monthOrder'");
    view = finder.findRequiredView(source, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
    target.tvMonthOrderCount = finder.castView(view, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'goodat'");
    target.goodat = finder.castView(view, R.id.tv_tag1, "field 'goodat'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'goodat1'");
    target.goodat1 = finder.castView(view, R.id.tv_tag2, "field 'goodat1'");
    view = finder.findRequiredView(source, R.id.tv_coach_fee, "field 'coachFee'");
    target.coachFee = finder.castView(view, R.id.tv_coach_fee, "field 'coachFee'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'mIvVoiceGif'");
    target.mIvVoiceGif = finder.castView(view, R.id.iv_voice, "field 'mIvVoiceGif'");
    view = finder.findRequiredView(source, R.id.sdv_voice, "field 'mVoiceGif'");
    target.mVoiceGif = finder.castView(view, R.id.sdv_voice, "field 'mVoiceGif'");
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.rv_voice, "field 'mVoice'");
    target.mVoice = finder.castView(view, R.id.rv_voice, "field 'mVoice'");
  }

  /**
   * Sets all 22 fields bound above back to null so the holder no longer holds the row's views. Any
   * use of a field after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mRankTitle = null;
    target.mStar = null;
    target.mStarCount = null;
    target.coachHeader = null;
    target.coachName = null;
    target.coach_gender = null;
    target.gamePoint = null;
    target.roles1 = null;
    target.roles2 = null;
    target.roles3 = null;
    target.totalComment = null;
    target.point = null;
    target.divider = null;
    target.monthOrder = null;
    target.tvMonthOrderCount = null;
    target.goodat = null;
    target.goodat1 = null;
    target.coachFee = null;
    target.mIvVoiceGif = null;
    target.mVoiceGif = null;
    target.tvVoiceLength = null;
    target.mVoice = null;
  }
}
