/*
 * Looks up each of the fragment's four views by resource id in the given source and casts it into
 * the matching field. A missing view fails with the quoted field name. unbind later sets the same
 * four fields back to null.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class ForumNewFragment$$ViewBinder<T extends ForumNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RecyclerView) finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'mainSimpleMultistate'");
    target.mainSimpleMultistate = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'mainSimpleMultistate'");
    view = finder.findRequiredView(source, R.id.iv_send_post, "field 'mSendPost'");
    target.mSendPost = (Button) finder.castView(view, R.id.iv_send_post, "field 'mSendPost'");
  }

  /**
   * Nulling these fields is what ForumNewFragment's afterGetCommonPost and onLoadFail check, so
   * responses that arrive after the view is gone are ignored.
   */
  @Override public void unbind(T target) {
    target.rlContent = null;
    target.swipeLayout = null;
    target.mainSimpleMultistate = null;
    target.mSendPost = null;
  }
}
