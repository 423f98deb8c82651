/*
 * Looks up the topic row's image view and two text views by id in the row's source view and casts
 * each into the holder field. A missing view fails with the quoted field name. unbind sets the
 * same three fields back to null.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class TopicBinder$ViewHoler$$ViewBinder<T extends TopicBinder.ViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ggs, "field 'ivGgs'");
    target.ivGgs = (SimpleDraweeView) finder.castView(view, R.id.iv_ggs, "field 'ivGgs'");
    view = finder.findRequiredView(source, R.id.tv_ggs, "field 'tvGgs'");
    target.tvGgs = (TextView) finder.castView(view, R.id.tv_ggs, "field 'tvGgs'");
    view = finder.findRequiredView(source, R.id.tv_ggs_post_count, "field 'tvGgsPostCount'");
    target.tvGgsPostCount = (TextView) finder.castView(view, R.id.tv_ggs_post_count, "field 'tvGgsPostCount'");
  }

  /**
   * Clears only the holder's references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.ivGgs = null;
    target.tvGgs = null;
    target.tvGgsPostCount = null;
  }
}
