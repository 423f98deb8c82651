/*
 * Copies views from an inflated layout into the matching fields of an OndemandNewFragment, and
 * later clears them. bind looks up each required view by its resource id in the source, casts it
 * to the field's declared type and stores it on the target. unbind sets every one of those same
 * fields back to null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, so the fields are usable only between those two points.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * The bound T lets this binder serve OndemandNewFragment or any subclass of it, since it only
 * touches fields declared on that class.
 */
public class OndemandNewFragment$$ViewBinder<T extends OndemandNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view in source, which is the fragment's root view, and then casts
   * it. The quoted text names the field, so a failed lookup or cast reports which binding broke.
   * The pairs write different fields, so their order among themselves does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not tolerate a missing id: if the layout passed to bind lacks any of
    // these ids, binding stops here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.guideline_h, "field 'guidelineH'");
    target.guidelineH = finder.castView(view, R.id.guideline_h, "field 'guidelineH'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
    target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    view = finder.findRequiredView(source, R.id.csl_star_layout, "field 'cslStarLayout'");
    target.cslStarLayout = finder.castView(view, R.id.csl_star_layout, "field 'cslStarLayout'");
    view = finder.findRequiredView(source, R.id.wp_rank, "field 'wpRank'");
    target.wpRank = finder.castView(view, R.id.wp_rank, "field 'wpRank'");
    view = finder.findRequiredView(source, R.id.ll_rank, "field 'llRank'");
    target.llRank = finder.castView(view, R.id.ll_rank, "field 'llRank'");
    view = finder.findRequiredView(source, R.id.wp_rank_star, "field 'wpRankStar'");
    target.wpRankStar = finder.castView(view, R.id.wp_rank_star, "field 'wpRankStar'");
    view = finder.findRequiredView(source, R.id.ll_star, "field 'llStar'");
    target.llStar = finder.castView(view, R.id.ll_star, "field 'llStar'");
    view = finder.findRequiredView(source, R.id.csl_rank, "field 'cslRank'");
    target.cslRank = finder.castView(view, R.id.csl_rank, "field 'cslRank'");
    view = finder.findRequiredView(source, R.id.iv_server, "field 'ivServer'");
    target.ivServer = finder.castView(view, R.id.iv_server, "field 'ivServer'");
    view = finder.findRequiredView(source, R.id.csl_user_info, "field 'cslUserInfo'");
    target.cslUserInfo = finder.castView(view, R.id.csl_user_info, "field 'cslUserInfo'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    // From here on, several fields have names that differ from their ids, for example tv_server
    // goes to mServer and iv_price to mPriceStatement. A field rename must change both the quoted
    // string and the assignment.
    view = finder.findRequiredView(source, R.id.tv_server, "field 'mServer'");
    target.mServer = finder.castView(view, R.id.tv_server, "field 'mServer'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tv_tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.csl_target_layout, "field 'mTargetLayout'");
    target.mTargetLayout = finder.castView(view, R.id.csl_target_layout, "field 'mTargetLayout'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    // The id tv_start_count fills mTvStarCount, which the fragment uses for the target star count
    // label.
    view = finder.findRequiredView(source, R.id.tv_start_count, "field 'mTvStarCount'");
    target.mTvStarCount = finder.castView(view, R.id.tv_start_count, "field 'mTvStarCount'");
    view = finder.findRequiredView(source, R.id.tv_coach_count, "field 'mCoachCount'");
    target.mCoachCount = finder.castView(view, R.id.tv_coach_count, "field 'mCoachCount'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mPriceStatement'");
    target.mPriceStatement = finder.castView(view, R.id.iv_price, "field 'mPriceStatement'");
  }

  /**
   * Mirrors bind field for field, so the torn-down view hierarchy is no longer reachable from the
   * fragment. Any field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.guidelineH = null;
    target.tvConfirm = null;
    target.ivAdd = null;
    target.tvCount = null;
    target.ivMinus = null;
    target.cslStarLayout = null;
    target.wpRank = null;
    target.llRank = null;
    target.wpRankStar = null;
    target.llStar = null;
    target.cslRank = null;
    target.ivServer = null;
    target.cslUserInfo = null;
    target.magicIndicator = null;
    target.mServer = null;
    target.mTag = null;
    target.mPrice = null;
    target.mTargetLayout = null;
    target.tvRank = null;
    target.mTvStarCount = null;
    target.mCoachCount = null;
    target.mBack = null;
    target.mPriceStatement = null;
  }
}
