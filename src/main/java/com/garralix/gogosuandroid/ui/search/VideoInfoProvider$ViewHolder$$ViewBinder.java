/*
 * Binds the eight views of a VideoInfoProvider row to the holder's fields, and unbind clears them
 * to null. For each field, bind looks up the view by its id in the source and casts it to the
 * field's type before assigning it. findRequiredView fails on a missing id, and its error names
 * the quoted field description. The layout ids are the same ones the article binder uses, but the
 * field names differ: the play button, for example, is stored as imageView.
 */
package com.garralix.gogosuandroid.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * Type-bound to VideoInfoProvider.ViewHolder so it can assign the holder's package-private fields.
 */
public class VideoInfoProvider$ViewHolder$$ViewBinder<T extends VideoInfoProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_video_cover, "field 'homeVideoCover'");
    target.homeVideoCover = finder.castView(view, R.id.home_video_cover, "field 'homeVideoCover'");
    view = finder.findRequiredView(source, R.id.home_video_title, "field 'homeVideoTitle'");
    target.homeVideoTitle = finder.castView(view, R.id.home_video_title, "field 'homeVideoTitle'");
    view = finder.findRequiredView(source, R.id.itemTypeIcon, "field 'itemTypeIcon'");
    target.itemTypeIcon = finder.castView(view, R.id.itemTypeIcon, "field 'itemTypeIcon'");
    view = finder.findRequiredView(source, R.id.resource, "field 'resource'");
    target.resource = finder.castView(view, R.id.resource, "field 'resource'");
    view = finder.findRequiredView(source, R.id.home_video_upvote_count, "field 'upVoteCount'");
    target.upVoteCount = finder.castView(view, R.id.home_video_upvote_count, "field 'upVoteCount'");
    view = finder.findRequiredView(source, R.id.home_video_comment_count, "field 'homeVideoCommentCount'");
    target.homeVideoCommentCount = finder.castView(view, R.id.home_video_comment_count, "field 'homeVideoCommentCount'");
    // The videoplayButton view goes into the field called imageView, which onBindViewHolder makes
    // visible.
    view = finder.findRequiredView(source, R.id.videoplayButton, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.videoplayButton, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'author'");
    target.author = finder.castView(view, R.id.tv_author, "field 'author'");
  }

  /**
   * Nulls exactly the eight fields that bind set; keep the two lists in step when fields change.
   */
  @Override public void unbind(T target) {
    target.homeVideoCover = null;
    target.homeVideoTitle = null;
    target.itemTypeIcon = null;
    target.resource = null;
    target.upVoteCount = null;
    target.homeVideoCommentCount = null;
    target.imageView = null;
    target.author = null;
  }
}
