/*
 * Looks up the required cover_image view in an item layout, casts it to ImageView and stores it in
 * the holder's coverImage field. Unbind sets that field back to null so the holder no longer holds
 * the view.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoverPicAdapter$ViewHolder$$ViewBinder<T extends CoverPicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImage = (ImageView) finder.castView(view, R.id.cover_image, "field 'coverImage'");
  }

  @Override public void unbind(T target) {
    target.coverImage = null;
  }
}
