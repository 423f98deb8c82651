/*
 * Connects a ManWithVoiceBinder row holder to its layout. bind looks up each of the holder's
 * twenty-six widget fields by resource id inside the given source view and stores it, cast to the
 * field's type. unbind sets the same fields back to null. ButterKnife.bind in the holder's
 * constructor goes through this class, so the fields can be used only after that call and until
 * unbind. Every id must exist in the inflated row layout, because each lookup is a required one.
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

/**
 * Generic over T so the same assignments work for the holder or any subclass of it. The holder's
 * fields are package-visible, which lets this class in the same package write them directly.
 */
public class ManWithVoiceBinder$ViewHolder$$ViewBinder<T extends ManWithVoiceBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup. It only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView fails with an error quoting the description text when the id is not found
    // in source. A layout missing any of these views therefore stops binding at the first gap
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.sdv_coach_header, "field 'sdvCoachHeader'");
    // castView returns the view as the field's declared type, here SimpleDraweeView, and reports
    // the same field description if the view has a different class.
    target.sdvCoachHeader = finder.castView(view, R.id.sdv_coach_header, "field 'sdvCoachHeader'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.sdv_voice, "field 'sdvVoice'");
    target.sdvVoice = finder.castView(view, R.id.sdv_voice, "field 'sdvVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.rv_voice, "field 'rvVoice'");
    target.rvVoice = finder.castView(view, R.id.rv_voice, "field 'rvVoice'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.star_count, "field 'starCount'");
    target.starCount = finder.castView(view, R.id.star_count, "field 'starCount'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'tvRankTitle'");
    target.tvRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'tvRankTitle'");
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
    view = finder.findRequiredView(source, R.id.tv_coach_fee, "field 'tvCoachFee'");
    target.tvCoachFee = finder.castView(view, R.id.tv_coach_fee, "field 'tvCoachFee'");
    view = finder.findRequiredView(source, R.id.tv_month_desc, "field 'tvMonthDesc'");
    target.tvMonthDesc = finder.castView(view, R.id.tv_month_desc, "field 'tvMonthDesc'");
    view = finder.findRequiredView(source, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
    target.tvMonthOrderCount = finder.castView(view, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
    view = finder.findRequiredView(source, R.id.win_game_count, "field 'winGameCount'");
    target.winGameCount = finder.castView(view, R.id.win_game_count, "field 'winGameCount'");
    view = finder.findRequiredView(source, R.id.info_bg, "field 'infoBg'");
    target.infoBg = finder.castView(view, R.id.info_bg, "field 'infoBg'");
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    // The id and the field name differ here and for the next three fields. The description strings
    // quote the field name, so any error message points to the Java field rather than the layout
    // id.
    view = finder.findRequiredView(source, R.id.win_desc, "field 'mWinDesc'");
    target.mWinDesc = finder.castView(view, R.id.win_desc, "field 'mWinDesc'");
    view = finder.findRequiredView(source, R.id.tv_rank_name, "field 'mRankName'");
    target.mRankName = finder.castView(view, R.id.tv_rank_name, "field 'mRankName'");
    view = finder.findRequiredView(source, R.id.iv_rank_pic, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.iv_rank_pic, "field 'mPic'");
    // The cast checks only for ImageView, the type the holder declares for this field, not
    // SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.sdv_coach_border, "field 'coachBorderImageView'");
    target.coachBorderImageView = finder.castView(view, R.id.sdv_coach_border, "field 'coachBorderImageView'");
    view = finder.findRequiredView(source, R.id.recommond_ticket, "field 'recommondTicketCount'");
    target.recommondTicketCount = finder.castView(view, R.id.recommond_ticket, "field 'recommondTicketCount'");
    view = finder.findRequiredView(source, R.id.recommond_tag, "field 'recommondTag'");
    target.recommondTag = finder.castView(view, R.id.recommond_tag, "field 'recommondTag'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder stops referencing the views
   * of the row it was bound to.
   */
  @Override
  public void unbind(T target) {
    target.sdvCoachHeader = null;
    target.ivVoice = null;
    target.sdvVoice = null;
    target.tvVoiceLength = null;
    target.rvVoice = null;
    target.tvCoachName = null;
    target.starCount = null;
    target.tvScore = null;
    target.tvRankTitle = null;
    target.gameBg = null;
    target.sdvHero1 = null;
    target.sdvHero2 = null;
    target.sdvHero3 = null;
    target.llImage = null;
    target.tvCoachFee = null;
    target.tvMonthDesc = null;
    target.tvMonthOrderCount = null;
    target.winGameCount = null;
    target.infoBg = null;
    target.tvTag2 = null;
    target.mWinDesc = null;
    target.mRankName = null;
    target.mPic = null;
    target.coachBorderImageView = null;
    target.recommondTicketCount = null;
    target.recommondTag = null;
  }
}
