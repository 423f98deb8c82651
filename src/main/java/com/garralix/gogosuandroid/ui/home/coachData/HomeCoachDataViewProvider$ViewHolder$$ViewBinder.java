/*
 * Binds the coach card's child views into a HomeCoachDataViewProvider.ViewHolder and clears them
 * again. bind runs once when ButterKnife.bind is called from the holder's constructor. For each of
 * the 18 fields it looks up the view by resource id, casts it to the field's declared type and
 * stores it on the target. unbind nulls those same fields so the holder stops referencing the
 * views.
 */
package com.garralix.gogosuandroid.ui.home.coachData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class HomeCoachDataViewProvider$ViewHolder$$ViewBinder<T extends HomeCoachDataViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is absent from the inflated layout, or its view has the
     * wrong type, ButterKnife fails at once, and the quoted field name appears in the error
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single temporary is reused for each lookup, because the value is only needed between
        // the find and the cast.
        View view;
        view = finder.findRequiredView(source, R.id.sdv_coach_header, "field 'coachHeader'");
        target.coachHeader = finder.castView(view, R.id.sdv_coach_header, "field 'coachHeader'");
        view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'coachName'");
        target.coachName = finder.castView(view, R.id.tv_coach_name, "field 'coachName'");
        // The field name differs from the id here. iv_coach goes into coach_gender, which later
        // shows the boy or girl icon.
        view = finder.findRequiredView(source, R.id.iv_coach, "field 'coach_gender'");
        target.coach_gender = finder.castView(view, R.id.iv_coach, "field 'coach_gender'");
        // tv_rank is cast to a LinearLayout, not a TextView. It is the container that
        // setTextandColor shows or hides as a whole.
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
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = finder.castView(view, R.id.divider, "field 'divider'");
        view = finder.findRequiredView(source, R.id.month_order, "field 'monthOrder'");
        target.monthOrder = finder.castView(view, R.id.month_order, "field 'monthOrder'");
        view = finder.findRequiredView(source, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
        target.tvMonthOrderCount = finder.castView(view, R.id.tv_month_order_count, "field 'tvMonthOrderCount'");
        // tv_tag1 and tv_tag2 map to goodat and goodat1. These are the two tag slots filled from
        // the first two tags.
        view = finder.findRequiredView(source, R.id.tv_tag1, "field 'goodat'");
        target.goodat = finder.castView(view, R.id.tv_tag1, "field 'goodat'");
        view = finder.findRequiredView(source, R.id.tv_tag2, "field 'goodat1'");
        target.goodat1 = finder.castView(view, R.id.tv_tag2, "field 'goodat1'");
        view = finder.findRequiredView(source, R.id.tv_coach_fee, "field 'coachFee'");
        target.coachFee = finder.castView(view, R.id.tv_coach_fee, "field 'coachFee'");
        // tv_rank_title is the TextView that receives the rank text, whereas tv_rank above is its
        // container.
        view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'mRank'");
        target.mRank = finder.castView(view, R.id.tv_rank_title, "field 'mRank'");
        view = finder.findRequiredView(source, R.id.tv_star_count, "field 'mTvstar'");
        target.mTvstar = finder.castView(view, R.id.tv_star_count, "field 'mTvstar'");
        view = finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");
        target.mIvStar = finder.castView(view, R.id.iv_star, "field 'mIvStar'");
    }

    /**
     * Nulls exactly the fields that bind set. Any field added to bind also needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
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
        target.mRank = null;
        target.mTvstar = null;
        target.mIvStar = null;
    }
}
