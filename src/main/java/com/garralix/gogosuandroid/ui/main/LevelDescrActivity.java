/*
 * Shows the user's level screen: the level icon, the current and next level names, a progress bar
 * sized by progress toward the next level, and an explanatory web page. initViews attaches an
 * InfoFragmentPresenter and asks it for profile data. afterSuccessGetSettingMainMyData then takes
 * the approved-coach path, which requests coach level data that lands in afterGetCoachLevelBean,
 * or the ordinary-user path, which fills the views at once. Only those two presenter callbacks act
 * here; the other InfoFragmentMvpView methods are implemented empty.
 */
package com.garralix.gogosuandroid.ui.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.info.InfoFragmentMvpView;
import com.garralix.gogosuandroid.ui.setting.info.InfoFragmentPresenter;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

public class LevelDescrActivity extends BaseAbsActivity implements InfoFragmentMvpView {

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.toolbar_title) TextView toolbarTitle;
  @Bind(R.id.level_image) SimpleDraweeView levelImage;
  @Bind(R.id.express_count) TextView expressCount;
  @Bind(R.id.current_level_name) TextView currentLevelTextView;
  @Bind(R.id.next_level_name) TextView nextLevelTextView;
  @Bind(R.id.foreground_express) View currentExpressView;
  @Bind(R.id.next_level_need_express) TextView needExpressLevelTextView;
  @Bind(R.id.week_start_level) TextView weekStartLevelTextView;
  @Bind(R.id.week_start_express) TextView weekStartExpressTextView;
  @Bind(R.id.need_express_title) TextView currentNeedExpress;
  @Bind(R.id.level_web) WebView webView;
  InfoFragmentPresenter mPresenter;

  /**
   * The title comes from the toolbar's own text view, so the action bar title is turned off; the
   * back arrow finishes the activity.
   */
  @Override public void initToolBar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
    toolbarTitle.setText("等级介绍");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  @Override public void initViews(Bundle savedInstanceState) {
    User user = SharedPreferenceUtil.getUserFromSharedPreference(LevelDescrActivity.this);
    user.getUser_id();
    mPresenter = new InfoFragmentPresenter();
    // This activity is attached as the presenter's view before the request, and the results come
    // back through the callbacks below.
    mPresenter.attachView(this);
    mPresenter.getSettingMainMyData();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_leveldescr;
  }

  @Override public void onShowProgress() {

  }

  @Override public void onHideProgress() {

  }

  @Override public void onError(String errorMsg) {

  }

  @Override public void onLoadFail() {

  }

  @Override public void afterGetGameId(int gameId) {

  }

  @Override public void afterSaveNickname(String nickname) {

  }

  @Override public void afterSuccessGetSettingMainMyData(GetSettingMainMyData getSettingMainMyData) {
    // TextUtils.equals is null-safe, so a missing approval value goes to the user branch, like any
    // value other than "1". The coach branch only starts a second request here; its numbers are
    // filled in afterGetCoachLevelBean, and the three weekly views are shown only for coaches.
    if(TextUtils.equals(getSettingMainMyData.getUser_profile().getApproved(),"1")){
      mPresenter.getCoachLevelInfo();
      webView.loadUrl("http://www.levels.example/coachLevelInfo");
      weekStartLevelTextView.setVisibility(View.VISIBLE);
      weekStartExpressTextView.setVisibility(View.VISIBLE);
      currentNeedExpress.setVisibility(View.VISIBLE);
    }else {
      levelImage.setImageURI(URLUtil.getImageCDNURI(getSettingMainMyData.getUser_level_info().getUser_level().getIcon()));
      // The amount is truncated to an int for display, so 149.9 shows as 149.
      expressCount.setText(String.valueOf((int)getSettingMainMyData.getUser_level_info().getTotal_booking_amount()));
      currentLevelTextView.setText(getSettingMainMyData.getUser_level_info().getUser_level().getName());
      nextLevelTextView.setText(getSettingMainMyData.getUser_level_info().getUser_next_level().getName());
      // The fill ratio is the total booking amount over the next level's amount; the bar spans the
      // screen width minus 80, so with a width of 1080 and 300 of 1200 it is (1080 - 80) × 0.25 =
      // 250 wide.
      double d = (getSettingMainMyData.getUser_level_info().getTotal_booking_amount()/getSettingMainMyData.getUser_level_info().getUser_next_level().getAmount());
      ViewGroup.LayoutParams layoutParams = currentExpressView.getLayoutParams();
      layoutParams.width = (int)((ScreenUtil.getScreenWidth(LevelDescrActivity.this)-80.0) * d);
      currentExpressView.setLayoutParams(layoutParams);
      webView.loadUrl("http://www.levels.example/userLevelInfo");
      weekStartLevelTextView.setVisibility(View.GONE);
      weekStartExpressTextView.setVisibility(View.GONE);
      currentNeedExpress.setVisibility(View.GONE);
    }
  }

  @Override public void afterGetAttendanceData(UserAttendanceData userAttendanceData) {

  }

  @Override public void afterCheckoutCoachInfo(CoachBillInfo coachBillInfo) {

  }

  @Override
  public void afterGetCoachLevelBean(GetCoachRewardData getCoachRewardData) {
    levelImage.setImageURI(URLUtil.getImageCDNURI(getCoachRewardData.getCoach_level_info().getIcon()));
    expressCount.setText(String.valueOf((int)getCoachRewardData.getWeek_reward_merits()));
    currentLevelTextView.setText(getCoachRewardData.getCoach_level_info().getName());
    nextLevelTextView.setText(getCoachRewardData.getNext_level_info().getName());
    // The cast to double keeps the ratio fractional: 60 weekly merits against 240 gives 0.25, and
    // the bar becomes (1080 - 80) × 0.25 = 250 on a 1080-wide screen.
    double d = ((double) getCoachRewardData.getWeek_reward_merits()/getCoachRewardData.getNext_level_info().getMonth_merits());
    ViewGroup.LayoutParams layoutParams = currentExpressView.getLayoutParams();
    layoutParams.width = (int)((ScreenUtil.getScreenWidth(LevelDescrActivity.this)-80.0) * d);
    currentExpressView.setLayoutParams(layoutParams);
    // The gap to the next level is that level's month merits minus the weekly merits, truncated to
    // an int; with 240 and 60 it reads 180, and weekly merits above the target make it negative.
    double needExpress = getCoachRewardData.getNext_level_info().getMonth_merits()-getCoachRewardData.getWeek_reward_merits();
    needExpressLevelTextView.setText("距离下一等级还差" + (int)needExpress);
    // These two labels keep the weekly figures visible; they are shown only in the coach branch of
    // afterSuccessGetSettingMainMyData.
    weekStartLevelTextView.setText("本周初始等级：" + getCoachRewardData.getCoach_level_info().getName());
    weekStartExpressTextView.setText("本周经验值：" + (int)getCoachRewardData.getWeek_reward_merits());
    // Weekly merits above the current level's month merits show zero needed. Otherwise the shown
    // amount is the current level's month merits minus weekly merits, truncated to int.
    if (getCoachRewardData.getWeek_reward_merits() > getCoachRewardData.getCoach_level_info().getMonth_merits()){
      currentNeedExpress.setText("还需0经验保留当前段位");
    }else {
      double needReservedExpress = getCoachRewardData.getCoach_level_info().getMonth_merits()-getCoachRewardData.getWeek_reward_merits();
      currentNeedExpress.setText("还需" + (int)needReservedExpress + "经验保留当前段位");
    }
  }
}
