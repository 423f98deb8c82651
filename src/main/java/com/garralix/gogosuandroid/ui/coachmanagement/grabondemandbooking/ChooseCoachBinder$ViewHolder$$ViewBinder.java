/*
 * Wires the views of one coach row to the fields of a ChooseCoachBinder.ViewHolder, and clears
 * them again. bind looks up each view by its resource id under the given source and stores it,
 * cast to the field's type, in the matching holder field. unbind sets the same 26 fields back to
 * null. Calling bind again overwrites each field, and after unbind each field must be rebound
 * before it is used.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garralix.gogosuandroid.R;

public class ChooseCoachBinder$ViewHolder$$ViewBinder<T extends ChooseCoachBinder.ViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of lines finds one view and then casts it. findRequiredView fails instead of
   * returning null when the id is absent under source, and the quoted field name goes into that
   * failure message. castView then converts the found View to the declared field type, so a layout
   * view whose class differs from the field type fails here rather than later.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The same id and description are passed to both calls. A renamed id or field has to be
    // changed in both places, and in the holder's @Bind annotation.
    view = finder.findRequiredView(source, R.id.sdv_coach_header, "field 'sdvCoachHeader'");
    target.sdvCoachHeader = finder.castView(view, R.id.sdv_coach_header, "field 'sdvCoachHeader'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.sdv_voice, "field 'sdvVoice'");
    target.sdvVoice = finder.castView(view, R.id.sdv_voice, "field 'sdvVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.rv_voice, "field 'rvVoice'");
    target.rvVoice = finder.castView(view, R.id.rv_voice, "field 'rvVoice'");
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoach'");
    target.ivCoach = finder.castView(view, R.id.iv_coach, "field 'ivCoach'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_rank_name, "field 'mRankName'");
    target.mRankName = finder.castView(view, R.id.tv_rank_name, "field 'mRankName'");
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'tvRankTitle'");
    target.tvRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'tvRankTitle'");
    view = finder.findRequiredView(source, R.id.tv_star_count, "field 'tvStarCount'");
    target.tvStarCount = finder.castView(view, R.id.tv_star_count, "field 'tvStarCount'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'");
    target.ivStar = finder.castView(view, R.id.iv_star, "field 'ivStar'");
    view = finder.findRequiredView(source, R.id.game_bg, "field 'gameBg'");
    target.gameBg = finder.castView(view, R.id.game_bg, "field 'gameBg'");
    view = finder.findRequiredView(source, R.id.sdv_hero1, "field 'sdvHero1'");
    target.sdvHero1 = finder.castView(view, R.id.sdv_hero1, "field 'sdvHero1'");
    view = finder.findRequiredView(source, R.id.sdv_hero2, "field 'sdvHero2'");
    target.sdvHero2 = finder.castView(view, R.id.sdv_hero2, "field 'sdvHero2'");
    view = finder.findRequiredView(source, R.id.sdv_hero3, "field 'sdvHero3'");
    target.sdvHero3 = finder.castView(view, R.id.sdv_hero3, "field 'sdvHero3'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.ll_image, "field 'llImage'");
    view = finder.findRequiredView(source, R.id.star_count, "field 'starCount'");
    target.starCount = finder.castView(view, R.id.star_count, "field 'starCount'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_month_desc, "field 'tvMonthDesc'");
    target.tvMonthDesc = finder.castView(view, R.id.tv_month_desc, "field 'tvMonthDesc'");
    view = finder.findRequiredView(source, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
    target.tvMonthOrderCount = finder.castView(view, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
    view = finder.findRequiredView(source, R.id.info_bg, "field 'infoBg'");
    target.infoBg = finder.castView(view, R.id.info_bg, "field 'infoBg'");
    view = finder.findRequiredView(source, R.id.win_desc, "field 'winDesc'");
    target.winDesc = finder.castView(view, R.id.win_desc, "field 'winDesc'");
    view = finder.findRequiredView(source, R.id.win_game_count, "field 'winGameCount'");
    target.winGameCount = finder.castView(view, R.id.win_game_count, "field 'winGameCount'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'tvChoose'");
    target.tvChoose = finder.castView(view, R.id.tv_choose, "field 'tvChoose'");
    view = finder.findRequiredView(source, R.id.view_photelibrary, "field 'viewPhotoLibrary'");
    target.viewPhotoLibrary = finder.castView(view, R.id.view_photelibrary, "field 'viewPhotoLibrary'");
    view = finder.findRequiredView(source, R.id.course_lowest_price, "field 'coursePrice'");
    target.coursePrice = finder.castView(view, R.id.course_lowest_price, "field 'coursePrice'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder drops its references to the
   * row's views. Nothing else on the holder is reset.
   */
  @Override
  public void unbind(T target) {
    target.sdvCoachHeader = null;
    target.ivVoice = null;
    target.sdvVoice = null;
    target.tvVoiceLength = null;
    target.rvVoice = null;
    target.ivCoach = null;
    target.tvCoachName = null;
    target.mRankName = null;
    target.tvRankTitle = null;
    target.tvStarCount = null;
    target.ivStar = null;
    target.gameBg = null;
    target.sdvHero1 = null;
    target.sdvHero2 = null;
    target.sdvHero3 = null;
    target.llImage = null;
    target.starCount = null;
    target.tvScore = null;
    target.tvMonthDesc = null;
    target.tvMonthOrderCount = null;
    target.infoBg = null;
    target.winDesc = null;
    target.winGameCount = null;
    target.tvChoose = null;
    target.viewPhotoLibrary = null;
    target.coursePrice = null;
  }
}
