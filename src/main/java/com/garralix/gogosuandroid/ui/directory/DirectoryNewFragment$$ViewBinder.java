/*
 * Wires DirectoryNewFragment to its inflated layout. bind finds each required view by resource id
 * inside source, casts it to the declared field type and assigns it directly to the target's
 * field. For the confirm button, the three sort tabs, the price row and the five category slots,
 * it also attaches a debounced click listener that calls the matching handler on the fragment.
 * unbind sets each of those fields back to null. The fragment calls bind once its layout is
 * inflated, before any bound field is read, and calls unbind when its view or the fragment itself
 * is torn down. The quoted description strings name the field or method in the exception raised
 * when a view is absent or has the wrong type.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * T extends DirectoryNewFragment, so the binder also fits subclasses. Fields and handler methods
 * are reached directly through target, so none of them may be private in the fragment.
 */
public class DirectoryNewFragment$$ViewBinder<T extends DirectoryNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view returned by the inflater. findRequiredView throws when an id is
   * missing from that hierarchy, and castView throws when the view's class doesn't match the
   * field. A layout change that drops or retypes any of these ids therefore fails here, at the
   * first bad id, rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id. Each setOnClickListener call acts on whatever view the
    // preceding findRequiredView returned, so a listener must stay directly after the lookup of
    // its own id.
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_gender_all, "field 'mGenderAll'");
    target.mGenderAll = finder.castView(view, R.id.checkbox_gender_all, "field 'mGenderAll'");
    view = finder.findRequiredView(source, R.id.checkbox_gender_female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.checkbox_gender_female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.checkbox_gender_male, "field 'mMale'");
    target.mMale = finder.castView(view, R.id.checkbox_gender_male, "field 'mMale'");
    view = finder.findRequiredView(source, R.id.layout_teach_type, "field 'mTeachType'");
    target.mTeachType = finder.castView(view, R.id.layout_teach_type, "field 'mTeachType'");
    view = finder.findRequiredView(source, R.id.radio_teach_type_teach, "field 'mTeachTypeTeach'");
    target.mTeachTypeTeach = finder.castView(view, R.id.radio_teach_type_teach, "field 'mTeachTypeTeach'");
    view = finder.findRequiredView(source, R.id.radio_teach_type_play, "field 'mTeachTypePlay'");
    target.mTeachTypePlay = finder.castView(view, R.id.radio_teach_type_play, "field 'mTeachTypePlay'");
    view = finder.findRequiredView(source, R.id.radio_teach_type_all, "field 'mTeachTypeAll'");
    target.mTeachTypeAll = finder.castView(view, R.id.radio_teach_type_all, "field 'mTeachTypeAll'");
    view = finder.findRequiredView(source, R.id.coach_drawer, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.coach_drawer, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.layout_filter_side_bar, "field 'mFilterSideBar'");
    target.mFilterSideBar = finder.castView(view, R.id.layout_filter_side_bar, "field 'mFilterSideBar'");
    view = finder.findRequiredView(source, R.id.view_directory, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.view_directory, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_directory_message, "field 'textDirectoryMessage'");
    target.textDirectoryMessage = finder.castView(view, R.id.text_directory_message, "field 'textDirectoryMessage'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The description names both the field and the method because this view serves both. The
    // listener attached next calls clickFilterConfirm, which reads the gender and teach-type radio
    // buttons bound above.
    view = finder.findRequiredView(source, R.id.button_filter_confirm, "field 'buttonFilterConfirm' and method 'clickFilterConfirm'");
    target.buttonFilterConfirm = finder.castView(view, R.id.button_filter_confirm, "field 'buttonFilterConfirm'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has moved on. Two taps in the same frame therefore produce a single
    // clickFilterConfirm and a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is ignored, because each handler takes no arguments and works from the
      // fragment's own fields.
      @Override public void doClick(View p0) {
        target.clickFilterConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_gender, "field 'textTitleGender'");
    target.textTitleGender = finder.castView(view, R.id.text_title_gender, "field 'textTitleGender'");
    view = finder.findRequiredView(source, R.id.layout_gender_group, "field 'layoutGenderGroup'");
    target.layoutGenderGroup = finder.castView(view, R.id.layout_gender_group, "field 'layoutGenderGroup'");
    view = finder.findRequiredView(source, R.id.text_teach_type, "field 'textTeachType'");
    target.textTeachType = finder.castView(view, R.id.text_teach_type, "field 'textTeachType'");
    view = finder.findRequiredView(source, R.id.scroll_filter, "field 'scrollFilter'");
    target.scrollFilter = finder.castView(view, R.id.scroll_filter, "field 'scrollFilter'");
    // Each of the three text tabs forwards to a handler that passes a sort field to defaultSorting
    // in the fragment. The price sort below is wired on its container ll_sort_price rather than on
    // tv_sort_price.
    view = finder.findRequiredView(source, R.id.tv_sort_default, "field 'tvSortDefault' and method 'onDefaultClick'");
    target.tvSortDefault = finder.castView(view, R.id.tv_sort_default, "field 'tvSortDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDefaultClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_populary, "field 'tvSortPopulary' and method 'onPopularyClick'");
    target.tvSortPopulary = finder.castView(view, R.id.tv_sort_populary, "field 'tvSortPopulary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPopularyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_strength, "field 'tvSortStrength' and method 'onStrengthClick'");
    target.tvSortStrength = finder.castView(view, R.id.tv_sort_strength, "field 'tvSortStrength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStrengthClick();
      }
    });
    // The price arrow has no listener of its own; the fragment shows it, hides it and swaps its
    // icon as the price sort order changes.
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.ll_sort_price, "field 'llSortPrice' and method 'onPriceClick'");
    target.llSortPrice = finder.castView(view, R.id.ll_sort_price, "field 'llSortPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
    // Each of the five category slots binds a label tvSortN, a badge ivCouponN and a container
    // llBtnN. The click goes on the container. The fragment keeps labels and badges in lists whose
    // index is the slot number minus one.
    view = finder.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1'");
    target.tvSort1 = finder.castView(view, R.id.tv_sort1, "field 'tvSort1'");
    view = finder.findRequiredView(source, R.id.iv_coupon1, "field 'ivCoupon1'");
    target.ivCoupon1 = finder.castView(view, R.id.iv_coupon1, "field 'ivCoupon1'");
    view = finder.findRequiredView(source, R.id.ll_btn1, "field 'llBtn1' and method 'onSort1Click'");
    target.llBtn1 = finder.castView(view, R.id.ll_btn1, "field 'llBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSort1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2'");
    target.tvSort2 = finder.castView(view, R.id.tv_sort2, "field 'tvSort2'");
    view = finder.findRequiredView(source, R.id.iv_coupon2, "field 'ivCoupon2'");
    target.ivCoupon2 = finder.castView(view, R.id.iv_coupon2, "field 'ivCoupon2'");
    view = finder.findRequiredView(source, R.id.ll_btn2, "field 'llBtn2' and method 'onSort2Click'");
    target.llBtn2 = finder.castView(view, R.id.ll_btn2, "field 'llBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSort2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort3, "field 'tvSort3'");
    target.tvSort3 = finder.castView(view, R.id.tv_sort3, "field 'tvSort3'");
    view = finder.findRequiredView(source, R.id.iv_coupon3, "field 'ivCoupon3'");
    target.ivCoupon3 = finder.castView(view, R.id.iv_coupon3, "field 'ivCoupon3'");
    view = finder.findRequiredView(source, R.id.ll_btn3, "field 'llBtn3' and method 'onSort3Click'");
    target.llBtn3 = finder.castView(view, R.id.ll_btn3, "field 'llBtn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSort3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort4, "field 'tvSort4'");
    target.tvSort4 = finder.castView(view, R.id.tv_sort4, "field 'tvSort4'");
    view = finder.findRequiredView(source, R.id.iv_coupon4, "field 'ivCoupon4'");
    target.ivCoupon4 = finder.castView(view, R.id.iv_coupon4, "field 'ivCoupon4'");
    view = finder.findRequiredView(source, R.id.ll_btn4, "field 'llBtn4' and method 'onSort4Click'");
    target.llBtn4 = finder.castView(view, R.id.ll_btn4, "field 'llBtn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSort4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort5, "field 'tvSort5'");
    target.tvSort5 = finder.castView(view, R.id.tv_sort5, "field 'tvSort5'");
    view = finder.findRequiredView(source, R.id.iv_coupon5, "field 'ivCoupon5'");
    target.ivCoupon5 = finder.castView(view, R.id.iv_coupon5, "field 'ivCoupon5'");
    view = finder.findRequiredView(source, R.id.ll_btn5, "field 'llBtn5' and method 'onSort5Click'");
    target.llBtn5 = finder.castView(view, R.id.ll_btn5, "field 'llBtn5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSort5Click();
      }
    });
    // None of the remaining views gets a listener here. The click on ll_sort_layout that opens the
    // sort popup is set by the fragment itself with a lambda.
    view = finder.findRequiredView(source, R.id.tv_sort_order, "field 'tvSortOrder'");
    target.tvSortOrder = finder.castView(view, R.id.tv_sort_order, "field 'tvSortOrder'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.ll_sort_layout, "field 'llSortLayout'");
    target.llSortLayout = finder.castView(view, R.id.ll_sort_layout, "field 'llSortLayout'");
    view = finder.findRequiredView(source, R.id.csl_all, "field 'cslAll'");
    target.cslAll = finder.castView(view, R.id.csl_all, "field 'cslAll'");
    view = finder.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice'");
    target.tvSortPrice = finder.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'");
    // quick_ondemand_booking is cast to SimpleDraweeView, so the layout must declare that class or
    // castView throws before the fragment can load the icon or run its pulse animation.
    view = finder.findRequiredView(source, R.id.quick_ondemand_booking, "field 'quickOndemandImageView'");
    target.quickOndemandImageView = finder.castView(view, R.id.quick_ondemand_booking, "field 'quickOndemandImageView'");
    view = finder.findRequiredView(source, R.id.directory_top_frameLayout, "field 'topFrameLayout'");
    target.topFrameLayout = finder.castView(view, R.id.directory_top_frameLayout, "field 'topFrameLayout'");
  }

  /**
   * Clears every reference assigned in bind so the fragment does not keep the old view tree alive;
   * listeners stay on the views themselves. Any field added to bind needs a matching line here.
   * The fragment triggers this from both onDestroyView and onDestroy, and setting a field to null
   * a second time has no further effect.
   */
  @Override public void unbind(T target) {
    target.mGenderAll = null;
    target.mFemale = null;
    target.mMale = null;
    target.mTeachType = null;
    target.mTeachTypeTeach = null;
    target.mTeachTypePlay = null;
    target.mTeachTypeAll = null;
    target.mDrawerLayout = null;
    target.mFilterSideBar = null;
    target.mRecyclerView = null;
    target.textDirectoryMessage = null;
    target.simpleMultiStateView = null;
    target.buttonFilterConfirm = null;
    target.textTitleGender = null;
    target.layoutGenderGroup = null;
    target.textTeachType = null;
    target.scrollFilter = null;
    target.tvSortDefault = null;
    target.tvSortPopulary = null;
    target.tvSortStrength = null;
    target.ivPrice = null;
    target.llSortPrice = null;
    target.llSort = null;
    target.tvSort1 = null;
    target.ivCoupon1 = null;
    target.llBtn1 = null;
    target.tvSort2 = null;
    target.ivCoupon2 = null;
    target.llBtn2 = null;
    target.tvSort3 = null;
    target.ivCoupon3 = null;
    target.llBtn3 = null;
    target.tvSort4 = null;
    target.ivCoupon4 = null;
    target.llBtn4 = null;
    target.tvSort5 = null;
    target.ivCoupon5 = null;
    target.llBtn5 = null;
    target.tvSortOrder = null;
    target.ivArrow = null;
    target.llSortLayout = null;
    target.cslAll = null;
    target.tvSortPrice = null;
    target.quickOndemandImageView = null;
    target.topFrameLayout = null;
  }
}
