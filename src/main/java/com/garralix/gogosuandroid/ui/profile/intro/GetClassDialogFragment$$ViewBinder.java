/*
 * Binds GetClassDialogFragment's rlClass field to the rl_class RecyclerView in the inflated dialog
 * view, failing if the id is missing, and clears the field on unbind.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GetClassDialogFragment$$ViewBinder<T extends GetClassDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_class, "field 'rlClass'");
    target.rlClass = finder.castView(view, R.id.rl_class, "field 'rlClass'");
  }

  @Override public void unbind(T target) {
    target.rlClass = null;
  }
}
