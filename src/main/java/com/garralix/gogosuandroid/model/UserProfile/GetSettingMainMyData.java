/*
 * Gathers the user's account data: profile, cash and G-coin balances, coach level, counts of
 * bookings awaiting review or acceptance, level progress, remaining votes, active coupons and
 * prize-drawing entries. Both balances share BalanceData, so only the field tells them apart.
 * Level progress pairs the current and next LevelBean with a running spending total.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Coach.CoachLevelData;

import java.util.List;

public class GetSettingMainMyData {
    private User user_profile;

    private BalanceData balance;

    /**
     * The G-coin balance.
     */
    private BalanceData gbalance;

    private CoachLevelData coach_level;

    private BookingManagementBean booking_management;

    private UserLevelInfoBean user_level_info;

    private UserRemainInfoBean user_remain_info;

    private List<ActiveCouponsBean> active_coupons;

    private List<DrawingPrizeBeanX> drawing_prize;

    public User getUser_profile() {
        return user_profile;
    }

    public BalanceData getBalance() {
        return balance;
    }

    public BalanceData getGbalance() {
        return gbalance;
    }

    public CoachLevelData getCoach_level() {
        return coach_level;
    }

    public BookingManagementBean getBooking_management() {
        return booking_management;
    }

    public UserLevelInfoBean getUser_level_info() {
        return user_level_info;
    }

    public UserRemainInfoBean getUser_remain_info() {
        return user_remain_info;
    }

    public List<ActiveCouponsBean> getActive_coupons() {
        return active_coupons;
    }

    public List<DrawingPrizeBeanX> getDrawing_prize() {
        return drawing_prize;
    }

    /**
     * Two booking counters; as ints they read 0 when absent.
     */
    public static class BookingManagementBean {
        private int pending_review;

        private int pending_accept;

        public int getPending_review() {
            return pending_review;
        }

        public int getPending_accept() {
            return pending_accept;
        }
    }

    public static class UserLevelInfoBean {
        /**
         * The total spent so far. Together with user_next_level.amount it gives what is left, e.g.
         * a total of 120.0 against a next-level amount of 200.0 leaves 80.0.
         */
        private double total_booking_amount;

        private LevelBean user_level;

        /**
         * Null when absent, so check it before reading its amount.
         */
        private LevelBean user_next_level;

        public double getTotal_booking_amount() {
            return total_booking_amount;
        }

        public LevelBean getUser_level() {
            return user_level;
        }

        public LevelBean getUser_next_level() {
            return user_next_level;
        }

        /**
         * A user level; amount is what must be spent to reach it.
         */
        public static class LevelBean {
            private String name;

            private String icon;

            private double amount;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public double getAmount() {
                return amount;
            }
        }
    }

    /**
     * Recommendation votes left, and the spending that earns one.
     */
    public static class UserRemainInfoBean {
        private int user_remain_vote;

        /**
         * An int, unlike the double amounts in LevelBean and UserLevelInfoBean.
         */
        private int user_vote_amount;

        public int getUser_remain_vote() {
            return user_remain_vote;
        }

        public int getUser_vote_amount() {
            return user_vote_amount;
        }
    }

    /**
     * Each active coupon exposes only a type string.
     */
    public static class ActiveCouponsBean {
        private String type;

        public String getType() {
            return type;
        }
    }

    /**
     * Each prize-drawing entry exposes only a status string.
     */
    public static class DrawingPrizeBeanX {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
