/*
 * Copies the five row views of a BlackListAdapter.ViewHolder into its fields and clears them
 * again. bind looks up each id through the Finder, which fails with the quoted field text if the
 * view is absent, then casts the view to the field's type; unbind nulls the same fields.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a lookup and a cast with the same id, so a new field needs both steps.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_contact_avatar, "field 'mSDVContactAvatar'");
    target.mSDVContactAvatar = finder.castView(view, R.id.sdv_contact_avatar, "field 'mSDVContactAvatar'");
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'mTVContactName'");
    target.mTVContactName = finder.castView(view, R.id.tv_contact_name, "field 'mTVContactName'");
    view = finder.findRequiredView(source, R.id.iv_contact_game_icon, "field 'mIVContactGameIcon'");
    target.mIVContactGameIcon = finder.castView(view, R.id.iv_contact_game_icon, "field 'mIVContactGameIcon'");
    view = finder.findRequiredView(source, R.id.tv_cs_badge, "field 'mTVCSBadge'");
    target.mTVCSBadge = finder.castView(view, R.id.tv_cs_badge, "field 'mTVCSBadge'");
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'mLLContact'");
    target.mLLContact = finder.castView(view, R.id.ll_contact, "field 'mLLContact'");
  }

  /**
   * Must clear exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mSDVContactAvatar = null;
    target.mTVContactName = null;
    target.mIVContactGameIcon = null;
    target.mTVCSBadge = null;
    target.mLLContact = null;
  }
}
