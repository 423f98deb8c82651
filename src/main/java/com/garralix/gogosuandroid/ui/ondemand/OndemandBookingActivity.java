/*
 * Hosts the on-demand booking flow in one fragment container under a custom toolbar. On a fresh
 * start it reads the booking choice from the intent and adds either a detail fragment, when a
 * booking request arrives as JSON, or a first-step fragment chosen by the booking name. On restore
 * the fragment manager keeps its own fragments and only the name is read again. The background
 * follows the stored game id, and back presses with an empty back stack ask to cancel.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

public class OndemandBookingActivity extends BaseAbsActivity{

  private static final String BUNDLE_ONDEMAND_BOOKING_COACHID = "BUNDLE_ONDEMAND_BOOKING_COACHID";
  private static final String BUNDLE_ONDEMAND_BOOKING_ONE_MORE_ORDER = "BUNDLE_ONDEMAND_BOOKING_ONE_MORE_ORDER";

  @Bind(R.id.toolbar) Toolbar mToolbar;

  @Bind(R.id.fragment_container) FrameLayout mFrameLayout;

  @Bind(R.id.ondemand_bg) LinearLayout ondemandBg;
  @Bind(R.id.toolbar_title) TextView mToolbarTitle;

  /**
   * Set from the booking name for five named packages; for any other name, or after a restore, it
   * stays null.
   */
  String mAction;

  String coachUserId;

  String name;

  Fragment firstFragment;

  String mHeroName;

  CreateBookingRequest mCreateBookingRequest;

  @Override
  public int getLayoutId() {
    return R.layout.activity_ondemand_booking;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {

    // Read on every creation, not only on a fresh start, because initToolBar shows it as the title
    // after a restore too.
    name = getIntent().getStringExtra("SELECTED_ONDEMAND_BOOKING_NAME");
    if (savedInstanceState == null) {
      String data = getIntent().getStringExtra("INTENT_PSAA_PARCELABLE_DATA");

      Gson gson = new Gson();
      // Gson returns null when the extra is absent, which sends the flow to the first-step
      // fragment below instead of the detail screen.
      mCreateBookingRequest = gson.fromJson(data, CreateBookingRequest.class);
      coachUserId = getIntent().getStringExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID");
      name = getIntent().getStringExtra("SELECTED_ONDEMAND_BOOKING_NAME");

      mHeroName = getIntent().getStringExtra("HERO_NAME");

      String icon = getIntent().getStringExtra("SELECTED_ONDEMAND_BOOKING_ICON");

      // The exact name 精准上分 gets its own target fragment; any other name goes through the switch,
      // which needs a non-null name because switching on a null String throws.
      if (TextUtils.equals(name,"精准上分")) {

        firstFragment = OndemandTargetBookingFragment.newInstance(name, icon, coachUserId);

      }else {

        switch (name) {
          case "陪玩一局":
            mAction = "GGSKGAccompanyPlayOneBureau";
            break;
          case "包赢三星":
            mAction = "GGSKGPackWinThreeStar";
            break;
          case "包赢五星":
            mAction = "GGSKGPackageFiveStar";
            break;
          case "陪玩三局":
            mAction = "GGSKGAccompanyPlayThreeBureau";
            break;
          case "陪玩五局":
            mAction = "GGSKGAccompanyPlayFiveBureau";
            break;

        }

        firstFragment = OndemandBookingMainFragment.newInstance(name, icon, coachUserId);
      }


      // A parsed request skips the first step: the detail fragment is shown instead, and
      // firstFragment is left unadded in that case.
      if (mCreateBookingRequest != null) {
        Log.e("EEEEEE", "DETAIL");
        OndemandBookingDetailFragment ondemandBookingDetailFragment = OndemandBookingDetailFragment.newInstance();

        Bundle args = new Bundle();
        args.putString(BUNDLE_ONDEMAND_BOOKING_COACHID, coachUserId);
        args.putString("HERO_NAME", mHeroName);
        args.putParcelable("CreateBookingRequest", mCreateBookingRequest);
        args.putBoolean(BUNDLE_ONDEMAND_BOOKING_ONE_MORE_ORDER, getIntent().getBooleanExtra("IS_ONE_MORE_ORDER", false));

        ondemandBookingDetailFragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction
                .add(R.id.fragment_container, ondemandBookingDetailFragment,
                        OndemandBookingDetailFragment.class.getName())
                        .commit();

      }else {

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, firstFragment, OndemandBookingMainFragment.class.getName())
                .commit();

      }

    }

      // Runs on every creation, restore included; ids outside 1 to 6 leave the layout's own
      // background.
      int gameID = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
      switch (gameID) {
        case 1:
          ondemandBg.setBackgroundResource(R.drawable.dotawait);
          break;
        case 2:
          ondemandBg.setBackgroundResource(R.drawable.lolwait);
          break;
        case 4:
          ondemandBg.setBackgroundResource(R.drawable.kgwait);
          break;
        case 3:
          ondemandBg.setBackgroundResource(R.drawable.owwait);
          break;
        case 6:
          ondemandBg.setBackgroundResource(R.drawable.csgowait);
          break;
        case 5:
          ondemandBg.setBackgroundResource(R.drawable.pubgwait);
          break;
      }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 666 is acted on: it is passed on to this activity's caller and the activity
    // closes, so a finished child flow also ends this one.
    switch (resultCode) {
      case 666:
        setResult(666);
        finish();
        break;
    }
  }

  @Override
  public void initToolBar() {
    setSupportActionBar(mToolbar);

    getSupportActionBar().setDisplayShowTitleEnabled(false);
    mToolbarTitle.setText(name);

    mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
    // Routes the toolbar arrow through onBackPressed so it gets the same cancel prompt as the
    // system back key.
    mToolbar.setNavigationOnClickListener(v -> {
      onBackPressed();
    });

  }

  @Override
  public void onBackPressed() {
    // The fragments added in initViews are not put on the back stack, so on the first screen the
    // count is zero and the cancel dialog appears instead of the activity closing.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      super.onBackPressed();
    }else {
      CancelBookingDialogFragment newFragment = new CancelBookingDialogFragment();
      newFragment.show(getSupportFragmentManager(), "missiles");
    }

  }
}
