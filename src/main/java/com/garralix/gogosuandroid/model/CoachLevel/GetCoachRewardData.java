/*
 * Extends CoachLevelData with reward numbers: a monthly merits total, today's booking amount and
 * claim count, and a list of today's claim entries, each holding an int amount.
 */
package com.garralix.gogosuandroid.model.CoachLevel;

import com.garralix.gogosuandroid.model.Coach.CoachLevelData;
import java.util.List;

public class GetCoachRewardData extends CoachLevelData {
    private double month_reward_merits;
    private int today_booking_amount;
    /**
     * today_claim_count is stored apart from today_claim_log, and nothing here keeps it equal to
     * the log's size.
     */
    private int today_claim_count;
    private List<TodayClaimLogBean> today_claim_log;

    public double getMonth_reward_merits() {
        return month_reward_merits;
    }

    public int getToday_booking_amount() {
        return today_booking_amount;
    }

    public int getToday_claim_count() {
        return today_claim_count;
    }

    public List<TodayClaimLogBean> getToday_claim_log() {
        return today_claim_log;
    }

    public static class TodayClaimLogBean {
        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
