/*
 * Lists a coach's daily reward tiers, one row per tier, and lets the coach claim the tiers
 * currently earned. setItems derives the tier thresholds, the number of earned tiers and today's
 * claimed amounts. onBindViewHolder then decides, row by row, whether the claim button is
 * clickable and which amount to show. A click calls redeemCoachRewardData on an IO thread and
 * updates the row on the main thread when the response arrives.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachDailyRewardAdapter extends RecyclerView.Adapter<CoachDailyRewardAdapter.MyViewHolder> {

    /**
     * These hold each row's threshold and the amounts already claimed today, indexed by row
     * position. setItems rebuilds both.
     */
    List<Integer> amounts = new ArrayList<>();
    List<Integer> rewards = new ArrayList<>();

    /**
     * Rows from position todayClaimCount up to eligibleClaimCount - 1 are claimable.
     */
    int eligibleClaimCount;
    int todayClaimCount;
    int dailyRewardAmount;
    Context mContext;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_daily_reward_description)
        TextView mTextViewRewardDescription;
        @Bind(R.id.tv_reward)
        Button mTextViewReward;
        @Bind(R.id.tv_coach_reward_amount_limit)
        TextView mTextViewAmountLimit;
        @Bind(R.id.tv_coach_reward_daily_amount)
        TextView mTextViewDailyAmount;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public CoachDailyRewardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_daily_reward, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Binds nothing while amounts is empty.
        if (amounts.size() == 0) return;
        String descr = String.valueOf(amounts.get(position));

        // With todayClaimCount 1 and eligibleClaimCount 2, only row 1 gets a listener. Row 0 was
        // already claimed and row 2 is not yet earned, so both have their buttons disabled.
        if (position >= todayClaimCount && position < eligibleClaimCount) {
            holder.mTextViewReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the row's button is disabled and the row shows dailyRewardAmount.
                    // On failure the code only logs and shows a toast, leaving the button enabled
                    // for another try.
                    Network.getGarralixAuthApi()
                            .redeemCoachRewardData()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                                @Override
                                public void onCompleted() {
                                }
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, "领取失败", Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onNext(GarralixResourceApiResponse<String> response) {
                                    Toast.makeText(mContext, "领取成功", Toast.LENGTH_SHORT).show();
                                    holder.mTextViewDailyAmount.setText(String.valueOf(dailyRewardAmount));
                                    holder.mTextViewReward.setText("已领取");
                                    holder.mTextViewReward.setEnabled(false);
                                }
                            });
                }
            });
        } else {
            holder.mTextViewReward.setEnabled(false);
        }

        holder.mTextViewAmountLimit.setText(descr);
        // Rows covered by today's claim log show the logged amount and the same claimed label the
        // success handler sets. All other rows show dailyRewardAmount.
        if (position < rewards.size()) {
            holder.mTextViewDailyAmount.setText(String.valueOf(rewards.get(position)));
            holder.mTextViewReward.setText("已领取");
        } else {
            holder.mTextViewDailyAmount.setText(String.valueOf(dailyRewardAmount));
        }
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }


    void setItems(int bookingAmount, int dailyAmountLimit, int dailyCountLimit,
                  int todayClaimCount, List<GetCoachRewardData.TodayClaimLogBean> todayClaimLog) {
        amounts = new ArrayList<>();
        rewards = new ArrayList<>();

        // Integer division floors the result: a booking amount of 250 with a limit of 100 gives 2
        // earned tiers. dailyAmountLimit must not be zero, or this throws ArithmeticException.
        eligibleClaimCount = bookingAmount / dailyAmountLimit;
        this.todayClaimCount = todayClaimCount;
        // dailyRewardAmount is taken from dailyCountLimit and is the amount shown on rows not
        // covered by the claim log.
        this.dailyRewardAmount = dailyCountLimit;

        int threshold = dailyAmountLimit;
        // Builds dailyCountLimit rows with thresholds at successive multiples of dailyAmountLimit;
        // for example, a limit of 100 and a count of 3 give 100, 200 and 300.
        for (int i = 0; i < dailyCountLimit; i++) {
            amounts.add(threshold);
            threshold += dailyAmountLimit;
        }

        // Claim log entries map to rows in log order, so entry i supplies the amount for row i.
        for (int i = 0; i < todayClaimLog.size(); i++) {
            rewards.add(todayClaimLog.get(i).getAmount());
        }
    }
}
