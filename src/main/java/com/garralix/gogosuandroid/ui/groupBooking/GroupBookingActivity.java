/*
 * Lists group booking coaches and handles the empty and failed cases. initViews attaches a
 * GroupBookingPresenter and requests the coach list. Results come back through afterGetCoachList,
 * which drops coaches without preview groups and the signed-in user's own entry before filling the
 * adapter. An empty result shows either the early-hours dialog or the no-coach text. onLoadFail
 * switches the multi-state view to its error state, whose retry button requests the list again.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GroupBooking.GroupBookingItem;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class GroupBookingActivity extends BaseAbsActivity
        implements GroupBookingMvpView {
    @Bind(R.id.view_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.text_no_coach)
    TextView mNoCoach;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    GroupBookingPresenter mPresenter;
    GroupBookingAdapter mAdapter;

    Button button;
    MaterialDialog dialog;
    List<GroupBookingItem> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new GroupBookingPresenter();
        // The view is attached before getCoachList is requested.
        mPresenter.attachView(this);
        mAdapter = new GroupBookingAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getCoachList();
        mNoCoach.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));

        dialog = new MaterialDialog.Builder(this)
                .content("非常抱歉，目前在线教练较少，凌晨12点至早上10点暂不支持即拍即玩功能，客官换个时间再来哦！您可以浏览所有教练并预定课程")
                .canceledOnTouchOutside(false)
                .positiveText("浏览教练")
                .onPositive((materialDialog, action) -> {
                    startActivity(new Intent(this, MainActivity.class));
                })
                .build();
        // The listener runs when a state view is inflated, so the retry button is wired only when
        // the error view appears. Each press repeats getCoachList.
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {

            // 10004: error state, offer a retry button
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getCoachList();
                });
            }
        });
    }

    @Override
    public void initToolBar() {
        mToolbar.setTitle(R.string.title_group_booking);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void afterGetCoachList(List<GroupBookingItem> data) {
        simpleMultiStateView.setViewState(10001);
        // The index advances only when nothing is removed, so neighbouring empty entries are not
        // skipped. For example, with [A empty, B empty, C], index 0 removes A, then removes B,
        // then keeps C and moves to 1.
        for (int i = 0; i < data.size(); ) {
            GroupBookingItem entry = data.get(i);
            if (entry.getPreviewGroupsBeans().size() == 0) {
                data.remove(i);
            } else {
                i++;
            }

        }
        // The field keeps the list after the empty entries are removed but before the user's own
        // entry is filtered out.
        this.list = data;
        if (data.size() == 0) {

            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // An empty list between 00:00 and 09:59 brings up the dialog that leads to
            // MainActivity. At other hours only the no-coach text is shown.
            if (hour >= 0 && hour < 10) {
                dialog.show();
            } else {

                showNoCoachesMessage();
            }
        } else {
            User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
            List<GroupBookingItem> res = new ArrayList<>();
            for (GroupBookingItem item : data) {
                // With no stored user nothing is filtered out. Otherwise the entry whose profile
                // id matches the user's id is left out.
                if (user == null || item.getUser_profile().getId() != user.getId()) {
                    res.add(item);
                }
            }
            mAdapter.setItems(res);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void showNoCoachesMessage() {
        mNoCoach.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // Setting state 10004 lets the inflate listener from initViews wire up the retry button on
        // the error view.
        if (simpleMultiStateView != null) {
            dialog.dismiss();
            simpleMultiStateView.setViewState(10004);
        }
    }
}
