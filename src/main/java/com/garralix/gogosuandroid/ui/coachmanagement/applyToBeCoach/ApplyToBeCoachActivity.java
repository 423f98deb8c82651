/*
 * Hosts a five-step coach application as a pager of fragments paired with a bottom tab strip whose
 * tabs cannot be tapped. The fragments move between steps by calling back into onClick, which
 * swaps in an icon set that marks earlier steps finished and then selects the same index in both
 * pager and tab strip. initViews fills the tab data, picks the step-two fragment from the stored
 * user's game id, and can jump straight to the final review step. Back navigation moves one page
 * back, except on the first page, which shows a confirmation dialog, and the last page, which
 * finishes.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment.AMSRStrengthValidateFragment;
import com.garralix.gogosuandroid.ui.ondemand.CancelBookingDialogFragment;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;

public class ApplyToBeCoachActivity extends BaseAbsActivity implements onTabChange{

  @Bind(R.id.toolbar_title) TextView toolbarTitle;
  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.bottom_tab_layout) CommonTabLayout bottomTabLayout;
  @Bind(R.id.fl_container_chat) NonScrollableViewPager flContainerChat;

  /**
   * Titles for the five steps in order; the index of each title is the page index in fragments and
   * the tab index.
   */
  private String[] mTitles = {
      "身份认证", "实力认证", "设置资料", "缴纳保证金",  "客服审核"
  };
  /**
   * Default unselected icons: step one is drawn finished and the rest unfinished.
   */
  private int[] mIconUnselectIds = {
      R.drawable.one_finished, R.drawable.two_unfinished,
          R.drawable.three_unfinished , R.drawable.four_unfinish ,R.drawable.five_unfinished
  };
  private int[] mIconSelectIds = {
      R.drawable.one_choosed, R.drawable.two_choosed,
      R.drawable.three_choosed , R.drawable.four_choosed ,R.drawable.five_choosed
  };

  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  private ArrayList<Fragment> fragments = new ArrayList<>(5);

  private String title;
  LinearLayout layout;
  int gameId;

  /**
   * 状态1、2、3完成后进入修改模式时需要用的对象
   */
  private ArrayList<CustomTabEntity> thirdFinishTabEntities = new ArrayList<>();
  private ArrayList<CustomTabEntity> forthFinishTabEntities = new ArrayList<>();
  private ArrayList<CustomTabEntity> fifthFinishTabEntities = new ArrayList<>();

  /**
   * Used when entering step index 2: steps 0 and 1 are drawn finished.
   */
  private int[] mThirdUnselectedIds = {
      R.drawable.one_finished, R.drawable.two_finished,
      R.drawable.three_unfinished , R.drawable.four_unfinish ,R.drawable.five_unfinished
  };

  /**
   * Used for step index 3: steps 0 to 2 are drawn finished.
   */
  private int[] mForthUnselectedIds = {
      R.drawable.one_finished, R.drawable.two_finished,
      R.drawable.three_finished , R.drawable.four_unfinish ,R.drawable.five_unfinished
  };

  /**
   * Used for step index 4: steps 0 to 3 are drawn finished.
   */
  private int[] mFifthUnselectedIds = {
      R.drawable.one_finished, R.drawable.two_finished,
      R.drawable.three_finished , R.drawable.four_finished ,R.drawable.five_unfinished
  };

  /**
   * All fragments are created when the activity is constructed; only one of the two strength
   * fragments is added to the pager, depending on gameId.
   */
  IdValidateFragment validateFragment = IdValidateFragment.newInstance();
  StrengthValidateFragment strengthValidateFragment = StrengthValidateFragment.newInstance();
  ApplyCoachInfoFragment applyCoachInfoFragment = ApplyCoachInfoFragment.newInstance();
  OnProcessFragment processFragment = OnProcessFragment.newInstance();
  CoachBillInfoFragment billInfoFragment = CoachBillInfoFragment.newInstance();
  AMSRStrengthValidateFragment amsrStrengthValidateFragment = AMSRStrengthValidateFragment.newInstance();

  @Override public int getLayoutId() {
    return R.layout.activity_apply_to_be_coach;
  }

  @Override public void initViews(Bundle savedInstanceState) {

    // Builds four parallel tab lists; every icon array must have as many entries as mTitles, or
    // indexing throws.
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
      thirdFinishTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mThirdUnselectedIds[i]));
      forthFinishTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mForthUnselectedIds[i]));
      fifthFinishTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mFifthUnselectedIds[i]));
    }
      gameId = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();


    // Registering the activity as listener lets each fragment call onClick to change step.
    validateFragment.setOnItemChange(this);
    applyCoachInfoFragment.setOnTabChange(this);
    processFragment.setOnTabChange(this);
    billInfoFragment.setOnTabChange(this);



    fragments.add(validateFragment);

      // With gameId 10 the AMSR strength fragment fills slot 1, otherwise StrengthValidateFragment
      // does; the order of the adds fixes page indices 0 to 4.
      if (gameId == 10) {
        fragments.add(amsrStrengthValidateFragment);
        amsrStrengthValidateFragment.setOnTabChange(this);
      } else {
        fragments.add(strengthValidateFragment);
        strengthValidateFragment.setOnTabChange(this);
        }


    fragments.add(applyCoachInfoFragment);

    fragments.add(billInfoFragment);

    fragments.add(processFragment);

    flContainerChat.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    bottomTabLayout.setTabData(mTabEntities);
    // A limit of 4 keeps all five pages alive, so fragments keep their entered data when the user
    // switches steps.
    flContainerChat.setOffscreenPageLimit(4);
    // The tab strip's first child is cast to the row of tab views; making each tab unclickable
    // leaves onClick as the only way to change step.
    layout = (LinearLayout) bottomTabLayout.getChildAt(0);

    for (int i = 0; i < layout.getChildCount(); i++) {
      View tabView = layout.getChildAt(i);
      if (tabView != null){
        tabView.setClickable(false);
      }
    }

    // A user who applied before is sent straight to the review step at index 4, unless that tab is
    // already current.
    boolean filledBefore = getIntent().getBooleanExtra("HAS_APPROVED_COACH",false);
    if (filledBefore && bottomTabLayout.getCurrentTab() !=4) {
        onClick(4);
    }
  }

  public void showDialog() {
    CancelBookingDialogFragment newFragment = CancelBookingDialogFragment.newInstance(getResources().getString(R.string.leave_apply_to_be_coach_back_dialog_content));
    newFragment.show(getSupportFragmentManager(), "missiles");
  }

  @Override public void onBackPressed() {
    //step5客服审核提交之后不能在返回
    if (flContainerChat.getCurrentItem() == 4){
      finish();
      return;
    }

    //step4缴纳保证金阶段返回到step3界面
    if (flContainerChat.getCurrentItem() == 3) {
      bottomTabLayout.setTabData(mTabEntities);
    }

    //第一步弹出确认对话框，其余返回上一步
    if (flContainerChat.getCurrentItem() == 0)
      showDialog();
    else if (flContainerChat.getCurrentItem() != 0)
      onClick(flContainerChat.getCurrentItem()-1);
  }

  @Override public void initToolBar() {
    title = getIntent().getStringExtra("APPLY_TO_BE_COACH_TITLE");
    toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
    // The toolbar's back arrow always asks for confirmation, whichever step is showing.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDialog();
      }
    });
    toolbarTitle.setText(title);
  }

  /**
   * Pages come straight from the fragments list, so getCount is 5 and getPageTitle uses the same
   * index into mTitles.
   */
  private class MyPagerAdapter extends FragmentStatePagerAdapter {
    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }

  /**
   * Picks the icon set for the target step, then moves pager and tab strip to the same index:
   * onClick(3) shows steps 0 to 2 as finished, and indexes 0 and 1 use the default set.
   */
  @Override public void onClick(int position) {
    if (position == 2){
      bottomTabLayout.setTabData(thirdFinishTabEntities);
    }
    else if (position ==3){
      bottomTabLayout.setTabData(forthFinishTabEntities);
    }
    else if (position == 4) {
      bottomTabLayout.setTabData(fifthFinishTabEntities);
    }
    else bottomTabLayout.setTabData(mTabEntities);

    flContainerChat.setCurrentItem(position);
    bottomTabLayout.setCurrentTab(position);

  }

  /**
   * Reports the tab index, which equals the pager index because onClick always sets both together.
   */
  @Override public int currentSelectedIndex() {
    return bottomTabLayout.getCurrentTab();
  }

  /**
   * Plain holder that lets CommonTabLayout read a tab's title and its selected and unselected icon
   * resources.
   */
  private class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String mTitle, int mIconSelectId, int mIconUnselectId) {
      title = mTitle;
      selectedIcon = mIconSelectId;
      unSelectedIcon = mIconUnselectId;
    }

    @Override
    public String getTabTitle() {
      return title;
    }

    @Override
    public int getTabSelectedIcon() {
      return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
      return unSelectedIcon;
    }
  }
}
