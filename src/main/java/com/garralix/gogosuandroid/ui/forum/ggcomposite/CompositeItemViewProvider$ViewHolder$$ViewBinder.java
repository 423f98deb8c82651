/*
 * Copies the row views of a CompositeItemViewProvider.ViewHolder into its fields and clears them
 * again. bind looks up each id in the source, casts the view to the field's type and assigns it;
 * unbind sets the same eight fields back to null.
 */
package com.garralix.gogosuandroid.ui.forum.ggcomposite;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CompositeItemViewProvider$ViewHolder$$ViewBinder<T extends CompositeItemViewProvider.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, naming the quoted field, if the layout lacks that id, so every
   * layout used for these rows must contain all eight ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vote_count, "field 'tvVoteCount'");
    target.tvVoteCount = finder.castView(view, R.id.tv_vote_count, "field 'tvVoteCount'");
    view = finder.findRequiredView(source, R.id.tv_posts_title, "field 'tvPostsTitle'");
    target.tvPostsTitle = finder.castView(view, R.id.tv_posts_title, "field 'tvPostsTitle'");
    view = finder.findRequiredView(source, R.id.rv_picture_recycler, "field 'rvPictureRecycler'");
    target.rvPictureRecycler =
        finder.castView(view, R.id.rv_picture_recycler, "field 'rvPictureRecycler'");
    view = finder.findRequiredView(source, R.id.tv_last_reply_time, "field 'tvLastReplyTime'");
    target.tvLastReplyTime =
        finder.castView(view, R.id.tv_last_reply_time, "field 'tvLastReplyTime'");
    view = finder.findRequiredView(source, R.id.tv_posts_author, "field 'tvPostsAuthor'");
    target.tvPostsAuthor = finder.castView(view, R.id.tv_posts_author, "field 'tvPostsAuthor'");
    view = finder.findRequiredView(source, R.id.tv_reply_count, "field 'tvReplyCount'");
    target.tvReplyCount = finder.castView(view, R.id.tv_reply_count, "field 'tvReplyCount'");
    // The fill_blank view is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.fill_blank, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mViewCount'");
    target.mViewCount = finder.castView(view, R.id.tv_view_count, "field 'mViewCount'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvVoteCount = null;
    target.tvPostsTitle = null;
    target.rvPictureRecycler = null;
    target.tvLastReplyTime = null;
    target.tvPostsAuthor = null;
    target.tvReplyCount = null;
    target.view = null;
    target.mViewCount = null;
  }
}
