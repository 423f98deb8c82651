/*
 * Hosts the group thread screen: a layout with a toolbar and a container that receives
 * GetGroupThreadFragment.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class GroupThreadActivity extends BaseAbsActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_thread;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding another here would stack a second copy in fl_container.
        if (savedInstanceState != null) return;
        GetGroupThreadFragment fragment = GetGroupThreadFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_container, fragment);
        ft.commit();
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("群聊");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }
}
