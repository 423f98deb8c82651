/*
 * Connects each view field of SettingMainFragment to the view with the matching resource id under
 * a given root, and clears those fields again. bind looks up every id through the ButterKnife
 * Finder, casts the found view to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. Both methods cover the same 25 fields, so a field added to or
 * removed from one must be changed in the other as well.
 */
package com.garralix.gogosuandroid.ui.setting.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * Generic over the fragment type, so a subclass of SettingMainFragment can be bound by the same
 * code. It writes the fragment's package-private fields directly, which only works because it sits
 * in the same package.
 */
public class SettingMainFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.main.SettingMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before that view is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.simpleDraweeView_setting_main_avatar, "field 'mSimpleDraweeView'");
    // castView casts to the field's declared type, here SimpleDraweeView. If the layout element
    // has another class, it throws with the same description, so field types and layout elements
    // must agree.
    target.mSimpleDraweeView = finder.castView(view, R.id.simpleDraweeView_setting_main_avatar, "field 'mSimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.textView_setting_main_name, "field 'mTextViewName'");
    target.mTextViewName = finder.castView(view, R.id.textView_setting_main_name, "field 'mTextViewName'");
    view = finder.findRequiredView(source, R.id.relativeLayout_top, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.relativeLayout_top, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.textView_setting_main_balance, "field 'mTextViewBalance'");
    target.mTextViewBalance = finder.castView(view, R.id.textView_setting_main_balance, "field 'mTextViewBalance'");
    view = finder.findRequiredView(source, R.id.textView_setting_main_available_balance, "field 'mTextViewAvailableBalance'");
    target.mTextViewAvailableBalance = finder.castView(view, R.id.textView_setting_main_available_balance, "field 'mTextViewAvailableBalance'");
    view = finder.findRequiredView(source, R.id.textView_setting_main_available_balance_title, "field 'mTextViewAvailableBalanceTitle'");
    target.mTextViewAvailableBalanceTitle = finder.castView(view, R.id.textView_setting_main_available_balance_title, "field 'mTextViewAvailableBalanceTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_cbm, "field 'mRelativeLayoutCBM'");
    target.mRelativeLayoutCBM = finder.castView(view, R.id.relativeLayout_cbm, "field 'mRelativeLayoutCBM'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bm, "field 'mRelativeLayoutBM'");
    target.mRelativeLayoutBM = finder.castView(view, R.id.relativeLayout_bm, "field 'mRelativeLayoutBM'");
    view = finder.findRequiredView(source, R.id.relativeLayout_deposit, "field 'mRelativeLayoutDeposit'");
    target.mRelativeLayoutDeposit = finder.castView(view, R.id.relativeLayout_deposit, "field 'mRelativeLayoutDeposit'");
    view = finder.findRequiredView(source, R.id.relativeLayout_wallet, "field 'mRelativeLayoutWallet'");
    target.mRelativeLayoutWallet = finder.castView(view, R.id.relativeLayout_wallet, "field 'mRelativeLayoutWallet'");
    view = finder.findRequiredView(source, R.id.relativeLayout_invite_friend, "field 'mRelativeLayoutInviteFriend'");
    target.mRelativeLayoutInviteFriend = finder.castView(view, R.id.relativeLayout_invite_friend, "field 'mRelativeLayoutInviteFriend'");
    view = finder.findRequiredView(source, R.id.relativeLayout_setting, "field 'mRelativeLayoutSetting'");
    target.mRelativeLayoutSetting = finder.castView(view, R.id.relativeLayout_setting, "field 'mRelativeLayoutSetting'");
    view = finder.findRequiredView(source, R.id.relativeLayout_help, "field 'mRelativeLayoutHelp'");
    target.mRelativeLayoutHelp = finder.castView(view, R.id.relativeLayout_help, "field 'mRelativeLayoutHelp'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_setting_main, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_setting_main, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_new_booking_notification, "field 'mNewBookingNotification'");
    target.mNewBookingNotification = finder.castView(view, R.id.iv_new_booking_notification, "field 'mNewBookingNotification'");
    // Each field is assigned on its own, so the lookup order does not change the result. If a
    // lookup fails partway, the fields before it are already set and the ones after it stay as
    // they were.
    view = finder.findRequiredView(source, R.id.linearLayout_gbalance, "field 'mGBalanceLayout'");
    target.mGBalanceLayout = finder.castView(view, R.id.linearLayout_gbalance, "field 'mGBalanceLayout'");
    view = finder.findRequiredView(source, R.id.textView_setting_gbalance, "field 'mTextViewGBalance'");
    target.mTextViewGBalance = finder.castView(view, R.id.textView_setting_gbalance, "field 'mTextViewGBalance'");
    view = finder.findRequiredView(source, R.id.iv_coach_level_icon, "field 'mCoachLevelIcon'");
    target.mCoachLevelIcon = finder.castView(view, R.id.iv_coach_level_icon, "field 'mCoachLevelIcon'");
    view = finder.findRequiredView(source, R.id.textView_setting_coachLevel, "field 'mTextViewCoachLevel'");
    target.mTextViewCoachLevel = finder.castView(view, R.id.textView_setting_coachLevel, "field 'mTextViewCoachLevel'");
    view = finder.findRequiredView(source, R.id.linearLayout_gbalance_section, "field 'mGBalanceLayoutSection'");
    target.mGBalanceLayoutSection = finder.castView(view, R.id.linearLayout_gbalance_section, "field 'mGBalanceLayoutSection'");
    view = finder.findRequiredView(source, R.id.rl_coach_level_section, "field 'mCoachLevelSection'");
    target.mCoachLevelSection = finder.castView(view, R.id.rl_coach_level_section, "field 'mCoachLevelSection'");
    view = finder.findRequiredView(source, R.id.bm_divider, "field 'bmDivider'");
    // bmDivider is declared as a plain View, so it needs no cast and the found view is stored as
    // is.
    target.bmDivider = view;
    view = finder.findRequiredView(source, R.id.textView_pending_review_booking_count, "field 'mTextViewPendingReview'");
    target.mTextViewPendingReview = finder.castView(view, R.id.textView_pending_review_booking_count, "field 'mTextViewPendingReview'");
    view = finder.findRequiredView(source, R.id.text_available_coupon, "field 'mAvailableCoupon'");
    target.mAvailableCoupon = finder.castView(view, R.id.text_available_coupon, "field 'mAvailableCoupon'");
    view = finder.findRequiredView(source, R.id.relativeLayout_bookmark, "field 'mRLBookmark'");
    target.mRLBookmark = finder.castView(view, R.id.relativeLayout_bookmark, "field 'mRLBookmark'");
  }

  @Override
  public void unbind(T target) {
    target.mSimpleDraweeView = null;
    target.mTextViewName = null;
    target.mTopLayout = null;
    target.mTextViewBalance = null;
    target.mTextViewAvailableBalance = null;
    target.mTextViewAvailableBalanceTitle = null;
    target.mRelativeLayoutCBM = null;
    target.mRelativeLayoutBM = null;
    target.mRelativeLayoutDeposit = null;
    target.mRelativeLayoutWallet = null;
    target.mRelativeLayoutInviteFriend = null;
    target.mRelativeLayoutSetting = null;
    target.mRelativeLayoutHelp = null;
    target.mSwipeRefreshLayout = null;
    target.mNewBookingNotification = null;
    target.mGBalanceLayout = null;
    target.mTextViewGBalance = null;
    target.mCoachLevelIcon = null;
    target.mTextViewCoachLevel = null;
    target.mGBalanceLayoutSection = null;
    target.mCoachLevelSection = null;
    target.bmDivider = null;
    target.mTextViewPendingReview = null;
    target.mAvailableCoupon = null;
    target.mRLBookmark = null;
  }
}
