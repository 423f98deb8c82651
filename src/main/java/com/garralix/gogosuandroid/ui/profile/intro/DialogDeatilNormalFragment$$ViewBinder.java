/*
 * Binds and releases the order dialog's view fields. bind looks each view up by resource id in the
 * given source, requires it to be present and casts it to the type of the matching field, and
 * unbind sets the same fields back to null. The fragment calls ButterKnife.bind right after
 * inflating its layout in onCreateView and ButterKnife.unbind in onDestroyView, so the fields are
 * usable only between those two points.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;

public class DialogDeatilNormalFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.profile.intro.DialogDeatilNormalFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails, with the quoted field description in its
   * message, when the layout has no view with that id, so a layout change that drops an id shows
   * up here instead of as a later null. castView then converts the found view to the declared type
   * of the target field. The field name in a description does not always follow the id; for
   * example iv_minus is bound to mMinus.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.csl_server, "field 'cslServer'");
    target.cslServer = finder.castView(view, R.id.csl_server, "field 'cslServer'");
    view = finder.findRequiredView(source, R.id.wp_choose_rank, "field 'wpChooseRank'");
    target.wpChooseRank = finder.castView(view, R.id.wp_choose_rank, "field 'wpChooseRank'");
    view = finder.findRequiredView(source, R.id.wp_choose_rank_extra, "field 'wpChooseRankExtra'");
    target.wpChooseRankExtra = finder.castView(view, R.id.wp_choose_rank_extra, "field 'wpChooseRankExtra'");
    view = finder.findRequiredView(source, R.id.ll_picker_layout, "field 'llPickerLayout'");
    target.llPickerLayout = finder.castView(view, R.id.ll_picker_layout, "field 'llPickerLayout'");
    // Guideline views are required in the same way as the visible widgets, so removing guide or
    // guideline from the layout makes binding fail.
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'mMinus'");
    target.mMinus = finder.castView(view, R.id.iv_minus, "field 'mMinus'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.guideline, "field 'guideline'");
    target.guideline = finder.castView(view, R.id.guideline, "field 'guideline'");
    view = finder.findRequiredView(source, R.id.ll_price_layout, "field 'llPriceLayout'");
    target.llPriceLayout = finder.castView(view, R.id.ll_price_layout, "field 'llPriceLayout'");
    view = finder.findRequiredView(source, R.id.tv_make_order, "field 'tvMakeOrder'");
    target.tvMakeOrder = finder.castView(view, R.id.tv_make_order, "field 'tvMakeOrder'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'mTvServer'");
    target.mTvServer = finder.castView(view, R.id.tv_server, "field 'mTvServer'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.iv_add, "field 'mAdd'");
    view = finder.findRequiredView(source, R.id.ll_star_layout, "field 'mStarLayout'");
    target.mStarLayout = finder.castView(view, R.id.ll_star_layout, "field 'mStarLayout'");
    view = finder.findRequiredView(source, R.id.ll_rank_layout, "field 'mRankLayout'");
    target.mRankLayout = finder.castView(view, R.id.ll_rank_layout, "field 'mRankLayout'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.csl_target_layout, "field 'mTargetLayout'");
    target.mTargetLayout = finder.castView(view, R.id.csl_target_layout, "field 'mTargetLayout'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.tv_target_star, "field 'mTvTargetStar'");
    target.mTvTargetStar = finder.castView(view, R.id.tv_target_star, "field 'mTvTargetStar'");
  }

  /**
   * Clears the same set of fields that bind assigns, so the fragment keeps no view references
   * after its view is destroyed. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivArrow = null;
    target.cslServer = null;
    target.wpChooseRank = null;
    target.wpChooseRankExtra = null;
    target.llPickerLayout = null;
    target.guide = null;
    target.tvStar = null;
    target.mMinus = null;
    target.tvCount = null;
    target.guideline = null;
    target.llPriceLayout = null;
    target.tvMakeOrder = null;
    target.mTvServer = null;
    target.mAdd = null;
    target.mStarLayout = null;
    target.mRankLayout = null;
    target.mPrice = null;
    target.mTargetLayout = null;
    target.mTvRank = null;
    target.mTvTargetStar = null;
  }
}
