/*
 * Shows the signed-in user's own page: avatar, name, balance, level badge and progress,
 * pending-review count, ticket info and attendance streak, plus menu rows opening other screens.
 * onCreateView binds views, reads the stored user, attaches a presenter and subscribes to an RxBus
 * stream. Data loads when the page is first ready and visible, on pull-to-refresh, or on an
 * auto-refresh event. afterSuccessGetSettingMainMyData fills the page, then asks for coach level
 * info for coaches or attendance data for others, each answered by its own callback. onDestroyView
 * releases subscription, presenter and bindings.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.InfoFragmentAutoRefreshEvent;
import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.CoachManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.PreApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.setting.attendance.AttendanceActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.BookmarkActivity;
import com.garralix.gogosuandroid.ui.setting.setting.SettingActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.ui.soulmate.SoulmateMatchMylistActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for InfoFragmentPresenter: it starts requests on the presenter, and replies are
 * applied through the InfoFragmentMvpView callbacks implemented below.
 */
public class InfoFragment extends BaseAbsFragment implements InfoFragmentMvpView {

  /**
   * Assigned by the view binder from onCreateView and nulled in onDestroyView; they must not be
   * private so the binder can write them.
   */
  @Bind(R.id.sdv_avatar) SimpleDraweeView sdvAvatar;
  @Bind(R.id.sdv_info_bg) ImageView sdvInfoBg;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.gl_line) Guideline glLine;
  @Bind(R.id.gl_order) Guideline glOrder;
  @Bind(R.id.v_divider) View vDivider;
  @Bind(R.id.rl_my_order) RelativeLayout rlMyOrder;
  @Bind(R.id.rl_comment) ConstraintLayout rlComment;
  @Bind(R.id.ll_help) LinearLayout llHelp;
  @Bind(R.id.ll_coach) LinearLayout llCoach;
  @Bind(R.id.v_coach) View vCoach;
  @Bind(R.id.ll_wallet) LinearLayout llWallet;
  @Bind(R.id.v_wallet) View vWallet;
  @Bind(R.id.share_text) TextView shareText;
  @Bind(R.id.ll_recommend) LinearLayout llRecommed;
  @Bind(R.id.v_second_divider) View vSecondDivider;
  @Bind(R.id.ll_become_coach) LinearLayout llBecomeCoach;
  @Bind(R.id.soulmate_match_mylist) LinearLayout mSoulmateMatchList;
  @Bind(R.id.v_approve_coach) View vApproveCoach;
  @Bind(R.id.tv_balance) TextView mBalance;
  @Bind(R.id.tv_uncomment_count) TextView mCount;
  @Bind(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;

  @Bind(R.id.progress_next_level) ProgressBar progressNextLevel;

  @Bind(R.id.currentLevelText) TextView currentLevelText;
  @Bind(R.id.signup_textView) TextView signUpDays;
  @Bind(R.id.rank_image) SimpleDraweeView rankImageView;
  @Bind(R.id.question_image) ImageView questionImageView;
  @Bind(R.id.question_image_1) ImageView questionImageView1;
  @Bind(R.id.remain_ticket_count) TextView remainTicketCountTextView;
  @Bind(R.id.ticket_price_notice) TextView ticketPriceNoticeTextView;
  @Bind(R.id.ticket_image) ImageView mTicketImage;

  @Bind(R.id.level_icon) ImageView userLevelImageView;
  /**
   * Stored user read once in onCreateView; supplies the user id, approval check, nickname hint and
   * coach-management extras. afterSaveNickname updates the stored copy but not this field.
   */
  User profile;
  int mCoachId;
  InfoFragmentPresenter mPresenter;
  MaterialDialog dialog;
  DecimalFormat format;
  int progress;
  String total;
  String name;
  /**
   * Attendance state derived in afterGetAttendanceData: days counts past reward entries plus one
   * when today's reward exists.
   */
  boolean hasAttendancedToday;
  int days;
  /**
   * Taken from the stored profile at creation, not from refreshed data, so the attendance view is
   * hidden according to the approval known when the view was built.
   */
  boolean isCoach;
  int levelId;
  int userId;


  /**
   * Pending-review count from the last successful load; zero hides the badge.
   */
  int count = 0;
  /**
   * Held so onDestroyView can unsubscribe; each onCreateView makes a new subscription.
   */
  Subscription mSubscription;

  /**
   * No arguments are passed; all data comes from shared preferences and the presenter.
   */
  public static InfoFragment newInstance() {
    InfoFragment infoFragment = new InfoFragment();
    return infoFragment;
  }

  /**
   * Order matters: views are bound before any listener or refresh setup touches them, and the
   * stored user is read before userId and isCoach are derived from it. isPrepared is set at the
   * end so loadData can start the first fetch.
   */
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_info, container, false);
    ButterKnife.bind(this, rootView);
    // Two fixed decimals for the balance, e.g. 12.5 becomes 12.50.
    format = new DecimalFormat("0.00");
    // profile is dereferenced on the next line, so a user must already be saved in shared
    // preferences before this page is created.
    profile = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
    userId = profile.getUser_id();
    mPresenter = new InfoFragmentPresenter();
    mPresenter.attachView(this);

    // Approval is the string "1"; any other value, including null, counts as not a coach.
    isCoach = TextUtils.equals(profile.getApproved(), "1");

    // Events are delivered on the main thread because every branch touches views or starts
    // activities.
    mSubscription = RxBus.getDefault()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Object>() {

          @Override public void onNext(Object o) {
            if (o instanceof InfoFragmentAutoRefreshEvent) {
              // Starts the refresh header after 100 ms, which fires the OnRefreshListener set
              // below and so reloads the whole page.
              mRefreshLayout.autoRefresh(100);
            } else if (o instanceof GetSettingMainMyData) {
              // Profile data posted on the bus updates only the level badge; levelId is also kept
              // so a later avatar click forwards the new value.
              levelId = ((GetSettingMainMyData) o).getUser_profile().getLevel_id();
              updateCoachBorderImageWithLevelId(levelId);
            } else if (o instanceof RecommendCoachData) {
              // Closes the hosting activity, then opens the intro screen of the posted coach.
              getActivity().finish();

              RecommendCoachData coachData = (RecommendCoachData) o;
              pushToCoachDetailInfo(coachData);
            }
          }

          private void pushToCoachDetailInfo(RecommendCoachData coachData) {
            Intent intent = new Intent(getActivity(), UserIntroActicity.class);
            intent.putExtra("KEY_DIRECTORY_USER_ID",
                String.valueOf(coachData.getUser_id()));
            // A null coach name is sent as an empty string; both ids are sent as strings.
            intent.putExtra("KEY_DIRECTORY_COACHNAME",
                coachData.getName() == null ? "" : coachData.getName());
            intent.putExtra("KEY_DIRECTORY_USER_GAME_ID",
                String.valueOf(coachData.getGame_id()));
            startActivity(intent);
          }

          @Override public void onError(Throwable throwable) {

          }

          @Override public void onCompleted() {

          }
        });
    // Pull-to-refresh repeats the full page request; the header is closed in
    // afterSuccessGetSettingMainMyData.
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getSettingMainMyData();
      }
    });
    // Only pull-down refresh is active; load-more is switched off.
    mRefreshLayout.setEnableOverScrollBounce(true);
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    // Read by loadData together with isFirst and isVisiable before the first fetch.
    isPrepared = true;
    // Both help icons open the same web screen with different pages: the first about coach levels,
    // the second about user levels.
    questionImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        pushToCoachInLevelQuestionWeb("http://www.coachhub.example/coachLevelInfo");
      }
    });
    questionImageView1.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        pushToCoachInLevelQuestionWeb("http://www.coachhub.example/userLevelInfo");
      }
    });
    return rootView;
  }

  /**
   * Passes the page address to StrategyActivity in the WEBVIEW_URL_ADDRESS extra.
   */
  public void pushToCoachInLevelQuestionWeb(String webUrlAddress) {
    Intent intent = new Intent(getActivity(), StrategyActivity.class);
    intent.putExtra("WEBVIEW_URL_ADDRESS", webUrlAddress);
    startActivity(intent);
  }

  /**
   * Fetches only while the page is first, prepared and visible at once;
   * afterSuccessGetSettingMainMyData clears isFirst, so later calls skip the fetch and reloads
   * come from pull-to-refresh or the auto-refresh event.
   */
  @Override protected void loadData() {
    if (isFirst && isPrepared && isVisiable) {
      mPresenter.getSettingMainMyData();
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Opens no screen directly: it asks the presenter for the coach billing info, and
   * afterCheckoutCoachInfo chooses the screen.
   */
  @OnClick(R.id.ll_become_coach) void goToApproveCoach() {
    // Each menu handler logs the same analytics event id, with a label naming the row, before it
    // navigates.
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "applyToBeCoach");
    mPresenter.getApproveCoachInfo();
  }

  @OnClick(R.id.soulmate_match_mylist) void goToMySoulmateMatchList() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "soulmateMatchList");
    Intent intent = new Intent(getActivity(), SoulmateMatchMylistActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.ll_wallet) void goToWallet() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "wallet");
    Intent intent = new Intent(getActivity(), WalletActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.ll_recommend) void goToInvitation() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "invitation");
    startActivity(new Intent(getActivity(), InvitationActivity.class));
  }

  @OnClick(R.id.ll_bookmark) void gotoBookmarkActivity() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "bookmark");
    startActivity(new Intent(getActivity(), BookmarkActivity.class));
  }

  @OnClick(R.id.ll_coach) void goToCoachSetting() {

    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "coachBookingManage");
    // Opening coach management resets the stored new-booking flag to false; name comes from the
    // last successful load and is still null if none has finished.
    SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(false,getActivity());
    Intent intent = new Intent(getActivity(), CoachManagementActivity.class);
    intent.putExtra("COACH_USER_ID", String.valueOf(profile.getUser_id()));
    intent.putExtra("COACH_NAME", name);
    intent.putExtra("GAME_ID", String.valueOf(profile.getCoach_game_id()));
    startActivity(intent);
  }

  @OnClick(R.id.ll_help) void goToHelp() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "help");
    startActivity(new Intent(getActivity(), ContactSupportActivity.class));
  }

  @OnClick(R.id.ll_setting) void goToSetting() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "setting");
    startActivity(new Intent(getActivity(), SettingActivity.class));
  }

  @OnClick(R.id.sdv_avatar) void goToThreadActivity() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "info");
    Intent intent = new Intent(getActivity(), InfoActivity.class);
    // Sends the latest levelId, which stays 0 until a load or bus event has set it.
    intent.putExtra("USER_LEVEL_ID", levelId);
    startActivity(intent);
  }

  @OnClick(R.id.rl_my_order) void goToOrdersActivity() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "studentBookingManageAll");
    startActivity(new Intent(getActivity(), StudentBookingManagementActivity.class));
  }

  @OnClick(R.id.rl_comment) void goToCommentOrderActivity() {
    MobclickAgent.onEvent(getActivity().getApplicationContext(), "kMineClickedMenu",
        "studentBookingManageComment");
    Intent intent = new Intent(getActivity(), StudentBookingManagementActivity.class);
    // Item id 2 preselects a section of the booking screen; the plain orders row opens the same
    // screen without this extra.
    intent.putExtra("SELECTED_ITEM_ID", 2);
    startActivity(intent);
  }

  /**
   * This is a method for clicking sign up text view, open attendance screen
   */
  @OnClick(R.id.signup_textView) void goToAttendance() {
    startActivity(new Intent(getActivity(), AttendanceActivity.class));
  }

  /**
   * The null checks cover a view whose onCreateView threw before mSubscription or mPresenter was
   * assigned; the presenter is detached before the bound fields are cleared.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    // stop receiving bus events once the bound views are gone
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    ButterKnife.unbind(this);
  }

  /**
   * Re-saves the stored user unchanged, then routes by payment: unpaid goes to the pre-apply
   * screen, paid goes to the application screen with the approved flag and a title extra.
   */
  @Override public void afterCheckoutCoachInfo(CoachBillInfo coachBillInfo) {
    User user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());

    SharedPreferenceUtil.saveUserToSharedPreference(user, getActivity());

    if (!coachBillInfo.isPaid()) {
      startActivity(new Intent(getActivity(), PreApplyToBeCoachActivity.class));
    } else {
      Intent intent = new Intent(getActivity(), ApplyToBeCoachActivity.class);
      intent.putExtra("HAS_APPROVED_COACH", true);
      intent.putExtra("APPLY_TO_BE_COACH_TITLE", "申请教练");
      startActivity(intent);
    }
  }

  @Override public void afterGetGameId(int gameId) {
    mCoachId = gameId;
  }

  /**
   * Fills the page from one response. The approved field of this response, not isCoach, picks the
   * branch: coaches get the coach menu and coach level request, others get the rank icon, ticket
   * texts, spend-based progress and an attendance request.
   */
  @Override public void afterSuccessGetSettingMainMyData(GetSettingMainMyData data) {
    isFirst = false;
    levelId = data.getUser_profile().getLevel_id();
    // Closes the refresh header after 200 ms.
    mRefreshLayout.finishRefresh(200);
    if (TextUtils.equals(data.getUser_profile().getApproved(), "1")) {
      llCoach.setVisibility(View.VISIBLE);
      questionImageView.setVisibility(View.VISIBLE);
      mTicketImage.setVisibility(View.GONE);
      // Width 0 collapses the rank icon in the layout while its visibility stays unchanged.
      ViewGroup.LayoutParams layout_params = rankImageView.getLayoutParams();
      layout_params.width = 0;
      rankImageView.setLayoutParams(layout_params);
      remainTicketCountTextView.setVisibility(View.GONE);
      ticketPriceNoticeTextView.setVisibility(View.GONE);
      mPresenter.getCoachLevelInfo();
    } else {
      rankImageView.setImageURI(URLUtil.getImageCDNURI(data.getUser_level_info()
          .getUser_level()
          .getIcon()));
      rankImageView.setVisibility(View.VISIBLE);
      questionImageView1.setVisibility(View.VISIBLE);
      mTicketImage.setVisibility(View.VISIBLE);
      remainTicketCountTextView.setVisibility(View.VISIBLE);
      ticketPriceNoticeTextView.setVisibility(View.VISIBLE);
      // Both texts are format strings with one integer each: the remaining recommend votes, and
      // the spending amount that earns one vote.
      remainTicketCountTextView.setText(String.format("剩余推荐票数%d张",
          data.getUser_remain_info().getUser_remain_vote()));
      ticketPriceNoticeTextView.setText(String.format("(每消费%d元可获得一张,在高手主页中助其上推荐榜)",
          data.getUser_remain_info().getUser_vote_amount()));
      llCoach.setVisibility(View.GONE);
      //这时显示进度条
      int currentExpress = (int) (data.getUser_level_info().getTotal_booking_amount() * 100.0 / data
          .getUser_level_info()
          .getUser_next_level()
          .getAmount());
      // Progress is the share of the next level's amount already spent, truncated to an int: 30
      // spent of 120 gives 30 * 100.0 / 120 = 25.0, so 25.
      progressNextLevel.setProgress(currentExpress);
      mPresenter.getAttendanceData();
    }
    sdvAvatar.setImageURI(data.getUser_profile().getProfile_pic());
    // The display name falls back to the username only when name is null; an empty name is kept.
    name = data.getUser_profile().getName() != null ? data.getUser_profile().getName() : data
        .getUser_profile()
        .getUsername();
    // The balance goes through the 0.00 pattern into the availiable string resource, e.g. a total
    // of 7 shows as 7.00.
    mBalance.setText(String.format(getResources().getString(R.string.availiable),
        String.valueOf(format.format(data.getBalance().getTotal()))));
    tvName.setText(name);
    //待评论数量
    count = data.getBooking_management().getPending_review();
    // The number is set even while the badge is hidden, so its text is current whenever it shows.
    if (count == 0) {
      mCount.setVisibility(View.GONE);
    } else {
      mCount.setVisibility(View.VISIBLE);
    }
    mCount.setText(String.valueOf(count));
    //根据用户的levelID设置默认头像边框的border
    updateCoachBorderImageWithLevelId(data.getUser_profile().getLevel_id());
  }

  /**
   * Maps levels 1 to 7 onto seven badge drawables at index levelId - 1: level 3 shows
   * user_level_3, while 0, negatives and 8 or above hide the badge.
   */
  private void updateCoachBorderImageWithLevelId(int levelId) {
    if (levelId > 0) {
      ArrayList<Integer> imageArray = new ArrayList<Integer>();
      imageArray.add(R.drawable.user_level_1);
      imageArray.add(R.drawable.user_level_2);
      imageArray.add(R.drawable.user_level_3);
      imageArray.add(R.drawable.user_level_4);
      imageArray.add(R.drawable.user_level_5);
      imageArray.add(R.drawable.user_level_6);
      imageArray.add(R.drawable.user_level_7);
      // levelId 8 gives index 7, equal to the size, so it takes the hidden branch instead of
      // throwing.
      if (levelId - 1 < imageArray.size()) {
        int imageId = imageArray.get(levelId - 1);
        userLevelImageView.setImageResource(imageId);
        userLevelImageView.setVisibility(View.VISIBLE);
      } else {
        userLevelImageView.setVisibility(View.GONE);
      }
    } else {
      userLevelImageView.setVisibility(View.GONE);
    }
  }

  /**
   * Only non-coaches may rename; coaches get a toast instead. The dialog accepts 1 to 40
   * characters and passes the entry to the presenter's saveNickname, whose success is handled in
   * afterSaveNickname.
   */
  public void changeName() {
    if (!TextUtils.equals(profile.getApproved(), "1")) {
      String hint = profile.getName();
      dialog = new MaterialDialog.Builder(getActivity()).content("昵称")
          .inputRangeRes(1, 40, R.color.primary_text)
          .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
          .input(hint, "", new MaterialDialog.InputCallback() {
            @Override public void onInput(MaterialDialog materialDialog, CharSequence input) {
              mPresenter.saveNickname(input.toString());
            }
          })
          .build();
      // Called after build so the edit text accepts line breaks.
      dialog.getInputEditText().setSingleLine(false);
      dialog.show();
    } else {
      Toast.makeText(getActivity(), "教练无法修改昵称", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Writes the nickname into the stored user and the header; the profile field read at creation
   * keeps the old name, so the next dialog still hints it.
   */
  @Override public void afterSaveNickname(String nickname) {
    User user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
    user.setName(nickname);
    SharedPreferenceUtil.saveUserToSharedPreference(user, getActivity());
    tvName.setText(nickname);
    Toast.makeText(getActivity(), "成功修改昵称", Toast.LENGTH_SHORT).show();
  }

  /**
   * A null reply hides the level name; a reply without next-level info leaves the name and bar as
   * they were.
   */
  @Override public void afterGetCoachLevelBean(GetCoachRewardData getCoachRewardData) {
    if (getCoachRewardData == null) {
      currentLevelText.setVisibility(View.GONE);
    } else if (getCoachRewardData.getNext_level_info() != null) {
      currentLevelText.setVisibility(View.VISIBLE);
      currentLevelText.setText(getCoachRewardData.getCoach_level_info().getName());
      progress =
          (int) (getCoachRewardData.getWeek_reward_merits() / getCoachRewardData.getNext_level_info()
              .getMonth_merits() * 100.0);
      progressNextLevel.setProgress(progress);
    }
  }

  @Override public void afterGetAttendanceData(UserAttendanceData data) {
    // Hidden for coaches according to isCoach from creation time.
    if (isCoach) {
      signUpDays.setVisibility(View.GONE);
    } else {
      signUpDays.setVisibility(View.VISIBLE);
      hasAttendancedToday = data.getUser_current_day_reward() != null;
      // Streak e.g.: 4 past entries with today's reward present gives 5; no entries and no reward
      // today gives 0, which shows the unselected background with empty text.
      if (data.getUser_history_reward() == null) {
        days = 0;
      } else {
        days = data.getUser_history_reward().size();
      }
      if (hasAttendancedToday) {
        days += 1;
      }
      if (days == 0) {
        signUpDays.setText("");
        signUpDays.setBackgroundResource(R.drawable.ggs_user_sign_unselected);
      } else {
        signUpDays.setText(String.format(getResources().getString(R.string.attendance_days), days));
        signUpDays.setBackgroundResource(R.drawable.ggs_user_sign_slected);
      }
    }
  }

  /**
   * Progress hooks do nothing here; on refresh, loading feedback comes from the refresh header.
   */
  @Override public void onShowProgress() {

  }

  @Override public void onHideProgress() {

  }

  /**
   * Errors only show a toast; the refresh header is not closed here.
   */
  @Override public void onError(String errorMsg) {
    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
  }

  @Override public void onLoadFail() {

  }
}
