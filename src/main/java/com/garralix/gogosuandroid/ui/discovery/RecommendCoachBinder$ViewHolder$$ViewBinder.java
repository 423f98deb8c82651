/*
 * Connects the five view fields of a recommend-coach holder (avatar, win rate, price, coach name,
 * background) to their layout ids when ButterKnife.bind runs.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class RecommendCoachBinder$ViewHolder$$ViewBinder<T extends RecommendCoachBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in the item layout. Otherwise findRequiredView fails, naming the field
    // in the quoted description.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_win_rate, "field 'tvWinRate'");
    target.tvWinRate = finder.castView(view, R.id.tv_win_rate, "field 'tvWinRate'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    // All five fields are cleared on unbind so the holder no longer references the views.
    target.sdvAvatar = null;
    target.tvWinRate = null;
    target.tvPrice = null;
    target.tvCoachName = null;
    target.ivBackground = null;
  }
}
