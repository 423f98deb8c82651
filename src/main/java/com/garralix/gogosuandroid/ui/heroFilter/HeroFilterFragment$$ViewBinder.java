/*
 * Binds the fragment's view fields to the views found in its layout when bind runs, then releases
 * them when unbind runs. Seven lookups are required; only the title lookup is optional.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class HeroFilterFragment$$ViewBinder<T extends HeroFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup pairs a find with a cast to the field's type. The description string is
    // the text a failed lookup reports.
    view = finder.findRequiredView(source, R.id.hero_filter, "field 'heroFilter'");
    target.heroFilter = finder.castView(view, R.id.hero_filter, "field 'heroFilter'");
    view = finder.findRequiredView(source, R.id.hero_filter_switchbar, "field 'mRVSwitchBar'");
    target.mRVSwitchBar = finder.castView(view, R.id.hero_filter_switchbar, "field 'mRVSwitchBar'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.hero_filter_author, "field 'mRVAuthor'");
    target.mRVAuthor = finder.castView(view, R.id.hero_filter_author, "field 'mRVAuthor'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.title_layout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.btn_confrim, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.btn_confrim, "field 'mConfirm'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.textView1, "field 'mTv1'");
    // findOptionalView lets a layout without R.id.title still bind, and mTitle is then set to
    // null.
    view = finder.findOptionalView(source, R.id.title, null);
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same eight fields bind set, so the fragment keeps no views after its
    // layout is torn down.
    target.heroFilter = null;
    target.mRVSwitchBar = null;
    target.simpleMultiStateView = null;
    target.mRVAuthor = null;
    target.linearLayout = null;
    target.mConfirm = null;
    target.mTv1 = null;
    target.mTitle = null;
  }
}
