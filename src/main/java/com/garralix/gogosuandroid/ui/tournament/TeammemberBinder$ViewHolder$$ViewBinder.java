/*
 * Looks up the thirteen views of a TeammemberBinder.ViewHolder by resource id and assigns them:
 * one SimpleDraweeView avatar and twelve TextViews. unbind sets all thirteen back to null. Each
 * lookup is required, so the row layout has to contain every one of these ids.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class TeammemberBinder$ViewHolder$$ViewBinder<T extends TeammemberBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the found view as the type of the field it is assigned to, here a
    // SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.isCaptian, "field 'isCaptian'");
    target.isCaptian = finder.castView(view, R.id.isCaptian, "field 'isCaptian'");
    view = finder.findRequiredView(source, R.id.rank_name, "field 'rankName'");
    target.rankName = finder.castView(view, R.id.rank_name, "field 'rankName'");
    view = finder.findRequiredView(source, R.id.gamename, "field 'gamename'");
    target.gamename = finder.castView(view, R.id.gamename, "field 'gamename'");
    // divider1 and divider2 are assigned as TextViews because that is how the holder declares
    // them, so the layout's views with these ids have to be TextViews.
    view = finder.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider1 = finder.castView(view, R.id.divider1, "field 'divider1'");
    view = finder.findRequiredView(source, R.id.position_title, "field 'positionTitle'");
    target.positionTitle = finder.castView(view, R.id.position_title, "field 'positionTitle'");
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider2 = finder.castView(view, R.id.divider2, "field 'divider2'");
    view = finder.findRequiredView(source, R.id.win_rate_title, "field 'winRateTitle'");
    target.winRateTitle = finder.castView(view, R.id.win_rate_title, "field 'winRateTitle'");
    view = finder.findRequiredView(source, R.id.win_rate, "field 'winRate'");
    target.winRate = finder.castView(view, R.id.win_rate, "field 'winRate'");
    // The field names differ from their ids here: mReady comes from tv_ready and mState from
    // tv_state.
    view = finder.findRequiredView(source, R.id.tv_ready, "field 'mReady'");
    target.mReady = finder.castView(view, R.id.tv_ready, "field 'mReady'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mState'");
    target.mState = finder.castView(view, R.id.tv_state, "field 'mState'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the holder no longer holds any of the row's views.
    target.avatar = null;
    target.nickname = null;
    target.isCaptian = null;
    target.rankName = null;
    target.gamename = null;
    target.divider1 = null;
    target.positionTitle = null;
    target.position = null;
    target.divider2 = null;
    target.winRateTitle = null;
    target.winRate = null;
    target.mReady = null;
    target.mState = null;
  }
}
