/*
 * Hosts a single OndemandNewFragment in the csl_container layout. initViews reuses a fragment
 * already attached to that container, as after the activity is recreated, and adds a new instance
 * only when none is found, so restored state does not stack duplicate fragments.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class OndemandInsideActivity extends BaseAbsActivity {
  @Bind(R.id.csl_container) ConstraintLayout cslContainer;
  OndemandNewFragment newFragment;
  @Override public int getLayoutId() {
    return R.layout.activity_ondemand_inside;
  }

  @Override public void initViews(Bundle savedInstanceState) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The cast assumes any fragment in the container is an OndemandNewFragment; any other type
    // there throws ClassCastException.
    newFragment = (OndemandNewFragment) fragmentManager.findFragmentById(R.id.csl_container);
    if (newFragment == null) {
      newFragment = OndemandNewFragment.newInstance();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.csl_container,newFragment);
      transaction.commit();
    }
  }

  @Override public void initToolBar() {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
