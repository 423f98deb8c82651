/*
 * Hosts the hero filter screen. initViews reads its options from the launching intent, adds a
 * HeroFilterFragment built from them to the container on first creation, and sets the toolbar
 * title. initToolBar gives the toolbar a back arrow that closes the activity.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

public class HeroFilterActivity  extends BaseAbsActivity{
    String title;
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    boolean isVip=false;
    int categoryId;
    boolean isFromApplyCoach=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_herofilter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing extras fall back to defaults: false for both flags, 0 for the category id and
        // null for the title.
        isVip=getIntent().getBooleanExtra("ISFROMVIP",false);
        categoryId=getIntent().getIntExtra("CATEGORY_ID",0);
        title=getIntent().getStringExtra("TOOL_BAR_TITLE");
        isFromApplyCoach=getIntent().getBooleanExtra("IS_FROM_APPLY_COACH",false);
        // On re-creation the fragment manager restores the earlier fragment, so adding only on
        // first launch avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            HeroFilterFragment heroFilterFragment=HeroFilterFragment.newInstance(true,isVip,categoryId,isFromApplyCoach);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(R.id.container, heroFilterFragment);
            beginTransaction.commit();
        }

        int gameId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        // TextUtils.isEmpty covers both a missing (null) and an empty title extra; the default
        // title then depends on the saved user's game id, with ids 5, 6 and 8 sharing one text.
        if(TextUtils.isEmpty(title)){
            if(gameId == 6 || gameId==5  || gameId == 8){
                toolbarTitle.setText("武器");
            }else {
                toolbarTitle.setText("英雄");
            }
        }else{
            toolbarTitle.setText(title);
        }
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener((v) -> finish());
    }
}
