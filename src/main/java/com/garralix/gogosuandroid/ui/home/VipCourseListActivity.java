/*
 * Shows the VIP courses of one game, taken from the launching intent's "GAME_ID" extra, as a
 * vertical list. initViews wires an adapter over a shared Items list, builds a progress dialog,
 * then attaches a presenter and asks it to reload. The presenter reports back through the
 * VipCourseMvpView callbacks: the progress ones show or dismiss the dialog, and the data one
 * refills the list. Tapping a course's image opens VipCourseDetailUrlActivity with that course's
 * link and ids.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.VipCourseData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.home.SlideBanner.VipCourseMvpView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class VipCourseListActivity extends BaseAbsActivity implements VipCourseMvpView{
    /**
     * Set once in initViews. getExtras() returns null when the intent carries no extras, so the
     * activity must be started with a bundle; if the bundle lacks "GAME_ID", getInt yields 0.
     */
    private int gameId;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolBarTextView;
    @Bind(R.id.vip_course_list_recyclerview)
    RecyclerView vipCourseRecyclerView;

    MaterialDialog dialog;
    MultiTypeAdapter adapter;
    /**
     * The same list instance the adapter holds, so afterReloadAllVipCourseData changes it in place
     * instead of handing the adapter a new list.
     */
    Items items;
    VipCourseListBinder courseListBinder;
    VipCoursePresenter vipCoursePresenter;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        // Hides the action bar's built-in title so that only the centred toolbar_title text
        // appears.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolBarTextView.setText("课程列表");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        gameId = getIntent().getExtras().getInt("GAME_ID");

        adapter = new MultiTypeAdapter();
        courseListBinder = new VipCourseListBinder();
        courseListBinder.setOnBinderClicked(new VipCourseListBinder.OnBinderClicked() {
            @Override
            public void clickedAction(VipCourseData item) {
                jumpToVipCourseWebDetailActivity(item);
            }
        });
        // Registers one binder for VipCourseData, so every row in this list is laid out by
        // courseListBinder.
        adapter.register(VipCourseData.class, courseListBinder);
        items = new Items();
        adapter.setItems(items);
        vipCourseRecyclerView.setAdapter(adapter);
        vipCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Built before the presenter call below, because reloadAllVipCourseList calls
        // onShowProgress at once, and that calls dialog.show().
        dialog = new MaterialDialog.Builder(this)
                .content("请耐心等待")
                .progress(true, 0)
                .build();

        vipCoursePresenter = new VipCoursePresenter();
        vipCoursePresenter.attachView(this);
        vipCoursePresenter.reloadAllVipCourseList(gameId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_course_list;
    }

    /**
     * The four values travel as intent extras under the keys written here; a receiving screen must
     * use the same keys to read them.
     */
    public void jumpToVipCourseWebDetailActivity(VipCourseData courseData) {
        Intent intent = new Intent(VipCourseListActivity.this, VipCourseDetailUrlActivity.class);
        intent.putExtra("WEBVIEW_URL_ADDRESS", courseData.getLink());
        intent.putExtra("COACH_USER_ID", courseData.getUser_id());
        intent.putExtra("CATEGORY_ID", courseData.getCategory_id());
        intent.putExtra("GAME_ID", courseData.getGame_id());
        startActivity(intent);
    }

    @Override
    public void afterReloadAllVipCourseData(List<VipCourseData> courseArrayList) {
        // Replaces the whole list and then redraws every row; an empty result clears the screen.
        // The list must not be null, because addAll would throw.
        items.clear();
        items.addAll(courseArrayList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        // The error message is not shown; the dialog is only dismissed.
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {
        dialog.dismiss();
    }
}
