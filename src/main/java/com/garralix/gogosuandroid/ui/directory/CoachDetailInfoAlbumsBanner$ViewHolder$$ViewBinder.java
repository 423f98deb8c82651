/*
 * Connects the album holder to its layout: bind finds the required carousel view by its id in the
 * source, casts it and stores it on the holder, and unbind sets that field back to null.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.synnapps.carouselview.CarouselView;

public class CoachDetailInfoAlbumsBanner$ViewHolder$$ViewBinder<T extends CoachDetailInfoAlbumsBanner.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coachinfodetail_albums, "field 'albumsView'");
    target.albumsView = (CarouselView) finder.castView(view, R.id.coachinfodetail_albums, "field 'albumsView'");
  }

  @Override public void unbind(T target) {
    target.albumsView = null;
  }
}
