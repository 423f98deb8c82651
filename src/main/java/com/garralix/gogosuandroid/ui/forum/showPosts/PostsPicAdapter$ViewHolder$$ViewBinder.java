/*
 * Finds the required sdv_posts_pic view in an item layout and stores it, cast to ImageView, in the
 * holder's simpleDraweeView field. Unbind sets the field to null so the holder no longer holds the
 * view.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class PostsPicAdapter$ViewHolder$$ViewBinder<T extends PostsPicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_posts_pic, "field 'simpleDraweeView'");
    target.simpleDraweeView = (ImageView) finder.castView(view, R.id.sdv_posts_pic, "field 'simpleDraweeView'");
  }

  @Override public void unbind(T target) {
    target.simpleDraweeView = null;
  }
}
