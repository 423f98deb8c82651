/*
 * Hosts the community screen: it binds its views, shows a CommunityFragment in the container on
 * first creation, and sets up a toolbar with a back arrow, a title and a menu handler that opens
 * MyFootStepActivity.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.forum.myfootstep.MyFootStepActivity;

/**
 * 社区入口Activity
 */
public class CommunityActivity extends BaseAbsActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    LinearLayout constraintLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On re-creation the fragment manager restores the earlier CommunityFragment, so adding
        // one again would stack a second copy in the container.
        if (savedInstanceState != null) return;

        CommunityFragment communityFragment = CommunityFragment.newInstance();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(R.id.container, communityFragment);
        mFragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_comunity_my_footstep, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        //去掉默认title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        toolbarTitle.setText("社区");
        // The listener ignores which item was clicked: any item it receives starts
        // MyFootStepActivity, and the click is reported as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            Intent intent = new Intent(this,MyFootStepActivity.class);
            startActivity(intent);
            return true;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the three @Bind fields through
        // CommunityActivity$$ViewBinder, which fails if any of the ids is absent from the window.
        ButterKnife.bind(this);

    }

}
