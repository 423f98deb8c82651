/*
 * Shows one booking's details. initViews reads the booking id, booking profile id and student flag
 * from the launching intent, attaches a new presenter and asks it for the booking. The presenter
 * answers through the ViewBookingDetailMvpView callbacks. onSuccess fills the fields and sets the
 * multi-state view to state 10001, while onLoadFail sets state 10004, whose inflated view offers a
 * retry. For students, a purchase-again button fetches the booking profile and then opens a user
 * page or the on-demand page.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.GetBookingDetailData;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandInsideActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import me.xdj.view.SimpleMultiStateView;

public class ViewBookingDetailActivity extends BaseAbsActivity implements ViewBookingDetailMvpView {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rl_booking_status)
    RelativeLayout mRLBookingStatus;
    @Bind(R.id.tv_booking_status)
    TextView mTVBookingStatus;
    @Bind(R.id.sdv_booking_status)
    SimpleDraweeView mSDVBookingStatus;
    @Bind(R.id.tv_booking_learner_rank)
    TextView mTVBookingLearnerRank;
    @Bind(R.id.tv_booking_learner_server)
    TextView mTVBookingLearnerServer;
    @Bind(R.id.tv_booking_voice_enable)
    TextView mTVBookingVoiceEnable;
    @Bind(R.id.tv_booking_type)
    TextView mTVBookingType;
    @Bind(R.id.tv_booking_start)
    TextView mTVBookingStart;
    @Bind(R.id.tv_booking_id)
    TextView mTVBookingId;
    @Bind(R.id.tv_booking_other)
    TextView mTVBookingOther;
    @Bind(R.id.tv_booking_length)
    TextView mTVBookingLength;
    @Bind(R.id.tv_booking_price)
    TextView mTVBookingPrice;
    @Bind(R.id.button_booking_purchase_again)
    Button mButtonPurchaseAgain;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.ll_copy_layout)
    LinearLayout mLlCopy;
    @Bind(R.id.iv_copy)
    ImageView mIvCopy;
    @Bind(R.id.tv_booking_learner_name)
    TextView mTvBookingLearnerName;
    /**
     * Retry button inside the failure view. It is reassigned each time that view is inflated.
     */
    Button button;
    /**
     * Set at the end of initViews. It is used only by the copy handler, which onSuccess installs
     * after that point.
     */
    ClipboardManager clipboardManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_booking_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing extras fall back to 0 and false. A launch without them still requests booking id
        // 0 and never makes the purchase button visible.
        int bookingId = getIntent().getIntExtra("BOOKING_MANAGEMENT_BOOKING_ID", 0);
        int booking_profile_id = getIntent().getIntExtra("BOOKING_MANAGEMENT_BOOKING_PROFILE_ID", 0);
        boolean isStudent = getIntent().getBooleanExtra("BOOKING_MANAGEMENT_IS_STUDENT", false);
        // The presenter is a local, captured by the click and retry lambdas below, so it stays
        // reachable as long as those listeners do. attachView runs before the first fetch so the
        // result has a view to report to.
        ViewBookingDetailPresenter viewBookingDetailPresenter = new ViewBookingDetailPresenter();
        viewBookingDetailPresenter.attachView(this);
        viewBookingDetailPresenter.getBookingDetail(bookingId);

        // Only the student branch changes visibility. For others the button keeps its current
        // visibility, but the click listener below is still installed.
        if (isStudent) {
            mButtonPurchaseAgain.setVisibility(View.VISIBLE);
        }

        //学生点击再次购买之后，跳转到他人资料页面
        mButtonPurchaseAgain.setOnClickListener(v -> {
            viewBookingDetailPresenter.getUserBookingProfileShowData(booking_profile_id);

        });

        // Runs whenever the multi-state view inflates a state view. Only the 10004 view, the state
        // onLoadFail selects, gets a retry handler, and that handler refetches the same bookingId.
        simpleMultiStateView.setOnInflateListener((statusCode, inflatedView) -> {
            //加载失败的View，点击重新加载
            if (statusCode == 10004) {
                button = (Button) inflatedView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    viewBookingDetailPresenter.getBookingDetail(bookingId);

                });
            }
        });
        clipboardManager = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The back arrow just finishes the activity.
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("订单详情");
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        // Errors only show a toast. Unlike onLoadFail, this leaves the multi-state view unchanged.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoadFail() {
        // The field is null once unbind has run, so a failure reported after that is ignored.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void onSuccess(GetBookingDetailData data) {
        //成功之后，显示成功的View
        if (simpleMultiStateView == null) {
            return;
        }
        simpleMultiStateView.setViewState(10001);
        //当用户未填写游戏的ID 时，复制框不可见
        if (TextUtils.isEmpty(data.getPreference().getLearner_game_id())) {
            mLlCopy.setVisibility(View.INVISIBLE);
        }
        mTvBookingLearnerName.setText(data.getPreference().getLearner_game_id());
        // At click time the handler reads the game id from data, copies it to the clipboard,
        // confirms with a toast and then calls jumpToGame with the booking's game id.
        mLlCopy.setOnClickListener(v -> {
            ClipData clip = ClipData.newPlainText("Leaner_name", data.getPreference().getLearner_game_id());
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
            jumpToGame(data.getGame_id());

        });
        mTVBookingLearnerRank.setText(data.getPreference().getRank());
        mTVBookingLearnerServer.setText(data.getPreference().getServer());
        String voice_enable;
        // Only the value 1 counts as voice enabled. Any other value, such as 0 or 2, shows the
        // negative text.
        if (data.getPreference().getEnable_voice() == 1) {
            voice_enable = "是";
        } else {
            voice_enable = "否";
        }
        mTVBookingVoiceEnable.setText(voice_enable);
        mTVBookingType.setText(data.getBooking_type());
        mTVBookingStart.setText(DateTimeUtil.convertUnixTimeStampToLocalTime(Long.valueOf(data.getStart())));
        mTVBookingId.setText(String.valueOf(data.getId() + data.getStart()));
        mTVBookingOther.setText(data.getPreference().getOther());
        // The price is cast to float and formatted through the text_yuan string resource.
        mTVBookingPrice.setText(String.format(getResources().getString(R.string.text_yuan), (float) data.getPrice()));
        int length;
        // Hours are whole numbers because integer division truncates: start 3600 and end 12600
        // give 9000 / 3600 = 2, not 2.5. The value is computed even when the unit is match, in
        // which case the fixed text is shown instead.
        length = (data.getEnd() - data.getStart()) / 3600;
        if (TextUtils.equals(data.getUnit(), "match")) {
            mTVBookingLength.setText("不限");
        } else {
            mTVBookingLength.setText(String.valueOf(length));
        }

        mTVBookingStatus.setText(data.getStatus_desc());
        // Color.parseColor throws on a string it cannot parse, so the styling color must be a
        // valid color string such as #RRGGBB.
        mRLBookingStatus.setBackgroundColor(Color.parseColor(data.getStyling().getColor()));
        // URLUtil turns the icon path into a CDN address before the drawee view loads it.
        mSDVBookingStatus.setImageURI(URLUtil.getImageCDNURI(data.getStyling().getIcon()));
    }

    /**
     * Acts only when gameId is 4; any other id does nothing. For id 4 it launches the installed
     * app of a fixed package. Any exception during that launch is printed and replaced by a view
     * intent for a fixed web address.
     */
    public void jumpToGame(int gameId) {
        if (gameId == 4) {
            try {
                PackageManager packageManager = this.getPackageManager();
                Intent intent = new Intent();
                // This replaces the empty Intent created above. The call returns null when the
                // package has no launch activity.
                intent = packageManager.getLaunchIntentForPackage("com.tencent.tmgp.sgame");
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://weixin.qq.com/"));
                this.startActivity(intent);


            }


        }

    }

    /**
     * A user id of 0 means there is no user page to show, so the on-demand page opens instead.
     * Otherwise the intro page receives the user id and the class game id, both as strings, with
     * tab 1 selected.
     */
    @Override
    public void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data, int bookingProfileId) {
        if (data.getUser().getId() != 0) {
            Intent mIntent = new Intent(ViewBookingDetailActivity.this, UserIntroActicity.class);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(data.getUser().getId()));
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(data.getClass_detail().getGame_id()));
            mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 1);
            startActivity(mIntent);
        } else {
            startActivity(new Intent(this, OndemandInsideActivity.class));

        }

    }
}
