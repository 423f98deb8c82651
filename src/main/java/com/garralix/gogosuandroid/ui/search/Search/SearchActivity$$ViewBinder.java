/*
 * Attaches the search screen's layout views to the fields of a SearchActivity and detaches them
 * again. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target. unbind sets the same thirteen fields back to null. Until bind has
 * run, and again after unbind, the activity sees null in every one of these fields.
 */
package com.garralix.gogosuandroid.ui.search.Search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * The suppression covers castView, whose generic return type is taken from the field it is
 * assigned to and cannot be checked at compile time.
 */
@SuppressWarnings("unchecked")
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description as soon as an id is missing from
   * source, so later fields stay unset. castView then fails if the view found is not of the
   * field's declared type; the description strings serve only those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each found view is needed only until it is
    // stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_search_coach, "field 'mSearchCoach'");
    target.mSearchCoach = finder.castView(view, R.id.tv_search_coach, "field 'mSearchCoach'");
    view = finder.findRequiredView(source, R.id.tv_search_video, "field 'mSearchVideo'");
    target.mSearchVideo = finder.castView(view, R.id.tv_search_video, "field 'mSearchVideo'");
    view = finder.findRequiredView(source, R.id.tv_search_document, "field 'mSearchDocument'");
    target.mSearchDocument = finder.castView(view, R.id.tv_search_document, "field 'mSearchDocument'");
    view = finder.findRequiredView(source, R.id.search_result_layout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.search_result_layout, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.result_null, "field 'mEmptyResultLayout'");
    target.mEmptyResultLayout = finder.castView(view, R.id.result_null, "field 'mEmptyResultLayout'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchTipsView'");
    target.searchTipsView = finder.castView(view, R.id.search_view, "field 'searchTipsView'");
    view = finder.findRequiredView(source, R.id.search_complete_view, "field 'mCompleteSearchView'");
    target.mCompleteSearchView = finder.castView(view, R.id.search_complete_view, "field 'mCompleteSearchView'");
    view = finder.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout'");
    target.mTipsLayout = finder.castView(view, R.id.tips_layout, "field 'mTipsLayout'");
    view = finder.findRequiredView(source, R.id.load_more_view, "field 'mLoadMoreView'");
    target.mLoadMoreView = finder.castView(view, R.id.load_more_view, "field 'mLoadMoreView'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'mLoadMore'");
    target.mLoadMore = finder.castView(view, R.id.tv_load_more, "field 'mLoadMore'");
  }

  /**
   * After this runs the target holds no references to the views, and any use of these fields reads
   * null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSearchCoach = null;
    target.mSearchVideo = null;
    target.mSearchDocument = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mEmptyResultLayout = null;
    target.searchTipsView = null;
    target.mCompleteSearchView = null;
    target.mTipsLayout = null;
    target.mLoadMoreView = null;
    target.mIvArrow = null;
    target.mLoadMore = null;
  }
}
