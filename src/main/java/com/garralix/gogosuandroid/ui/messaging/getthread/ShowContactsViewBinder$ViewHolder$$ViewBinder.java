/*
 * Binds the five views of a contact row to the matching ViewHolder fields, and clears them again
 * on unbind. In bind, each field is looked up by its resource id inside the source view and cast
 * to the field's type. The quoted text names the field in the error raised when that view is
 * absent or of another type.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ShowContactsViewBinder$ViewHolder$$ViewBinder<T extends ShowContactsViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so each bound field is non-null once bind
    // returns.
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

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.mSDVContactAvatar = null;
    target.mTVContactName = null;
    target.mIVContactGameIcon = null;
    target.mTVCSBadge = null;
    target.mLLContact = null;
  }
}
