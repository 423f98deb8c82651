/*
 * Connects the view fields and two click handlers of OndemandBookingToBeKingFragment to its
 * inflated layout, and clears those fields again. bind looks up each id in the source view, casts
 * the view to the field's type and stores it on the target. It also attaches debounced click
 * listeners to the floating action button and the lodge-booking button. unbind sets each of those
 * fields back to null. The fragment calls bind right after inflating its layout and unbind when
 * its view is destroyed, so the fields can only be used between those two calls.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class OndemandBookingToBeKingFragment$$ViewBinder<T extends OndemandBookingToBeKingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id that is missing from the layout makes the
   * bind fail, and the quoted description names the field in that error. castView then hands the
   * view back as the field's declared type. target is final because the anonymous click listeners
   * below read it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each click listener has to be attached right
    // after its own lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.sdv_ondemand_icon, "field 'sdvOndemandIcon'");
    target.sdvOndemandIcon = finder.castView(view, R.id.sdv_ondemand_icon, "field 'sdvOndemandIcon'");
    view = finder.findRequiredView(source, R.id.tv_ondemand_info, "field 'tvOndemandInfo'");
    target.tvOndemandInfo = finder.castView(view, R.id.tv_ondemand_info, "field 'tvOndemandInfo'");
    view = finder.findRequiredView(source, R.id.current_rank, "field 'currentRank'");
    target.currentRank = finder.castView(view, R.id.current_rank, "field 'currentRank'");
    view = finder.findRequiredView(source, R.id.current_rank_layout, "field 'currentRankLayout'");
    target.currentRankLayout = finder.castView(view, R.id.current_rank_layout, "field 'currentRankLayout'");
    view = finder.findRequiredView(source, R.id.target_rank, "field 'targetRank'");
    target.targetRank = finder.castView(view, R.id.target_rank, "field 'targetRank'");
    view = finder.findRequiredView(source, R.id.target_rank_layout, "field 'targetRankLayout'");
    target.targetRankLayout = finder.castView(view, R.id.target_rank_layout, "field 'targetRankLayout'");
    view = finder.findRequiredView(source, R.id.kg_rank, "field 'kgRank'");
    target.kgRank = finder.castView(view, R.id.kg_rank, "field 'kgRank'");
    view = finder.findRequiredView(source, R.id.kg_rank_stars, "field 'kgRankStars'");
    target.kgRankStars = finder.castView(view, R.id.kg_rank_stars, "field 'kgRankStars'");
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'ClickFloattingActionBar'");
    target.floatingActionButton = finder.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'");
    // DebouncingOnClickListener ignores a click that follows too closely after one it has just
    // handled, so a quick double tap runs ClickFloattingActionBar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ClickFloattingActionBar();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_booking_wp, "field 'llBookingWp'");
    target.llBookingWp = finder.castView(view, R.id.ll_booking_wp, "field 'llBookingWp'");
    view = finder.findRequiredView(source, R.id.tv_booking_price_title, "field 'tvBookingPriceTitle'");
    target.tvBookingPriceTitle = finder.castView(view, R.id.tv_booking_price_title, "field 'tvBookingPriceTitle'");
    view = finder.findRequiredView(source, R.id.tv_booking_price_symbol, "field 'tvBookingPriceSymbol'");
    target.tvBookingPriceSymbol = finder.castView(view, R.id.tv_booking_price_symbol, "field 'tvBookingPriceSymbol'");
    view = finder.findRequiredView(source, R.id.tv_booking_price, "field 'tvBookingPrice'");
    target.tvBookingPrice = finder.castView(view, R.id.tv_booking_price, "field 'tvBookingPrice'");
    view = finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
    target.tvDeduction = finder.castView(view, R.id.tv_deduction, "field 'tvDeduction'");
    view = finder.findRequiredView(source, R.id.button_lodge_booking, "field 'buttonLodgeBooking' and method 'lodgeBooking'");
    target.buttonLodgeBooking = finder.castView(view, R.id.button_lodge_booking, "field 'buttonLodgeBooking'");
    // The same debouncing stops a double tap from running lodgeBooking twice and pushing two
    // detail fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.lodgeBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_layout, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.rl_pay_layout, "field 'payLayout'");
    view = finder.findRequiredView(source, R.id.current_rank_star, "field 'currentRankStars'");
    target.currentRankStars = finder.castView(view, R.id.current_rank_star, "field 'currentRankStars'");
    view = finder.findRequiredView(source, R.id.target_rank_star, "field 'targetRankStars'");
    target.targetRankStars = finder.castView(view, R.id.target_rank_star, "field 'targetRankStars'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is cleared here, so the fragment keeps no reference to a view
    // tree whose lifetime has ended.
    target.sdvOndemandIcon = null;
    target.tvOndemandInfo = null;
    target.currentRank = null;
    target.currentRankLayout = null;
    target.targetRank = null;
    target.targetRankLayout = null;
    target.kgRank = null;
    target.kgRankStars = null;
    target.floatingActionButton = null;
    target.llBookingWp = null;
    target.tvBookingPriceTitle = null;
    target.tvBookingPriceSymbol = null;
    target.tvBookingPrice = null;
    target.tvDeduction = null;
    target.buttonLodgeBooking = null;
    target.payLayout = null;
    target.currentRankStars = null;
    target.targetRankStars = null;
    target.simpleMultiStateView = null;
  }
}
