/*
 * Copies each of the seventeen views declared in the coach row holder out of a root view into the
 * holder's fields, and clears them again on unbind. bind looks every view up by its resource ID
 * and casts it to the field's type. unbind sets the same seventeen fields back to null.
 */
package com.garralix.gogosuandroid.ui.home.coachData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * Implements ButterKnife's ViewBinder contract for the holder type. T is bounded to ViewHoler, and
 * this class is in the holder's package, so the holder's package-private view fields can be
 * assigned directly.
 */
public class HomeKingGloryCoachProvider$ViewHoler$$ViewBinder<T extends HomeKingGloryCoachProvider.ViewHoler> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the ID is absent from
   * source. castView fails when the found view is not of the field's type. So a layout missing any
   * of these IDs, or giving one the wrong widget type, stops binding at the first such view. The
   * single local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Drops every view reference that bind stored, so the holder no longer points at the row's
   * views. The fields are independent, so the order of clearing does not matter.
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
