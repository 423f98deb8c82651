/*
 * Fills the four view fields of an AddPicItemViewBinder row holder from its inflated view and
 * clears them again. bind looks up each id, fails when a required view is absent, and casts it to
 * the field's type. unbind nulls the same four fields so the holder no longer refers to the views.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class AddPicItemViewBinder$ViewHolder$$ViewBinder<T extends AddPicItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field in the error raised when the id is missing from the
    // layout or has the wrong view type.
    view = finder.findRequiredView(source, R.id.sdv_add_pic, "field 'sdvAddPic'");
    target.sdvAddPic = finder.castView(view, R.id.sdv_add_pic, "field 'sdvAddPic'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.pic_delete, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.pic_delete, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.rl_layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    target.sdvAddPic = null;
    target.tvContent = null;
    target.imageView = null;
    target.mLayout = null;
  }
}
