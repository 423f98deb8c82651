/*
 * Binds SinglePhotoViewActivity's views: bind looks up each required view by id, casts it into the
 * matching target field, and routes debounced clicks on the download icon to downloadImage. unbind
 * clears both fields so the activity no longer holds the views.
 */
package com.garralix.gogosuandroid.ui.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class SinglePhotoViewActivity$$ViewBinder<T extends SinglePhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.photo_drawee_view, "field 'mPhotoDraweeView'");
    target.mPhotoDraweeView = finder.castView(view, R.id.photo_drawee_view, "field 'mPhotoDraweeView'");
    view = finder.findRequiredView(source, R.id.iv_download_image, "field 'mImageView' and method 'downloadImage'");
    target.mImageView = finder.castView(view, R.id.iv_download_image, "field 'mImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloadImage();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPhotoDraweeView = null;
    target.mImageView = null;
  }
}
