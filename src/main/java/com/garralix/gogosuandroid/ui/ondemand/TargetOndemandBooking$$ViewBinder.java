/*
 * Connects TargetOndemandBooking's view fields and click handlers to the inflated layout through
 * Butter Knife. bind looks up each view by its resource id in source, casts it to the field's type
 * and assigns it on the fragment. Three of those views, the make-order button and the two rank
 * confirm buttons, also get click listeners that call OnMakeOrder, OnClickMine and OnClickTarget.
 * unbind sets the same thirteen fields back to null.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;

public class TargetOndemandBooking$$ViewBinder<T extends TargetOndemandBooking> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs when the fragment calls ButterKnife.bind in onCreateView. Every view is required, so a
     * missing id stops binding with an error that quotes the description string naming the field
     * or method.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so the listener on a handler view is set on the
        // reference that was just cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.wp_my_rank, "field 'wpMyRank'");
        target.wpMyRank = (WheelPicker) finder.castView(view, R.id.wp_my_rank, "field 'wpMyRank'");
        view = (View) finder.findRequiredView(source, R.id.wp_my_rank_star, "field 'wpMyRankStar'");
        target.wpMyRankStar = (WheelPicker) finder.castView(view, R.id.wp_my_rank_star, "field 'wpMyRankStar'");
        view = (View) finder.findRequiredView(source, R.id.ll_my_rank, "field 'llMyRank'");
        target.llMyRank = (LinearLayout) finder.castView(view, R.id.ll_my_rank, "field 'llMyRank'");
        view = (View) finder.findRequiredView(source, R.id.wp_target_rank, "field 'wpTargetRank'");
        target.wpTargetRank = (WheelPicker) finder.castView(view, R.id.wp_target_rank, "field 'wpTargetRank'");
        view = (View) finder.findRequiredView(source, R.id.wp_target_rank_star, "field 'wpTargetRankStar'");
        target.wpTargetRankStar = (WheelPicker) finder.castView(view, R.id.wp_target_rank_star, "field 'wpTargetRankStar'");
        view = (View) finder.findRequiredView(source, R.id.ll_target_rank, "field 'llTargetRank'");
        target.llTargetRank = (LinearLayout) finder.castView(view, R.id.ll_target_rank, "field 'llTargetRank'");
        // The description names both the field and the handler, because a missing view would break
        // both of them.
        view = (View) finder.findRequiredView(source, R.id.btn_make_order, "field 'btnMakeOrder' and method 'OnMakeOrder'");
        target.btnMakeOrder = (Button) finder.castView(view, R.id.btn_make_order, "field 'btnMakeOrder'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // reset, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnMakeOrder();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price_desc, "field 'tvPriceDesc'");
        target.tvPriceDesc = (TextView) finder.castView(view, R.id.tv_price_desc, "field 'tvPriceDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
        target.tvDeduction = (TextView) finder.castView(view, R.id.tv_deduction, "field 'tvDeduction'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
        target.mPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mPrice'");
        view = (View) finder.findRequiredView(source, R.id.rv_description, "field 'mRvDesc'");
        target.mRvDesc = (RecyclerView) finder.castView(view, R.id.rv_description, "field 'mRvDesc'");
        view = (View) finder.findRequiredView(source, R.id.floatingActionButtonMyRank, "field 'mMyRankBtn' and method 'OnClickMine'");
        target.mMyRankBtn = (Button) finder.castView(view, R.id.floatingActionButtonMyRank, "field 'mMyRankBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickMine();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.floatingActionButtonTargetRank, "field 'mTargetRankBtn' and method 'OnClickTarget'");
        target.mTargetRankBtn = (Button) finder.castView(view, R.id.floatingActionButtonTargetRank, "field 'mTargetRankBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickTarget();
            }
        });
    }

    /**
     * Called from ButterKnife.unbind in onDestroyView. It only nulls the fields, so the fragment
     * keeps no view references; the listeners set in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.wpMyRank = null;
        target.wpMyRankStar = null;
        target.llMyRank = null;
        target.wpTargetRank = null;
        target.wpTargetRankStar = null;
        target.llTargetRank = null;
        target.btnMakeOrder = null;
        target.tvPriceDesc = null;
        target.tvDeduction = null;
        target.mPrice = null;
        target.mRvDesc = null;
        target.mMyRankBtn = null;
        target.mTargetRankBtn = null;
    }
}
