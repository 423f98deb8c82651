/*
 * Shows a user's data as loaded by a presenter: avatar, name, two balances, the G balance, coupon
 * and prize counts, coach level and a pending-review badge. It also sends taps on its rows to
 * other screens. onCreateView inflates and binds the views, builds the presenter and a progress
 * dialog, and sets the listeners that need no loaded data. onResume and pull-to-refresh both
 * request a load, and results come back through the SettingMainMvpView callbacks implemented here.
 * The success callback fills the views, rebuilds the listeners that carry loaded values, and
 * stores the coupon and prize counts that the wallet listener reads.
 */
package com.garralix.gogosuandroid.ui.setting.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.nekocode.badge.BadgeDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.CoachManagementActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.BookmarkActivity;
import com.garralix.gogosuandroid.ui.setting.coachlevel.CoachLevelActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.ui.setting.gmarket.GetGProductActivity;
import com.garralix.gogosuandroid.ui.setting.info.InfoActivity;
import com.garralix.gogosuandroid.ui.setting.setting.SettingActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.ui.util.SinglePhotoViewActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class SettingMainFragment extends Fragment implements SettingMainMvpView {
    /**
     * Takes no arguments and sets none, so it is the same as calling the constructor. All content
     * arrives later from the presenter.
     */
    public static SettingMainFragment newInstance() {
        SettingMainFragment fragment = new SettingMainFragment();
        return fragment;
    }
    /**
     * These are assigned by SettingMainFragment$$ViewBinder when ButterKnife.bind runs in
     * onCreateView. Each one is null until then, so no method may touch them before the view
     * exists.
     */
    @Bind(R.id.simpleDraweeView_setting_main_avatar) SimpleDraweeView mSimpleDraweeView;
    @Bind(R.id.textView_setting_main_name) TextView mTextViewName;
    @Bind(R.id.relativeLayout_top) RelativeLayout mTopLayout;
    @Bind(R.id.textView_setting_main_balance) TextView mTextViewBalance;
    @Bind(R.id.textView_setting_main_available_balance) TextView mTextViewAvailableBalance;
    @Bind(R.id.textView_setting_main_available_balance_title) TextView mTextViewAvailableBalanceTitle;
    @Bind(R.id.relativeLayout_cbm) RelativeLayout mRelativeLayoutCBM;
    @Bind(R.id.relativeLayout_bm) RelativeLayout mRelativeLayoutBM;
    @Bind(R.id.relativeLayout_deposit) RelativeLayout mRelativeLayoutDeposit;
    @Bind(R.id.relativeLayout_wallet) RelativeLayout mRelativeLayoutWallet;
    @Bind(R.id.relativeLayout_invite_friend) RelativeLayout mRelativeLayoutInviteFriend;
    @Bind(R.id.relativeLayout_setting) RelativeLayout mRelativeLayoutSetting;
    @Bind(R.id.relativeLayout_help) RelativeLayout mRelativeLayoutHelp;
    @Bind(R.id.swipeRefreshLayout_setting_main) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_new_booking_notification) ImageView mNewBookingNotification;
    @Bind(R.id.linearLayout_gbalance) LinearLayout mGBalanceLayout;
    @Bind(R.id.textView_setting_gbalance) TextView mTextViewGBalance;
    @Bind(R.id.iv_coach_level_icon) SimpleDraweeView mCoachLevelIcon;
    @Bind(R.id.textView_setting_coachLevel) TextView mTextViewCoachLevel;
    @Bind(R.id.linearLayout_gbalance_section) RelativeLayout mGBalanceLayoutSection;
    @Bind(R.id.rl_coach_level_section) RelativeLayout mCoachLevelSection;
    @Bind(R.id.bm_divider) View bmDivider;
    @Bind(R.id.textView_pending_review_booking_count) TextView mTextViewPendingReview;
    @Bind(R.id.text_available_coupon) TextView mAvailableCoupon;
    @Bind(R.id.relativeLayout_bookmark) RelativeLayout mRLBookmark;

    private SharedPreferences mSharedPreferences;
    private SettingMainPresenter mSettingMainPresenter;
    private Gson mGson;
    private MaterialDialog dialog;
    /**
     * Read once in onCreateView from shared preferences, and only its approved flag is used.
     */
    User currentUser;
    /**
     * Both counts start at 0 and then hold the values from the last successful load. The wallet
     * listener reads them when the row is tapped, not when the listener is set.
     */
    int prizeCount;
    int couponCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_main, container, false);
        // Must run right after inflation, because every listener set below dereferences a bound
        // field.
        ButterKnife.bind(this, rootView);
        // The "GARRALIX" preferences and the Gson instance are handed to the presenter, so both must
        // exist before it is built.
        mSharedPreferences = getContext().getSharedPreferences("GARRALIX", Context.MODE_PRIVATE);
        mGson = new Gson();
        mSettingMainPresenter = new SettingMainPresenter(mSharedPreferences, mGson);
        // Attaching happens before any load is requested. The first request comes from onResume,
        // which runs after onCreateView.
        mSettingMainPresenter.attachView(this);
        // progress(true, 0) makes an indeterminate spinner, and canceledOnTouchOutside(false)
        // stops a tap outside it from closing the dialog while a load runs.
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .canceledOnTouchOutside(false)
                .progress(true, 0)
                .build();
        mRelativeLayoutWallet.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WalletActivity.class);
            intent.putExtra("AVAILABLE_COUPON_COUNT", couponCount);
            intent.putExtra("AVAILABLE_PRIZE_COUNT", prizeCount);
            startActivity(intent);
        });
        mRelativeLayoutBM.setOnClickListener(v -> startActivity(new Intent(getContext(), StudentBookingManagementActivity.class)));
        mTopLayout.setOnClickListener(v -> startActivity(new Intent(getContext(), InfoActivity.class)));
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getContext());
        // TextUtils.equals returns false for null, so only the exact string "1" enters this block.
        // Any other value leaves these views with the visibility the layout gives them.
        if (TextUtils.equals(currentUser.getApproved(), "1")) {
            mRelativeLayoutCBM.setVisibility(View.VISIBLE);
            mGBalanceLayout.setVisibility(View.VISIBLE);
            mTextViewAvailableBalanceTitle.setVisibility(View.VISIBLE);
            mTextViewAvailableBalance.setVisibility(View.VISIBLE);
            // The coach level section gets a click listener only in this branch, so for other
            // users tapping it does nothing.
            mCoachLevelSection.setOnClickListener(v -> startActivity(new Intent(getContext(), CoachLevelActivity.class)));
            bmDivider.setVisibility(View.VISIBLE);
        }
        // This listener is set for every user, even when the row is not made visible above. It
        // stores false for the new-booking flag before opening the coach management screen.
        mRelativeLayoutCBM.setOnClickListener(v -> {
            SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(false, getContext());
            startActivity(new Intent(getContext(), CoachManagementActivity.class));
        });
        mRelativeLayoutInviteFriend.setOnClickListener(v -> {
        });
        mRelativeLayoutSetting.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingActivity.class)));
        mRelativeLayoutHelp.setOnClickListener(v -> startActivity(new Intent(getActivity(), GetGProductActivity.class)));
        // Refresh reuses the same presenter call as onResume. Its spinner is stopped in
        // afterSuccessGetSettingMainMyData or onLoadFail.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mSettingMainPresenter.getSettingMainMyData());
        mRLBookmark.setOnClickListener(v -> startActivity(new Intent(getContext(), BookmarkActivity.class)));
        return rootView;
    }

    @Override
    public void afterSuccessRetrieveThreadId(int threadId) {
        Intent intent = new Intent(getContext(), ChattingActivity.class);
        intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadId);
        startActivity(intent);
    }

    /**
     * Counts only coupons whose type is exactly "default", so other or null types are skipped and
     * an empty list gives 0. For example, types [default, x, default] give 2. The local
     * couponCount shadows the field, and the caller stores the result into the field.
     */
    public int afterLoadCoupon(List<GetSettingMainMyData.ActiveCouponsBean> activeCouponsBeans) {
        int couponCount = 0;
        for (GetSettingMainMyData.ActiveCouponsBean couponsBean : activeCouponsBeans) {
            if (TextUtils.equals("default",couponsBean.getType())) {
                couponCount += 1;
            }
        }
        return couponCount;
    }

    /**
     * Counts only prizes whose status is exactly "active", and an empty list gives 0. For example,
     * statuses [active, other, active] give 2. Like afterLoadCoupon, it returns the count and
     * leaves the field to the caller.
     */
    public int afterLoadPrize(List<GetSettingMainMyData.DrawingPrizeBeanX> drawingPrizeBeanXes) {
        int prizeCount = 0;
        for (GetSettingMainMyData.DrawingPrizeBeanX prizeBeanX : drawingPrizeBeanXes) {
            if (TextUtils.equals("active",prizeBeanX.getStatus())) {
                prizeCount += 1;
            }
        }
        return prizeCount;
    }

    @Override
    public void afterSuccessGetSettingMainMyData(GetSettingMainMyData data) {
        // The coach level is optional. When it is absent, the icon and name keep whatever they
        // showed before.
        if (data.getCoach_level() != null) {
            mCoachLevelIcon.setImageURI(URLUtil.getImageCDNURI(data.getCoach_level().getCoach_level_info().getIcon()));
            mTextViewCoachLevel.setText(data.getCoach_level().getCoach_level_info().getName());
        }
        // At least two fraction digits, banker's rounding and the default locale's grouping. For
        // example, 1234.5 becomes "1,234.50" in an English locale.
        NumberFormat df = DecimalFormat.getInstance();
        df.setMinimumFractionDigits(2);
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        String balance = String.valueOf(df.format(data.getGbalance().getTotal()));
        mTextViewGBalance.setText(balance);
        Intent intent = new Intent(getContext(), GetGProductActivity.class);
        // The extras carry String.valueOf of the raw values, not the grouped text shown in
        // mTextViewGBalance.
        intent.putExtra("TOTAL_GBALANCE", String.valueOf(data.getGbalance().getTotal()));
        intent.putExtra("AVAILABLE_GBALANCE", String.valueOf(data.getGbalance().getAvailable()));
        // The intent is built once per load and captured by the lambda, so a tap opens the screen
        // with the values from the most recent load.
        mGBalanceLayoutSection.setOnClickListener(v -> startActivity(intent));
        // Kept in the fields so the wallet screen receives the current counts
        couponCount = afterLoadCoupon(data.getActive_coupons());
        prizeCount = afterLoadPrize(data.getDrawing_prize());
        // Case order matters. When both counts are positive, the combined string is used;
        // otherwise the one positive count is shown. When both are 0, the text is left unchanged.
        // For example, coupons 2 and prizes 0 select text_available_coupon with 2.
        if (couponCount > 0 && prizeCount > 0) {
            mAvailableCoupon.setText(String.format(getString(R.string.text_available_coupon_and_prize), couponCount, prizeCount));
        } else if (couponCount > 0){
            mAvailableCoupon.setText(String.format(getString(R.string.text_available_coupon), couponCount));
        } else if (prizeCount > 0){
            mAvailableCoupon.setText(String.format(getString(R.string.text_available_prize), prizeCount));
        }
        balance = String.valueOf(df.format(data.getBalance().getTotal()));
        mTextViewBalance.setText(String.format(getResources().getString(R.string.rmb_format),balance));
        String availableBalance;
        // A zero or negative available balance shows a bare "0", while a positive one is
        // formatted, so 0.5 shows "0.50". Both are then wrapped by rmb_format.
        if (data.getBalance().getAvailable() > 0) {
            availableBalance = String.valueOf(df.format(data.getBalance().getAvailable()));
        } else {
            availableBalance = "0";
        }
        mTextViewAvailableBalance.setText(String.format(getResources().getString(R.string.rmb_format),availableBalance));
        Intent mDepositIntent = new Intent(getContext(), DepositActivity.class);
        // The deposit screen receives the unformatted total, captured in an intent rebuilt on each
        // load.
        mDepositIntent.putExtra("SETTING_MAIN_DEPOSIT_BALANCE", data.getBalance().getTotal());
        mRelativeLayoutDeposit.setOnClickListener(v -> startActivity(mDepositIntent));
        // The avatar view gets the profile_pic string as it is, while the full-screen viewer below
        // gets it passed through URLUtil.getImageCDNURI.
        mSimpleDraweeView.setImageURI(data.getUser_profile().getProfile_pic());
        String name;
        // Falls back to the username only when name is null, so an empty name is still shown.
        if (data.getUser_profile().getName() != null) {
            name = data.getUser_profile().getName();
        } else {
            name = data.getUser_profile().getUsername();
        }
        mTextViewName.setText(name);
        // The lambda captures data, so tapping the avatar opens the picture from the load that set
        // this listener.
        mSimpleDraweeView.setOnClickListener(v -> {
            Intent mIntent = new Intent(getContext(),SinglePhotoViewActivity.class);
            mIntent.putExtra("SINGLE_PHOTO_URI",URLUtil.getImageCDNURI(data.getUser_profile().getProfile_pic()).toString());
            startActivity(mIntent);
        });
        // A non-zero pending-review count is drawn as a numeric badge span inside the text. Zero
        // hides the view entirely.
        if (data.getBooking_management().getPending_review() != 0){
            BadgeDrawable drawable = new BadgeDrawable.Builder()
                    .type(BadgeDrawable.TYPE_NUMBER)
                    .number(data.getBooking_management().getPending_review())
                    .build();
            mTextViewPendingReview.setText(new SpannableString(drawable.toSpannable()));
            mTextViewPendingReview.setVisibility(View.VISIBLE);
        } else {
            mTextViewPendingReview.setVisibility(View.GONE);
        }
        // Only stops the indicator when pull-to-refresh started it, so a load from onResume leaves
        // it alone.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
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
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // A failed load also stops the spinner started by pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSettingMainPresenter.getSettingMainMyData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the load still running, so its result does not reach a fragment without views.
        mSettingMainPresenter.detachView();
    }
}
