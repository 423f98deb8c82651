/*
 * Binds the eight views of an ArticleProvider row to the holder's fields and clears them again.
 * For each field, bind looks up the view by its id in the source, casts it to the field's type and
 * assigns it. unbind sets every field back to null so the holder no longer keeps its views.
 */
package com.garralix.gogosuandroid.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * Type-bound to ArticleProvider.ViewHolder, so it can write that holder's package-private fields
 * directly.
 */
public class ArticleProvider$ViewHolder$$ViewBinder<T extends ArticleProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its error names the quoted
    // field description given as the last argument.
    view = finder.findRequiredView(source, R.id.itemTypeIcon, "field 'itemTypeIcon'");
    target.itemTypeIcon = finder.castView(view, R.id.itemTypeIcon, "field 'itemTypeIcon'");
    view = finder.findRequiredView(source, R.id.resource, "field 'resource'");
    target.resource = finder.castView(view, R.id.resource, "field 'resource'");
    // The upvote-count view is stored in upVoteCount, but ArticleProvider fills it with the view
    // count, not a vote count.
    view = finder.findRequiredView(source, R.id.home_video_upvote_count, "field 'upVoteCount'");
    target.upVoteCount = finder.castView(view, R.id.home_video_upvote_count, "field 'upVoteCount'");
    view = finder.findRequiredView(source, R.id.home_video_comment_count, "field 'homeVideoCommentCount'");
    target.homeVideoCommentCount = finder.castView(view, R.id.home_video_comment_count, "field 'homeVideoCommentCount'");
    view = finder.findRequiredView(source, R.id.home_video_title, "field 'title'");
    target.title = finder.castView(view, R.id.home_video_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.home_video_cover, "field 'cover_img'");
    target.cover_img = finder.castView(view, R.id.home_video_cover, "field 'cover_img'");
    view = finder.findRequiredView(source, R.id.videoplayButton, "field 'mPlayButton'");
    target.mPlayButton = finder.castView(view, R.id.videoplayButton, "field 'mPlayButton'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mAuthor'");
    target.mAuthor = finder.castView(view, R.id.tv_author, "field 'mAuthor'");
  }

  /**
   * Clears the fields in the same set that bind assigned; a field added to one method must be
   * added to the other.
   */
  @Override public void unbind(T target) {
    target.itemTypeIcon = null;
    target.resource = null;
    target.upVoteCount = null;
    target.homeVideoCommentCount = null;
    target.title = null;
    target.cover_img = null;
    target.mPlayButton = null;
    target.mAuthor = null;
  }
}
