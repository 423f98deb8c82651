/*
 * Binds the discovery screen's views onto DiscoveryActivity fields and clears them again. bind
 * looks up each of eighteen view ids in the source, casts the found view to the field's declared
 * type and assigns it. unbind sets the same eighteen fields back to null. bind must run before the
 * activity touches any of these fields, and after unbind they must not be used until bound again.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * Generic over the target, so it serves DiscoveryActivity and any subclass of it. It keeps no
 * state of its own, so one instance can bind any number of targets.
 */
public class DiscoveryActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.discovery.DiscoveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_directory_sort_default, "field 'buttonDirectorySortDefault'");
    target.buttonDirectorySortDefault = finder.castView(view, R.id.button_directory_sort_default, "field 'buttonDirectorySortDefault'");
    view = finder.findRequiredView(source, R.id.button_directory_sort_time, "field 'buttonDirectorySortTime'");
    target.buttonDirectorySortTime = finder.castView(view, R.id.button_directory_sort_time, "field 'buttonDirectorySortTime'");
    view = finder.findRequiredView(source, R.id.button_directory_sort_popular, "field 'buttonDirectorySortPopularity'");
    target.buttonDirectorySortPopularity = finder.castView(view, R.id.button_directory_sort_popular, "field 'buttonDirectorySortPopularity'");
    view = finder.findRequiredView(source, R.id.mixRecyler, "field 'mixRecyler'");
    target.mixRecyler = finder.castView(view, R.id.mixRecyler, "field 'mixRecyler'");
    view = finder.findRequiredView(source, R.id.filter_recommend, "field 'mRecommendRadioButton'");
    target.mRecommendRadioButton = finder.castView(view, R.id.filter_recommend, "field 'mRecommendRadioButton'");
    view = finder.findRequiredView(source, R.id.filter_original, "field 'mOriginRadioButton'");
    target.mOriginRadioButton = finder.castView(view, R.id.filter_original, "field 'mOriginRadioButton'");
    view = finder.findRequiredView(source, R.id.filter_explanation, "field 'mExplanationRadioButton'");
    target.mExplanationRadioButton = finder.castView(view, R.id.filter_explanation, "field 'mExplanationRadioButton'");
    view = finder.findRequiredView(source, R.id.filter_column, "field 'mColumnRadioButton'");
    target.mColumnRadioButton = finder.castView(view, R.id.filter_column, "field 'mColumnRadioButton'");
    view = finder.findRequiredView(source, R.id.filter_guru, "field 'mGuruRadioButton'");
    target.mGuruRadioButton = finder.castView(view, R.id.filter_guru, "field 'mGuruRadioButton'");
    view = finder.findRequiredView(source, R.id.discovery_bg, "field 'mDiscoveryBg'");
    target.mDiscoveryBg = finder.castView(view, R.id.discovery_bg, "field 'mDiscoveryBg'");
    view = finder.findRequiredView(source, R.id.discovery_radiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = finder.castView(view, R.id.discovery_radiogroup, "field 'mRadiogroup'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.discovery_swipe, "field 'mSwipe'");
    target.mSwipe = finder.castView(view, R.id.discovery_swipe, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_thumbnail, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.simpleDraweeView_thumbnail, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search_layout, "field 'mSearch'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target stops holding references to
   * the views. The activity's button field is not bound here and is left as it is.
   */
  @Override
  public void unbind(T target) {
    target.buttonDirectorySortDefault = null;
    target.buttonDirectorySortTime = null;
    target.buttonDirectorySortPopularity = null;
    target.mixRecyler = null;
    target.mRecommendRadioButton = null;
    target.mOriginRadioButton = null;
    target.mExplanationRadioButton = null;
    target.mColumnRadioButton = null;
    target.mGuruRadioButton = null;
    target.mDiscoveryBg = null;
    target.mRadiogroup = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.mSwipe = null;
    target.simpleMultiStateView = null;
    target.imageView = null;
    target.mSearch = null;
  }
}
