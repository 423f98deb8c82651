/*
 * Looks up the six coach-card views by resource id in the item view and stores them in the
 * holder's fields, casting each to the field's type: the avatar and crown border images, the name,
 * the rating bar, the price and the star text. findRequiredView fails on any missing id. unbind
 * sets all six fields back to null so the holder no longer refers to the item views.
 */
package com.garralix.gogosuandroid.ui.discovery.homeRecommendCoach;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class HomeRecommendCoachBinder$ViewHolder$$ViewBinder<T extends HomeRecommendCoachBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.crown_level, "field 'crownLevelBorderImage'");
    target.crownLevelBorderImage = finder.castView(view, R.id.crown_level, "field 'crownLevelBorderImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.star_count, "field 'starCount'");
    target.starCount = finder.castView(view, R.id.star_count, "field 'starCount'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
  }

  /**
   * Must clear exactly the fields that bind assigns; a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.crownLevelBorderImage = null;
    target.tvName = null;
    target.starCount = null;
    target.tvPrice = null;
    target.tvStar = null;
  }
}
