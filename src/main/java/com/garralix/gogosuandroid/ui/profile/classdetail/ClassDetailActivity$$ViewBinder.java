/*
 * Fills the nine view fields of a ClassDetailActivity from the layout and clears them again. bind
 * looks up each view by resource id with findRequiredView, then castView turns it into the field's
 * declared type; the quoted field name only describes the field in any error the finder reports.
 * unbind sets the same nine fields back to null, so the activity stops holding its views. The
 * fields are set directly, so they must stay visible to this class in the same package.
 */
package com.garralix.gogosuandroid.ui.profile.classdetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class ClassDetailActivity$$ViewBinder<T extends ClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup: each pair of lines finds one id and then casts it into its
    // own field, so the pairs do not depend on each other's order.
    View view;
    view = (View) finder.findRequiredView(source, R.id.simpleDraweeView_class_background, "field 'mClassBackground'");
    target.mClassBackground = (SimpleDraweeView) finder.castView(view, R.id.simpleDraweeView_class_background, "field 'mClassBackground'");
    view = (View) finder.findRequiredView(source, R.id.tv_class_name, "field 'mClassName'");
    target.mClassName = (TextView) finder.castView(view, R.id.tv_class_name, "field 'mClassName'");
    view = (View) finder.findRequiredView(source, R.id.textview_class_price, "field 'mClassPrice'");
    target.mClassPrice = (TextView) finder.castView(view, R.id.textview_class_price, "field 'mClassPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_class_description, "field 'mDescription'");
    target.mDescription = (TextView) finder.castView(view, R.id.tv_class_description, "field 'mDescription'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.button_book, "field 'mButton'");
    target.mButton = (Button) finder.castView(view, R.id.button_book, "field 'mButton'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = (SimpleMultiStateView) finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = (View) finder.findRequiredView(source, R.id.tv_class_length, "field 'mTVClassLength'");
    target.mTVClassLength = (TextView) finder.castView(view, R.id.tv_class_length, "field 'mTVClassLength'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here are exactly the ones bind sets; a field added to bind needs a
    // matching line here.
    target.mClassBackground = null;
    target.mClassName = null;
    target.mClassPrice = null;
    target.mDescription = null;
    target.mToolbar = null;
    target.mButton = null;
    target.mToolbarTitle = null;
    target.simpleMultiStateView = null;
    target.mTVClassLength = null;
  }
}
