/*
 * Hosts one booking fragment below a toolbar. It picks the fragment and its mode from the title
 * passed in the starting Intent, along with category, coach and repeat-order extras.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class OndemandNormalActivity extends BaseAbsActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    Fragment fragment;
    String toolbarName;
    int categoryId;
    boolean isFromOneMoreOrder;
    String coachId;//记录是为哪个教练下单的

    @Override
    public int getLayoutId() {
        return R.layout.activity_ondemand_normal;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // If an extra is not supplied, the category falls back to 0 and the repeat-order flag to
        // false, while the title and coach id come back null.
        toolbarName = getIntent().getStringExtra("TOOL_BAR_TITLE");
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        isFromOneMoreOrder = getIntent().getBooleanExtra("IS_ONE_MORE_ORDER", false);
        coachId = getIntent().getStringExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID");

        // The checks run in order: exact 精准上分, then a title containing 包赢, then one containing 陪玩,
        // then exact 首单特价, and otherwise the 时长 mode. A title containing both 包赢 and 陪玩 therefore
        // gets 包赢.
        if (TextUtils.equals(toolbarName, "精准上分")) {
            fragment = TargetOndemandBooking.newInstance(coachId, isFromOneMoreOrder);//精准上分
        } else if (toolbarName.contains("包赢")) {
            fragment = OndemandNormalFragment.newInstance(toolbarName, "包赢", categoryId, isFromOneMoreOrder, coachId);
        } else if (toolbarName.contains("陪玩")) {
            fragment = OndemandNormalFragment.newInstance(toolbarName, "陪玩", categoryId, isFromOneMoreOrder, coachId);
        } else if (TextUtils.equals(toolbarName, "首单特价")) {
            fragment = FirstOrderOndemandBookingFragment.newInstance();
        } else {
            fragment = OndemandNormalFragment.newInstance(toolbarName, "时长", categoryId, isFromOneMoreOrder, coachId);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again here would put a second copy in fl_container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 666 from a screen started here closes this activity too; other codes
        // are ignored.
        switch (resultCode) {
            case 666:
                finish();
                break;
        }
    }


    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText(toolbarName);
        // The navigation arrow finishes the activity directly.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }
}
