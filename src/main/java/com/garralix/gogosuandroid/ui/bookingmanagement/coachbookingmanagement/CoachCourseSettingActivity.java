/*
 * Lists the courses a coach has added for a game and lets each row be swiped open to toggle the
 * course active or delete it. initViews reads the coach and game ids from the intent extras,
 * attaches a CoachCourseSettingPresenter and asks it to load the list. The presenter answers
 * through afterReloadCoachCourse, which refills addedCourseArrayList and hands it to the adapter.
 * Swipe clicks look courses up in that local list by adapter position, so it must stay
 * index-aligned with the adapter's rows. A delete updates both locally before the presenter is
 * told, and afterDeleteCourse confirms it with a toast.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Class.ClassData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.booking.CoachCourseSettingAdapter;
import com.garralix.gogosuandroid.ui.booking.CoachCourseSettingMvpView;
import com.garralix.gogosuandroid.ui.booking.CoachCourseSettingPresenter;
import com.garralix.gogosuandroid.util.SimpleDividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class CoachCourseSettingActivity extends BaseAbsActivity implements CoachCourseSettingMvpView{

    CoachCourseSettingPresenter mPresenter;
    CoachCourseSettingAdapter multiTypeAdapter;
    @Bind(R.id.added_course_list)
    SwipeMenuRecyclerView addedCourseRecycleView;

    @Bind(R.id.add_course)
    Button addCourseButton;

    /**
     * Holds the courses in the same order as the adapter's rows; it is created empty in initViews
     * and refilled by afterReloadCoachCourse.
     */
    ArrayList<ClassData.ProfileBean.GeneralBean> addedCourseArrayList;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolBarTextView;
    /**
     * Both ids come from the launching intent's extras and are passed to the presenter when the
     * list is loaded.
     */
    String coachIdString;
    String gameId;
    /**
     * Adds two square items of the same dimension to each row's right-side menu. Their order fixes
     * the menuPosition values the listener handles: 0 for the first item, which toggles the
     * course's active flag, and 1 for the second, which deletes it.
     */
    private SwipeMenuCreator creator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.radio_directory_width);

            SwipeMenuItem closeItem = new SwipeMenuItem(this)
                    .setBackgroundColor(getResources().getColor(R.color.primary_dark))
                    .setText("关闭课程")
                    .setWidth(width)
                    .setHeight(width);
            swipeRightMenu.addMenuItem(closeItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                    .setBackgroundDrawable(R.color.price_red_color)
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(width);
        swipeRightMenu.addMenuItem(deleteItem);
    };

    private OnSwipeMenuItemClickListener listener = new OnSwipeMenuItemClickListener(){
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            if (direction != -1) { // 只处理右侧菜单。
                return;
            }
            // A null list or a position at or past the list size is ignored rather than throwing.
            if(addedCourseArrayList!=null && adapterPosition < addedCourseArrayList.size()){
                ClassData.ProfileBean.GeneralBean generalBean = addedCourseArrayList.get(adapterPosition);

                switch (menuPosition){
                    case 0:    // 点击开课，判断当前课程是开还是关的状态，然后改变状态
                        // A flag of 1 is treated as active and becomes 0; 0 or any other value
                        // becomes 1. The whole list is then redrawn.
                        if(generalBean.getUserProfile().getIs_active()==1){
                            generalBean.getUserProfile().setIs_active(0);
                        }else{
                            generalBean.getUserProfile().setIs_active(1);
                        }
                        multiTypeAdapter.notifyDataSetChanged();
                        break;
                    case 1:     // 删除当前课程
                        // The item is removed at the same index from both the local list and the
                        // adapter to keep them aligned. generalBean was read beforehand, so its id
                        // is still available for the presenter's delete request.
                        addedCourseArrayList.remove(adapterPosition);
                        multiTypeAdapter.removeItemAtIndex(adapterPosition);
                        multiTypeAdapter.notifyDataSetChanged();
                        mPresenter.deleteCurrentCourse(generalBean.getId());
                        break;
                }
            }

        }
    };

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolBarTextView.setText("课程设置");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with COACH_USER_ID and GAME_ID set.
        Bundle extras = getIntent().getExtras();
        coachIdString = extras.getString("COACH_USER_ID");
        gameId = extras.getString("GAME_ID");
        mPresenter = new CoachCourseSettingPresenter();
        // The presenter is attached before the reload request so that it can deliver results to
        // this view.
        mPresenter.attachView(this);
        multiTypeAdapter = new CoachCourseSettingAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        addedCourseRecycleView.setLayoutManager(manager);
        addedCourseRecycleView.setSwipeMenuCreator(creator);
        addedCourseRecycleView.setSwipeMenuItemClickListener(listener);
        addedCourseRecycleView.setHasFixedSize(true);
        // The list is created before the reload call, so afterReloadCoachCourse always has a list
        // to fill.
        addedCourseArrayList = new ArrayList<>();
        addedCourseRecycleView.setAdapter(multiTypeAdapter);
        addedCourseRecycleView.addItemDecoration(new SimpleDividerItemDecoration(this));
        mPresenter.reloadCoachAddedCourseList(gameId,coachIdString);

        multiTypeAdapter.setClickedItemAtIndex(index->{
            Log.e("点击了",String.valueOf(index));
        });

        addCourseButton.setOnClickListener(v->{
            Intent newItent = new Intent(this,CoachCourseEditActivity.class);
            startActivity(newItent);
        });
    }

    @Override
    public void afterReloadCoachCourse(ArrayList<ClassData.ProfileBean.GeneralBean> bookingCourseList) {
        // Clearing and copying keeps the same list instance that the swipe listener reads. That
        // same list is then passed to the adapter to rebuild its rows.
        addedCourseArrayList.clear();
        for(ClassData.ProfileBean.GeneralBean bookingProfile : bookingCourseList){
            addedCourseArrayList.add(bookingProfile);
        }
        multiTypeAdapter.remakeShowArrayList(addedCourseArrayList);

        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterDeleteCourse() {
        Toast.makeText(this,"课程删除成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_course_setting;

    }

    /**
     * The progress, error and load-failure callbacks from the presenter leave the screen
     * unchanged.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }
}
