/*
 * Connects each view field of CommunityFragment to its view in an inflated layout, and later drops
 * those links. bind looks up fifteen ids through the ButterKnife Finder, casts each found view to
 * the field's declared type and stores it on the target. unbind sets the same fifteen fields back
 * to null. The fragment's result callbacks test some of these fields for null, so after unbind a
 * late result is ignored instead of reaching a view that is gone.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * T is bounded by CommunityFragment so that bind and unbind can write the fragment's
 * package-visible fields directly; the fields cannot be private for this to compile.
 */
public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // findRequiredView throws if source lacks the id, and castView throws if the view is not of
    // the field's type; the quoted text names the field in that message, so a layout missing any
    // of these ids fails the whole bind.
    view = finder.findRequiredView(source, R.id.iv_ggs, "field 'ivGgs'");
    target.ivGgs = (SimpleDraweeView) finder.castView(view, R.id.iv_ggs, "field 'ivGgs'");
    view = finder.findRequiredView(source, R.id.tv_ggs, "field 'tvGgs'");
    target.tvGgs = (TextView) finder.castView(view, R.id.tv_ggs, "field 'tvGgs'");
    view = finder.findRequiredView(source, R.id.tv_ggs_post_count, "field 'tvGgsPostCount'");
    target.tvGgsPostCount = (TextView) finder.castView(view, R.id.tv_ggs_post_count, "field 'tvGgsPostCount'");
    view = finder.findRequiredView(source, R.id.iv_dota, "field 'ivDota'");
    target.ivDota = (SimpleDraweeView) finder.castView(view, R.id.iv_dota, "field 'ivDota'");
    view = finder.findRequiredView(source, R.id.tv_dota, "field 'tvDota'");
    target.tvDota = (TextView) finder.castView(view, R.id.tv_dota, "field 'tvDota'");
    view = finder.findRequiredView(source, R.id.tv_dota_post_count, "field 'tvDotaPostCount'");
    target.tvDotaPostCount = (TextView) finder.castView(view, R.id.tv_dota_post_count, "field 'tvDotaPostCount'");
    view = finder.findRequiredView(source, R.id.iv_friends, "field 'ivFriends'");
    target.ivFriends = (SimpleDraweeView) finder.castView(view, R.id.iv_friends, "field 'ivFriends'");
    view = finder.findRequiredView(source, R.id.tv_friends, "field 'tvFriends'");
    target.tvFriends = (TextView) finder.castView(view, R.id.tv_friends, "field 'tvFriends'");
    view = finder.findRequiredView(source, R.id.tv_friends_post_count, "field 'tvFriendsPostCount'");
    target.tvFriendsPostCount = (TextView) finder.castView(view, R.id.tv_friends_post_count, "field 'tvFriendsPostCount'");
    // The list, the refresh container and the state view are bound with the tiles because
    // onCreateView configures all three right after binding.
    view = finder.findRequiredView(source, R.id.rv_composite, "field 'rvComposite'");
    target.rvComposite = (RecyclerView) finder.castView(view, R.id.rv_composite, "field 'rvComposite'");
    view = finder.findRequiredView(source, R.id.sr_community, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.sr_community, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The three RelativeLayouts are the tile containers that the fragment hides or gives click
    // listeners.
    view = finder.findRequiredView(source, R.id.ggs_layout, "field 'mGgsLayout'");
    target.mGgsLayout = (RelativeLayout) finder.castView(view, R.id.ggs_layout, "field 'mGgsLayout'");
    view = finder.findRequiredView(source, R.id.dota_layout, "field 'mDotaLayout'");
    target.mDotaLayout = (RelativeLayout) finder.castView(view, R.id.dota_layout, "field 'mDotaLayout'");
    view = finder.findRequiredView(source, R.id.friends_layout, "field 'mFriendsLayout'");
    target.mFriendsLayout = (RelativeLayout) finder.castView(view, R.id.friends_layout, "field 'mFriendsLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; nothing is looked up, so this needs no source view.
    target.ivGgs = null;
    target.tvGgs = null;
    target.tvGgsPostCount = null;
    target.ivDota = null;
    target.tvDota = null;
    target.tvDotaPostCount = null;
    target.ivFriends = null;
    target.tvFriends = null;
    target.tvFriendsPostCount = null;
    target.rvComposite = null;
    target.refreshLayout = null;
    target.simpleMultiStateView = null;
    target.mGgsLayout = null;
    target.mDotaLayout = null;
    target.mFriendsLayout = null;
  }
}
