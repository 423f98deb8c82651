/*
 * Binds each of the seventeen annotated views of a recommended-coach row to its field in
 * KingGloryRecommendCoachProvider.ViewHolder, and clears all of them again on unbind.
 */
package com.garralix.gogosuandroid.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class KingGloryRecommendCoachProvider$ViewHolder$$ViewBinder<T extends KingGloryRecommendCoachProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required in the source, with the quoted field name as the
   * description ButterKnife reports if the id is missing. It is then cast through castView to the
   * field's declared type. A missing id or a widget of the wrong type fails here rather than later
   * in onBindViewHolder.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // coachHeader, roles1 to roles3 and sdvRankIcon are cast to SimpleDraweeView, so the layout
    // must use that widget for these ids.
    view = finder.findRequiredView(source, R.id.coach_header, "field 'coachHeader'");
    target.coachHeader = finder.castView(view, R.id.coach_header, "field 'coachHeader'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'coachName'");
    target.coachName = finder.castView(view, R.id.coach_name, "field 'coachName'");
    view = finder.findRequiredView(source, R.id.coach_sex, "field 'coachSex'");
    target.coachSex = finder.castView(view, R.id.coach_sex, "field 'coachSex'");
    view = finder.findRequiredView(source, R.id.roles_1, "field 'roles1'");
    target.roles1 = finder.castView(view, R.id.roles_1, "field 'roles1'");
    view = finder.findRequiredView(source, R.id.roles_2, "field 'roles2'");
    target.roles2 = finder.castView(view, R.id.roles_2, "field 'roles2'");
    view = finder.findRequiredView(source, R.id.roles_3, "field 'roles3'");
    target.roles3 = finder.castView(view, R.id.roles_3, "field 'roles3'");
    // roles, starLayout and commentLayout are containers cast to LinearLayout; the provider never
    // writes to them, but the binding still requires them to exist in the layout.
    view = finder.findRequiredView(source, R.id.roles, "field 'roles'");
    target.roles = finder.castView(view, R.id.roles, "field 'roles'");
    view = finder.findRequiredView(source, R.id.game_item, "field 'gameItem'");
    target.gameItem = finder.castView(view, R.id.game_item, "field 'gameItem'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.goodat, "field 'goodat'");
    target.goodat = finder.castView(view, R.id.goodat, "field 'goodat'");
    view = finder.findRequiredView(source, R.id.sdv_rank_icon, "field 'sdvRankIcon'");
    target.sdvRankIcon = finder.castView(view, R.id.sdv_rank_icon, "field 'sdvRankIcon'");
    view = finder.findRequiredView(source, R.id.coach_stars, "field 'coachStars'");
    target.coachStars = finder.castView(view, R.id.coach_stars, "field 'coachStars'");
    view = finder.findRequiredView(source, R.id.star_layout, "field 'starLayout'");
    target.starLayout = finder.castView(view, R.id.star_layout, "field 'starLayout'");
    view = finder.findRequiredView(source, R.id.comment_times, "field 'commentTimes'");
    target.commentTimes = finder.castView(view, R.id.comment_times, "field 'commentTimes'");
    view = finder.findRequiredView(source, R.id.coach_fee, "field 'coachFee'");
    target.coachFee = finder.castView(view, R.id.coach_fee, "field 'coachFee'");
    view = finder.findRequiredView(source, R.id.like_times, "field 'likeTimes'");
    target.likeTimes = finder.castView(view, R.id.like_times, "field 'likeTimes'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
  }

  /**
   * Nulls every field that bind set, in the same order, so after unbinding the holder keeps no
   * references to the row's views; bind must run again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.coachHeader = null;
    target.coachName = null;
    target.coachSex = null;
    target.roles1 = null;
    target.roles2 = null;
    target.roles3 = null;
    target.roles = null;
    target.gameItem = null;
    target.point = null;
    target.goodat = null;
    target.sdvRankIcon = null;
    target.coachStars = null;
    target.starLayout = null;
    target.commentTimes = null;
    target.coachFee = null;
    target.likeTimes = null;
    target.commentLayout = null;
  }
}
