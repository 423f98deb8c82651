/*
 * Wires the layout's views into a GGCompositeActivity's fields and clears them again. bind looks
 * up each view by id in the given source, casts it to the field's type and stores it on the
 * target, and attaches a debounced click handler to the edit-post view. unbind sets all twelve of
 * those fields back to null.
 */
package com.garralix.gogosuandroid.ui.forum.ggcomposite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class GGCompositeActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.ggcomposite.GGCompositeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the description string when the id is not in
    // the source, so every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_explanation, "field 'tvExplanation'");
    // castView converts the found View to the declared field type; a type mismatch also fails
    // using the description string.
    target.tvExplanation = finder.castView(view, R.id.tv_explanation, "field 'tvExplanation'");
    view = finder.findRequiredView(source, R.id.iv_forum_kind, "field 'ivForumKind'");
    target.ivForumKind = finder.castView(view, R.id.iv_forum_kind, "field 'ivForumKind'");
    view = finder.findRequiredView(source, R.id.tv_forum_name, "field 'tvForumName'");
    target.tvForumName = finder.castView(view, R.id.tv_forum_name, "field 'tvForumName'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_ggs, "field 'vpGgs'");
    target.vpGgs = finder.castView(view, R.id.vp_ggs, "field 'vpGgs'");
    view = finder.findRequiredView(source, R.id.rl_forum_bg, "field 'forumBg'");
    target.forumBg = finder.castView(view, R.id.rl_forum_bg, "field 'forumBg'");
    view = finder.findRequiredView(source, R.id.al_ggs, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.al_ggs, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    // The edit-post view is both stored in a field and given a listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.edit_post, "field 'editPost' and method 'onClik'");
    target.editPost = finder.castView(view, R.id.edit_post, "field 'editPost'");
    // A View keeps only one click listener, so any later setOnClickListener on this same view
    // replaces this debounced handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // DebouncingOnClickListener drops repeat clicks that come within its debounce window and
          // forwards only the first to onClik.
          target.onClik();
        }
      });
    view = finder.findRequiredView(source, R.id.simpleDraweeView_thumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.simpleDraweeView_thumbnail, "field 'thumbnail'");
    view = finder.findRequiredView(source, R.id.floatActionButton, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.floatActionButton, "field 'mActionBar'");
  }

  /**
   * Nulling every bound field lets the target stop holding references to views from a layout it no
   * longer uses; bind must run again before the fields are read.
   */
  @Override
  public void unbind(T target) {
    target.tvExplanation = null;
    target.ivForumKind = null;
    target.tvForumName = null;
    target.tabLayout = null;
    target.vpGgs = null;
    target.forumBg = null;
    target.appBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.editPost = null;
    target.thumbnail = null;
    target.mActionBar = null;
  }
}
