/*
 * Connects the holder's rotating container and avatar fields to their views by id through
 * ButterKnife's finder. It clears both on unbind so the holder no longer keeps references to them.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class RandomCoachThumbnailBinder$ViewHolder$$ViewBinder<T extends RandomCoachThumbnailBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws and names the field if the id is missing, so the item layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.rotate_area, "field 'mRotateArea'");
    target.mRotateArea = (LinearLayout) finder.castView(view, R.id.rotate_area, "field 'mRotateArea'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = (SimpleDraweeView) finder.castView(view, R.id.avatar, "field 'mAvatar'");
  }

  @Override public void unbind(T target) {
    target.mRotateArea = null;
    target.mAvatar = null;
  }
}
