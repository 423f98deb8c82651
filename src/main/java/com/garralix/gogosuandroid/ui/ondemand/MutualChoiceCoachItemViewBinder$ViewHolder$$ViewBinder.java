/*
 * Connects the sixteen views of a MutualChoiceCoachItemViewBinder.ViewHolder to their layout ids
 * through ButterKnife. bind looks up each id in the source with findRequiredView, which throws
 * with the quoted field name when the id is absent, and castView assigns the view as the field's
 * declared type. unbind sets the same sixteen fields back to null so the holder drops its views.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class MutualChoiceCoachItemViewBinder$ViewHolder$$ViewBinder<T extends MutualChoiceCoachItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    target.sdvImage = finder.castView(view, R.id.sdv_image, "field 'sdvImage'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_order_per_month, "field 'tvOrderPerMonth'");
    target.tvOrderPerMonth = finder.castView(view, R.id.tv_order_per_month, "field 'tvOrderPerMonth'");
    view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount'");
    target.orderCount = finder.castView(view, R.id.order_count, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.tv_choose_coach, "field 'tvChooseCoach'");
    target.tvChooseCoach = finder.castView(view, R.id.tv_choose_coach, "field 'tvChooseCoach'");
    view = finder.findRequiredView(source, R.id.comment_point, "field 'commentPoint'");
    target.commentPoint = finder.castView(view, R.id.comment_point, "field 'commentPoint'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // The three hero slots are separate ids, and onBindViewHolder fills them in order from the
    // heroes list.
    view = finder.findRequiredView(source, R.id.sdv_hero1, "field 'sdvHero1'");
    target.sdvHero1 = finder.castView(view, R.id.sdv_hero1, "field 'sdvHero1'");
    view = finder.findRequiredView(source, R.id.sdv_hero2, "field 'sdvHero2'");
    target.sdvHero2 = finder.castView(view, R.id.sdv_hero2, "field 'sdvHero2'");
    view = finder.findRequiredView(source, R.id.sdv_hero3, "field 'sdvHero3'");
    target.sdvHero3 = finder.castView(view, R.id.sdv_hero3, "field 'sdvHero3'");
    view = finder.findRequiredView(source, R.id.tv_coach_tag1, "field 'tvCoachTag1'");
    target.tvCoachTag1 = finder.castView(view, R.id.tv_coach_tag1, "field 'tvCoachTag1'");
    view = finder.findRequiredView(source, R.id.tv_coach_tag2, "field 'tvCoachTag2'");
    target.tvCoachTag2 = finder.castView(view, R.id.tv_coach_tag2, "field 'tvCoachTag2'");
    // tv_coach_rank is cast to the LinearLayout that the holder declares, not to a TextView, so
    // the layout must use a LinearLayout under that id.
    view = finder.findRequiredView(source, R.id.tv_coach_rank, "field 'tvCoachRank'");
    target.tvCoachRank = finder.castView(view, R.id.tv_coach_rank, "field 'tvCoachRank'");
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'mRankTitle'");
    target.mRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'mRankTitle'");
    // The id and the field name differ here: tv_star_count fills mRankValue, and the quoted name
    // in the error message follows the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_star_count, "field 'mRankValue'");
    target.mRankValue = finder.castView(view, R.id.tv_star_count, "field 'mRankValue'");
    // iv_star becomes the ImageView mStar, whose visibility onBindViewHolder sets from the stored
    // user's game id.
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.iv_star, "field 'mStar'");
  }

  /**
   * Clears the fields in the same order as bind, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.sdvImage = null;
    target.tvCoachName = null;
    target.tvOrderPerMonth = null;
    target.orderCount = null;
    target.tvChooseCoach = null;
    target.commentPoint = null;
    target.tvComment = null;
    target.sdvHero1 = null;
    target.sdvHero2 = null;
    target.sdvHero3 = null;
    target.tvCoachTag1 = null;
    target.tvCoachTag2 = null;
    target.tvCoachRank = null;
    target.mRankTitle = null;
    target.mRankValue = null;
    target.mStar = null;
  }
}
