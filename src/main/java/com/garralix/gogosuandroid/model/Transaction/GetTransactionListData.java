/*
 * Holds a list of transactions. Each has an id, a user id, from and to user ids, a double amount,
 * a type string, a description, and its creation time both as a string and as an int timestamp.
 */
package com.garralix.gogosuandroid.model.Transaction;

import java.util.List;

public class GetTransactionListData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        private int user_id;

        private int from_user_id;

        private int to_user_id;

        /**
         * Stored as a double, so arithmetic is binary floating point: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, and sums should be rounded before they are shown.
         */
        private double amount;

        private String transaction_type;

        private String descr;

        private String created_at;

        /**
         * An int, unlike the long timestamps in TournamnetDetail.
         */
        private int created_timestamp;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getFrom_user_id() {
            return from_user_id;
        }

        public int getTo_user_id() {
            return to_user_id;
        }

        public double getAmount() {
            return amount;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public String getDescr() {
            return descr;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getCreated_timestamp() {
            return created_timestamp;
        }
    }
}
