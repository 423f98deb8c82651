/*
 * Lets the user rate a coach for one booking on three rating bars, shows their average on a total
 * bar, and submits that rating with a written review. initViews reads the booking and coach
 * identifiers from the launching intent, attaches a SaveReviewPresenter and asks it for coach
 * data. The presenter answers through onSuccessRetrieveCoachData, onLoadFail, onError and
 * afterSaveReview. The three point fields are state shared by the listeners: each bar stores its
 * value and recomputes the average, and moving the total bar rounds its value up and copies it
 * onto all three bars. Commit sends the three bar ratings and the text to the presenter.
 */
package com.garralix.gogosuandroid.ui.review;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.NormalStatementDialog;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.DecimalFormat;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class SaveReviewActivity extends BaseAbsActivity implements SaveReviewMvpView {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Bind(R.id.big_simplerating) SimpleRatingBar sr_total;

    @Bind(R.id.review_layout) LinearLayout review_layout;

    @Bind(R.id.coach_review) EditText coach_review;

    @Bind(R.id.commit_review) Button commit;

    @Bind(R.id.fight_ability) SimpleRatingBar mAbility;

    @Bind(R.id.attiute) SimpleRatingBar mAttiute;

    @Bind(R.id.interactive) SimpleRatingBar mInteractive;

    @Bind(R.id.review_point) TextView review_point;

    @Bind(R.id.coach_name) TextView coach_name;

    @Bind(R.id.coach_sex) ImageView coach_sex;

    @Bind(R.id.review_coach_level) TextView coach_level;

    @Bind(R.id.game_kind) TextView gameName;

    @Bind(R.id.course_kind) TextView courseDescription;

    @Bind(R.id.game_point) TextView gamePoint;

    @Bind(R.id.coach_img) SimpleDraweeView coach_img;

    @Bind(R.id.coach_review_layout) ScrollView scrollView;

    @Bind(R.id.toolbar_title) TextView mToolbarTitle;

    @Bind(R.id.order_state) TextView orderState;

    @Bind(R.id.main_simple_multistate) SimpleMultiStateView simpleMultiStateView;

    /**
     * Each of the three point fields stays 0 until its bar's listener fires, and those listeners
     * store at least 1. So 0 means "not rated yet" in setReviewAverage and OnClickCommit.
     */
    public float mAttitudePoint;

    public float mAbilityPoint;

    public float mInteractivePoint;

    /**
     * Both are copied from intent extras. bookingId also serves as the analytics label, and
     * afterSaveReview parses it with Integer.valueOf, so it must hold decimal digits.
     */
    private String bookingId, coachUserId;

    SaveReviewPresenter mPresenter;
    /**
     * This is the retry button in the failure view, looked up only when that view inflates, so it
     * stays null until then.
     */
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_review;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        scrollView.setSmoothScrollingEnabled(true);

        mPresenter = new SaveReviewPresenter();

        // getStringExtra returns null for an absent key. The keys are matched exactly as written,
        // and the spellings of their prefixes differ, so each must match what the launching screen
        // put.
        bookingId = getIntent().getStringExtra("BOOKING_MANAGEMENT_BOOKING_ID");
        coachUserId = getIntent().getStringExtra("BOOKING_MANAGEMENT_COACH_USER_ID");
        courseDescription.setText(getIntent().getStringExtra("BOOKING_MANGEMENT_DESCRIPTION"));
        coach_name.setText(getIntent().getStringExtra("BOOKING_MANGEMENT_COACH_NAME"));
        coach_img.setImageURI(getIntent().getStringExtra("BOOKING_MANGEMENT_COACH_PICTURE"));

        // The view is attached before the first request so that the presenter's callbacks have
        // this activity to report to.
        mPresenter.attachView(this);
        mPresenter.getCoachData(coachUserId);
        initListener();

        // One analytics event per initViews, labelled with the booking id.
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_clickReview")
                .setLabel(bookingId)
                .build());

        // Only the failure state, 10004, gets wiring when it inflates; every other state is left
        // as inflated.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflatedView) {
                // 10004: load-failure state, offers a retry button
                if (viewState == 10004) {
                    button = (Button) inflatedView.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A retry repeats the same request with the stored coachUserId.
                            mPresenter.getCoachData(coachUserId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Each of the three bar listeners clamps the same way: a rating below 1 is raised to 1 and
     * written back to the bar, then stored and averaged. For example, dragging ability to 0.5
     * shows 1 and sets mAbilityPoint to 1.
     */
    public void initListener() {
        setSrTotalListener();
        mAbility.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isByTouch) {
                if (rating < 1) {
                    rating = 1;
                    // If setRating notifies the listener again, the value 1 passes the check, so
                    // the clamp cannot repeat.
                    simpleRatingBar.setRating(rating);
                }
                mAbilityPoint = rating;
                setReviewAverage();
            }
        });

        mAttiute.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isByTouch) {
                if (rating < 1) {
                    rating = 1;
                    simpleRatingBar.setRating(rating);
                }
                mAttitudePoint = rating;
                setReviewAverage();
            }
        });

        mInteractive.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isByTouch) {
                if (rating < 1) {
                    rating = 1;
                    simpleRatingBar.setRating(rating);
                }
                mInteractivePoint = rating;
                setReviewAverage();
            }
        });

        coach_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //点击评价表单时 避免弹出键盘将 编辑栏挡住
            }
        });
    }

    /**
     * Nothing is shown until all three points are nonzero. For ratings 4, 4 and 5 the average is
     * 13/3 = 4.333…, and "#.0" prints it as "4.3". Since every point is at least 1, the average is
     * at least 1, so the pattern never drops the leading digit.
     */
    public void setReviewAverage() {
        if (mAttitudePoint != 0 && mAbilityPoint != 0 && mInteractivePoint != 0) {
            // The total listener is removed while the average is written, so that setting the
            // average does not run it and push ceil(average) back onto all three bars.
            // setSrTotalListener restores it below.
            sr_total.setOnRatingBarChangeListener(null);
            // A 0.1 step lets the total bar show a fractional average; the total listener puts the
            // step back to 1 when the bar changes again.
            sr_total.setStepSize((float) 0.1);
            review_point.setText(
                    new DecimalFormat("#.0").format((mAttitudePoint + mAbilityPoint + mInteractivePoint) / 3));
            sr_total.setRating((mAttitudePoint + mAbilityPoint + mInteractivePoint) / 3);
            setSrTotalListener();
        }
    }

    /**
     * A change on the total bar switches it back to whole steps, recolours the score text and
     * pushes ceil(rating) onto the three bars. For example, 3.2 becomes 4.0 on every bar. Any
     * value other than exactly 5 makes review_layout visible, and nothing here hides it again.
     */
    public void setSrTotalListener() {
        sr_total.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean isByTouch) {
                sr_total.setStepSize((float) 1);
                if (rating != 5) {
                    review_layout.setVisibility(View.VISIBLE);
                }

                review_point.setTextColor(getResources().getColor(R.color.rating_and_date));
                setReviewPoint((float) Math.ceil(rating));
            }
        });
    }

    /**
     * String.valueOf on a float always keeps a decimal part, so 4 is shown as "4.0".
     */
    public void setReviewPoint(float rating) {
        String point = String.valueOf(rating);
        review_point.setText(point);

        mAbility.setRating(rating);
        mAttiute.setRating(rating);
        mInteractive.setRating(rating);
    }

    /**
     * The review is accepted when the text is not empty or the total bar reads exactly 5. An empty
     * text at 5 is replaced by the default wording before saving. All three points must also be
     * nonzero. The bar ratings are sent as float strings such as "4.0".
     */
    @OnClick(R.id.commit_review) void OnClickCommit() {
        String review = coach_review.getText().toString();
        // The second operand repeats the emptiness check, so the condition amounts to: text not
        // empty, or total equals 5.
        if (!TextUtils.isEmpty(review) || (TextUtils.isEmpty(review) && sr_total.getRating() == 5)) { //点评不为空，或总分为5的时候（设置默认点评“五星好评”）

            if (TextUtils.isEmpty(review)) {
                review = "五星好评";
            }
            if (mAttitudePoint != 0 && mAbilityPoint != 0 && mInteractivePoint != 0) {

                mPresenter.saveReview(bookingId, coachUserId, String.valueOf(mAbility.getRating()),
                        String.valueOf(mAttiute.getRating()), String.valueOf(mInteractive.getRating()), review);
            } else {
                Toast.makeText(SaveReviewActivity.this, "您还未完成全部评价哦", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(SaveReviewActivity.this, "评价不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After a successful save the dialog offers sharing. Confirm dismisses it and shares using
     * bookingId as an int; cancel dismisses it and closes the screen. Disabling commit keeps this
     * screen from submitting the same booking twice.
     */
    @Override
    public void afterSaveReview(String msg) {
        Toast.makeText(SaveReviewActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
        final NormalStatementDialog statementDialog =
                NormalStatementDialog.newInstance("感谢您对此次服务做出评价，体验不错的话分享给朋友们吧，有惊喜哦！");
        // The fragment manager keeps the dialog under this tag.
        statementDialog.show(getSupportFragmentManager(), "missile");
        statementDialog.setOnConfirmClick(new NormalStatementDialog.OnConfirmClick() {
            @Override public void onConfirmedClick() {
                statementDialog.dismiss();
                UMengShareUtil.inviteFriendsWithRedPackage(SaveReviewActivity.this,
                        Integer.valueOf(bookingId));
            }
        });
        statementDialog.setOnCancelClick(new NormalStatementDialog.OnCancelClick() {
            @Override public void onCancleClick() {
                statementDialog.dismiss();
                finish();
            }
        });

        commit.setEnabled(false);
        commit.setText("已提交评价");
    }

    @Override
    public void onSuccessRetrieveCoachData(CoachData data) {
        simpleMultiStateView.setViewState(10001);
        // A gender of 1 selects the boy icon, and any other value selects the girl icon.
        if (data.getGender() == 1) {
            coach_sex.setBackgroundResource(R.drawable.boy_24);
        } else {
            coach_sex.setBackgroundResource(R.drawable.girl_24);
        }
        coach_level.setText(data.getCoach_level().getName());
        // Each game_id from 1 to 8 sets the game name, the rank text and matching backgrounds for
        // orderState and gamePoint. Any other id leaves those views as laid out.
        switch (data.getGame_id()) {
            case 1:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_dota_shape)); //游戏名称以及等级

                gameName.setText("Dota2");
                gamePoint.setText(String.valueOf(data.getDota2_profile().getMmr()));

                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_dota_shape));
                break;
            case 2:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_lol_shape));
                gameName.setText("英雄联盟");
                // The rank name and tier are joined with no separator between them.
                gamePoint.setText(data.getLol_profile().getRank().getCn_name() + data.getLol_profile().getTier());

                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_lol_shape));
                break;
            case 3:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_overwatch_shape));
                gameName.setText("守望先锋");
                gamePoint.setText(String.valueOf(data.getOw_profile().getMmr()));

                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_overwatch_shape));
                break;
            case 4:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_kingglory_shape));
                gameName.setText("王者荣耀");
                // When the rank or its name is missing, gamePoint keeps whatever text it already
                // had, and only its background changes.
                if (data.getGame_profile().getRank() != null && !TextUtils.isEmpty(
                        data.getGame_profile().getRank().getName())) {
                    gamePoint.setText(data.getGame_profile().getRank().getName());
                }
                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_kingglory_shape));
                break;
            case 5:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_pubg_shape));
                gameName.setText("绝地求生");
                // For this game no rank is shown at all, so gamePoint is removed from the layout
                // instead of given a background.
                gamePoint.setVisibility(View.GONE); //隐藏等级段位
                break;
            case 6:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_csgo_shape));
                gameName.setText("CSGO");
                if (data.getGame_profile().getRank() != null && !TextUtils.isEmpty(
                        data.getGame_profile().getRank().getName())) {
                    gamePoint.setText(data.getGame_profile().getRank().getName());
                }
                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_csgo_shape));
                break;
            case 7:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_code_moba_shape));
                gameName.setText("决战平安京");
                if (data.getGame_profile().getRank() != null && !TextUtils.isEmpty(
                        data.getGame_profile().getRank().getName())) {
                    gamePoint.setText(data.getGame_profile().getRank().getName());
                }
                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_code_moba_shape));
                break;
            case 8:
                orderState.setBackground(getResources().getDrawable(R.drawable.game_mobile_pubg_shape));
                gameName.setText("和平精英");
                if (data.getGame_profile().getRank() != null && !TextUtils.isEmpty(
                        data.getGame_profile().getRank().getName())) {
                    gamePoint.setText(data.getGame_profile().getRank().getName());
                }
                gamePoint.setBackground(getResources().getDrawable(R.drawable.game_mobile_pubg_shape));
                break;
        }
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(SaveReviewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The null check covers a call that comes when the field is not bound. Setting 10004 inflates
     * the failure view, which fires the retry wiring from initViews.
     */
    @Override public void onLoadFail() {
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // This detaches the view that initViews attached to the presenter.
        mPresenter.detachView();
    }

    /**
     * The default action-bar title is hidden and the centred mToolbarTitle text shows instead; the
     * back arrow closes the screen.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mToolbarTitle.setText("评价");
    }
}
