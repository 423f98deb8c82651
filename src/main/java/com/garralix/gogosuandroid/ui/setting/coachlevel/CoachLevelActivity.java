/*
 * Shows a coach's level, monthly merit progress, daily reward list and intern-coach rewards, with
 * the data fetched by CoachLevelPresenter and returned through the CoachLevelMvpView callbacks.
 * initViews builds the presenter and the list, attaches this view, and starts the two loads.
 * Pull-to-refresh and the retry button of state 10004 repeat the same pair of loads. Each success
 * callback fills its own part of the screen, sets the multi-state view to 10001 and stops the
 * refresh spinner, while onLoadFail switches to 10004. The claim buttons and redeemDailyReward
 * send claims through the same presenter, and a successful claim is reported with a toast.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.CoachLevel.GetInternCoachReward;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class CoachLevelActivity extends BaseAbsActivity implements CoachLevelMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.image_user_avatar)
    SimpleDraweeView mLevelIcon;
    @Bind(R.id.tv_coach_level)
    TextView mCoachLevel;
    @Bind(R.id.level_progress)
    NumberProgressBar mProgressBar;
    @Bind(R.id.recyclerView_daily_reward)
    RecyclerView mRecyclerView;
    private CoachDailyRewardAdapter mAdapter;
    private CoachLevelPresenter mPresenter;
    @Bind(R.id.tv_current_level_title)
    TextView mCoachCurrentLevel;
    @Bind(R.id.tv_next_level_merits)
    TextView mCoachNextLevelMerits;
    @Bind(R.id.tv_next_level_title)
    TextView mCoachNextLevel;
    @Bind(R.id.tv_intern_coach_reward_bonus)
    TextView mRewardBonus;
    @Bind(R.id.tv_intern_coach_reward_bonus_button)
    Button mRewardBonusButton;
    @Bind(R.id.tv_intern_coach_reward_final_bonus)
    TextView mRewardFinalBonus;
    @Bind(R.id.tv_intern_coach_reward_final_bonus_button)
    Button mRewardFinalBonusButton;
    @Bind(R.id.swipeRefreshLayout_coach_level)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.ll_new_driver_reward)
    LinearLayout mNewDriverReward;
    @Bind(R.id.ll_coach_reward_rules)
    LinearLayout mRewardRules;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    /**
     * Assigned only when the 10004 state layout is inflated, so it stays null until the first load
     * failure.
     */
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_level;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is created and attached before the first two loads start, so their
        // callbacks have this activity to report to.
        mPresenter = new CoachLevelPresenter();
        mAdapter = new CoachDailyRewardAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // With vertical scrolling turned off, a drag on the list does not scroll its rows by
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Passes the manager's orientation, which is vertical for this default
        // LinearLayoutManager, together with 1 and the divider colour.
        mRecyclerView.addItemDecoration(new BookingManagementDivider
                (this,
                        linearLayoutManager.getOrientation(), 1, getResources()
                        .getColor(R.color.primary_divider)));
        mPresenter.attachView(this);
        mPresenter.getCoachLevel();
        mPresenter.getInternCoachReward();
        // Pull-to-refresh repeats both loads. The spinner is stopped in the two success
        // callbacks and in onLoadFail and onError.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getCoachLevel();
                mPresenter.getInternCoachReward();
            }
        });

        // Opens StrategyActivity with two string extras: the page address and the title its
        // toolbar should show.
        mRewardRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(CoachLevelActivity.this, StrategyActivity.class);
                mIntent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.coach-app.example/coachLevelInfo");
                mIntent.putExtra("WEBVIEW_TOOLBAR_TITLE", "教练等级制度");
                startActivity(mIntent);
            }
        });

        // Runs whenever a state's layout is inflated. Only the 10004 layout gets handling: its
        // getData button is wired to repeat both loads.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                // 10004: network error state, offers a retry button
                if (state == 10004) {

                    button = (Button) view.findViewById(R.id.getData);


                    button.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            mPresenter.getCoachLevel();
                            mPresenter.getInternCoachReward();
                        }
                    });

                }
            }
        });

    }

    @Override
    public void initToolBar() {
        // The built-in title is hidden because the separate mToolbarTitle view shows the text, and
        // the navigation arrow closes the activity.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarTitle.setText("教练积分");
    }

    @Override
    public void afterSuccessGetCoachRewardData(GetCoachRewardData data) {
        simpleMultiStateView.setViewState(10001);
        mLevelIcon.setImageURI(URLUtil.getImageCDNURI(data.getCoach_level_info().getIcon()));
        mCoachLevel.setText(data.getCoach_level_info().getName());
        // The bar's maximum is the next level's monthly merits, and its final progress is the
        // month's merits cast to int. For example, with 320 merits toward 500, the bar shows 320
        // of 500.
        mProgressBar.setMax(data.getNext_level_info().getMonth_merits());
        mCoachCurrentLevel.setText(data.getCoach_level_info().getName());
        mCoachNextLevel.setText(data.getNext_level_info().getName());
        // Concatenating with "" turns the number into text. TextView.setText(int) would treat the
        // number as a string resource id instead.
        mCoachNextLevelMerits.setText("" + data.getNext_level_info().getMonth_merits());
        if (data.getMonth_reward_merits() >= data.getNext_level_info().getMonth_merits()) {
            mProgressBar.setProgress(data.getNext_level_info().getMonth_merits());
        }
        mProgressBar.setProgress((int) data.getMonth_reward_merits());
        // The adapter gets today's booking amount, the level's daily amount and count limits,
        // today's claim count and the claim log. notifyDataSetChanged then redraws every row.
        mAdapter.setItems(data.getToday_booking_amount(), data.getCoach_level_info()
                        .getDaily_amount_limit(), data.getCoach_level_info().getDaily_count_limit(),
                data.getToday_claim_count(), data.getToday_claim_log());
        mAdapter.notifyDataSetChanged();
        // The spinner is only stopped when it is running, which is the case after a
        // pull-to-refresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void afterSuccessRedeemCoachRewardData() {
        Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterSuccessGetInternCoachReward(GetInternCoachReward data) {
        simpleMultiStateView.setViewState(10001);
        mRewardBonus.setText("" + data.getBooking_bonus_amount());
        mRewardFinalBonus.setText("" + data.getFinal_bonus_amount());
        // The booking claim button stays active while the claims made are below the available
        // count. For example, 2 of 3 sets the click listener and labels the button (2/3), while 3
        // of 3 disables it.
        if (data.getClaim_booking_count() >= data.getAvailable_count()) {
            mRewardBonusButton.setEnabled(false);
        } else {
            mRewardBonusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.redeemInternCoachReward("booking");
                }
            });
        }
        mRewardBonusButton.setText("领取(" + data.getClaim_booking_count() + "/" +
                data.getAvailable_count() + ")");

        // The final claim is offered only when a final reward is available and
        // is_final_reward_claimed is not 1. Any other value, including 0, counts as unclaimed.
        if (data.isAvailable_final_reward() && data.getIs_final_reward_claimed() != 1) {
            mRewardFinalBonusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.redeemInternCoachReward("final");
                }
            });
        } else {
            mRewardFinalBonusButton.setEnabled(false);
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void afterSuccessRedeemInternCoachReward() {
        Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed intern reward load hides the new-driver reward block instead of switching to the
     * error state, so the level data can still be shown.
     */
    @Override
    public void afterFailGetInternCoachReward() {
        simpleMultiStateView.setViewState(10001);
        mNewDriverReward.setVisibility(View.GONE);
    }

    /**
     * The null checks cover the fields being null, which is their state after the binder's unbind.
     */
    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadFail() {
        // State 10004 inflates the retry layout, which triggers the onInflate listener set in
        // initViews.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts a daily reward claim through the presenter; success is shown by
     * afterSuccessRedeemCoachRewardData as a toast.
     */
    public void redeemDailyReward() {
        mPresenter.redeemCoachReward();
    }


    /**
     * Both progress hooks are left empty, so the swipe spinner and the multi-state view are the
     * only loading indicators.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }
}
