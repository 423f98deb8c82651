/*
 * Finds the fragment's playlist recycler view, change-game text view and banner in the inflated
 * view by resource id, and stores each in its field on the target. A debounced click on the
 * change-game view calls the target's onClickChangeGame. Unbinding sets those three fields back to
 * null.
 */
package com.garralix.gogosuandroid.ui.video.getvideoplaylist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;
import com.youth.banner.Banner;

public class GetVideoPlayListFragment$$ViewBinder<T extends GetVideoPlayListFragment> implements
    ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_video_playlist, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView_video_playlist, "field 'mRecyclerView'");
    // A single lookup serves two purposes: the view is cast into mChangeGame, and the click
    // listener is attached to that same view.
    view = finder.findRequiredView(source, R.id.tv_change_game, "field 'mChangeGame' and method 'onClickChangeGame'");
    target.mChangeGame = finder.castView(view, R.id.tv_change_game, "field 'mChangeGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeGame();
      }
    });
    view = finder.findRequiredView(source, R.id.banner_video, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner_video, "field 'mBanner'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays on the view
    // itself.
    target.mRecyclerView = null;
    target.mChangeGame = null;
    target.mBanner = null;
  }
}
