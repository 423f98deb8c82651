/*
 * Wires an InfoFragment's inflated layout into the fragment's view fields and click handlers, and
 * clears those fields again. bind looks up each id through the Finder, casts it to the field's
 * declared type and, for clickable rows, attaches a listener that calls the matching fragment
 * method. unbind nulls every field that bind assigned. bind must run on a layout containing all of
 * these ids before the fragment touches any bound field, and unbind belongs after the view
 * hierarchy is discarded.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * Typed on T so the same binder serves InfoFragment and any subclass; it writes the fields
 * directly, so they must stay visible to this class, which Java permits here because both classes
 * share a package.
 */
public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and the Finder resolves ids against it.
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * with an exception naming the field or method from the description string, rather than leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_info_bg, "field 'sdvInfoBg'");
    target.sdvInfoBg = finder.castView(view, R.id.sdv_info_bg, "field 'sdvInfoBg'");
    // One lookup serves both the field and the click method, so the description names both and a
    // failure message points at both uses.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'goToThreadActivity'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the avatar
    // reaches goToThreadActivity once. The listener captures target, so the fragment stays
    // reachable from this view while the view lives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToThreadActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.gl_line, "field 'glLine'");
    target.glLine = finder.castView(view, R.id.gl_line, "field 'glLine'");
    view = finder.findRequiredView(source, R.id.gl_order, "field 'glOrder'");
    target.glOrder = finder.castView(view, R.id.gl_order, "field 'glOrder'");
    // Plain View fields need no cast, so the found view is assigned as is.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'goToOrdersActivity'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToOrdersActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'goToCommentOrderActivity'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCommentOrderActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coach, "field 'llCoach' and method 'goToCoachSetting'");
    target.llCoach = finder.castView(view, R.id.ll_coach, "field 'llCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCoachSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.v_coach, "field 'vCoach'");
    target.vCoach = view;
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'goToWallet'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.v_wallet, "field 'vWallet'");
    target.vWallet = view;
    view = finder.findRequiredView(source, R.id.share_text, "field 'shareText'");
    target.shareText = finder.castView(view, R.id.share_text, "field 'shareText'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommed' and method 'goToInvitation'");
    target.llRecommed = finder.castView(view, R.id.ll_recommend, "field 'llRecommed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToInvitation();
      }
    });
    view = finder.findRequiredView(source, R.id.v_second_divider, "field 'vSecondDivider'");
    target.vSecondDivider = view;
    view = finder.findRequiredView(source, R.id.ll_become_coach, "field 'llBecomeCoach' and method 'goToApproveCoach'");
    target.llBecomeCoach = finder.castView(view, R.id.ll_become_coach, "field 'llBecomeCoach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToApproveCoach();
      }
    });
    // The field name differs from the id here; only the id has to exist in the layout, and the
    // field name appears only in the error text.
    view = finder.findRequiredView(source, R.id.soulmate_match_mylist, "field 'mSoulmateMatchList' and method 'goToMySoulmateMatchList'");
    target.mSoulmateMatchList = finder.castView(view, R.id.soulmate_match_mylist, "field 'mSoulmateMatchList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToMySoulmateMatchList();
      }
    });
    view = finder.findRequiredView(source, R.id.v_approve_coach, "field 'vApproveCoach'");
    target.vApproveCoach = view;
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'goToHelp'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToHelp();
      }
    });
    // Several fields carry an m prefix that their ids lack; each id and field are paired only in
    // these calls, so renaming a field means updating its description string and unbind as well.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.tv_balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.tv_uncomment_count, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.tv_uncomment_count, "field 'mCount'");
    // The refresh layout must be bound here because onCreateView configures mRefreshLayout right
    // after binding.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progress_next_level, "field 'progressNextLevel'");
    target.progressNextLevel = finder.castView(view, R.id.progress_next_level, "field 'progressNextLevel'");
    view = finder.findRequiredView(source, R.id.currentLevelText, "field 'currentLevelText'");
    target.currentLevelText = finder.castView(view, R.id.currentLevelText, "field 'currentLevelText'");
    view = finder.findRequiredView(source, R.id.signup_textView, "field 'signUpDays' and method 'goToAttendance'");
    target.signUpDays = finder.castView(view, R.id.signup_textView, "field 'signUpDays'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToAttendance();
      }
    });
    view = finder.findRequiredView(source, R.id.rank_image, "field 'rankImageView'");
    target.rankImageView = finder.castView(view, R.id.rank_image, "field 'rankImageView'");
    view = finder.findRequiredView(source, R.id.question_image, "field 'questionImageView'");
    target.questionImageView = finder.castView(view, R.id.question_image, "field 'questionImageView'");
    view = finder.findRequiredView(source, R.id.question_image_1, "field 'questionImageView1'");
    target.questionImageView1 = finder.castView(view, R.id.question_image_1, "field 'questionImageView1'");
    view = finder.findRequiredView(source, R.id.remain_ticket_count, "field 'remainTicketCountTextView'");
    target.remainTicketCountTextView = finder.castView(view, R.id.remain_ticket_count, "field 'remainTicketCountTextView'");
    view = finder.findRequiredView(source, R.id.ticket_price_notice, "field 'ticketPriceNoticeTextView'");
    target.ticketPriceNoticeTextView = finder.castView(view, R.id.ticket_price_notice, "field 'ticketPriceNoticeTextView'");
    view = finder.findRequiredView(source, R.id.ticket_image, "field 'mTicketImage'");
    target.mTicketImage = finder.castView(view, R.id.ticket_image, "field 'mTicketImage'");
    view = finder.findRequiredView(source, R.id.level_icon, "field 'userLevelImageView'");
    target.userLevelImageView = finder.castView(view, R.id.level_icon, "field 'userLevelImageView'");
    // The bookmark and setting rows are bound only for their click methods; no field holds them,
    // so unbind has nothing to clear for them and their listeners remain on the views.
    view = finder.findRequiredView(source, R.id.ll_bookmark, "method 'gotoBookmarkActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoBookmarkActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'goToSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSetting();
      }
    });
  }

  /**
   * Nulls each field bind assigned so the fragment no longer holds views after its hierarchy is
   * gone; listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.sdvInfoBg = null;
    target.sdvAvatar = null;
    target.tvName = null;
    target.glLine = null;
    target.glOrder = null;
    target.vDivider = null;
    target.rlMyOrder = null;
    target.rlComment = null;
    target.llCoach = null;
    target.vCoach = null;
    target.llWallet = null;
    target.vWallet = null;
    target.shareText = null;
    target.llRecommed = null;
    target.vSecondDivider = null;
    target.llBecomeCoach = null;
    target.mSoulmateMatchList = null;
    target.vApproveCoach = null;
    target.llHelp = null;
    target.mBalance = null;
    target.mCount = null;
    target.mRefreshLayout = null;
    target.progressNextLevel = null;
    target.currentLevelText = null;
    target.signUpDays = null;
    target.rankImageView = null;
    target.questionImageView = null;
    target.questionImageView1 = null;
    target.remainTicketCountTextView = null;
    target.ticketPriceNoticeTextView = null;
    target.mTicketImage = null;
    target.userLevelImageView = null;
  }
}
