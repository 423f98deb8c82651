/*
 * Connects InvitationActivity's layout views to its fields and click handlers, and clears them
 * again. bind looks up each view by resource id from the given source, casts it to the field's
 * type and stores it on the target. The four share icons also get click listeners that call the
 * matching invite method. unbind nulls every field that bind sets, so the activity no longer holds
 * the views.
 */
package com.garralix.gogosuandroid.ui.invitation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.text_invitation_rule, "field 'mRule'");
    target.mRule = finder.castView(view, R.id.text_invitation_rule, "field 'mRule'");
    view = finder.findRequiredView(source, R.id.invitation_wechat_circle, "field 'mCircle' and method 'inviteWithWechatCircle'");
    target.mCircle = finder.castView(view, R.id.invitation_wechat_circle, "field 'mCircle'");
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
    // handled, so a rapid double tap starts one share rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteWithWechatCircle();
      }
    });
    // The same view variable is reused for each lookup. Each listener calls target rather than
    // view, so reassigning view does not change what an earlier listener does.
    view = finder.findRequiredView(source, R.id.invitation_wechat, "field 'mWechat' and method 'inviteWithWechat'");
    target.mWechat = finder.castView(view, R.id.invitation_wechat, "field 'mWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteWithWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.invitation_sina, "field 'mSina' and method 'inviteWithSina'");
    target.mSina = finder.castView(view, R.id.invitation_sina, "field 'mSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteWithSina();
      }
    });
    view = finder.findRequiredView(source, R.id.invitation_qq, "field 'mQQ' and method 'inviteWithQQ'");
    target.mQQ = finder.castView(view, R.id.invitation_qq, "field 'mQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inviteWithQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_affiliate_count, "field 'mAffiliateCount'");
    target.mAffiliateCount = finder.castView(view, R.id.tv_affiliate_count, "field 'mAffiliateCount'");
    view = finder.findRequiredView(source, R.id.tv_affiliate_amount, "field 'mAffiliateAmount'");
    target.mAffiliateAmount = finder.castView(view, R.id.tv_affiliate_amount, "field 'mAffiliateAmount'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.invitation, "field 'invitation'");
    target.invitation = finder.castView(view, R.id.invitation, "field 'invitation'");
  }

  /**
   * This must cover every field that bind assigns; a field added to bind but not here would keep
   * its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRule = null;
    target.mCircle = null;
    target.mWechat = null;
    target.mSina = null;
    target.mQQ = null;
    target.mAffiliateCount = null;
    target.mAffiliateAmount = null;
    target.mToolbarTitle = null;
    target.invitation = null;
  }
}
