/*
 * Describes a coach's level standing: the current level, the next level and a weekly merit reward
 * count. Both levels use the same eleven fields (id, name, description, monthly merits, bonus
 * ratio, daily reward amount, daily amount and count limits, previous and next level ids, icon).
 * They live in two separate nested classes, though, so one can't be assigned to the other without
 * copying each field. No accessor checks or converts anything: unset ints read as 0, and unset
 * strings and beans read as null.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CoachLevelData {

    /**
     * Both references start as null and nothing here creates them. Reading a nested field through
     * getCoach_level_info() or getNext_level_info() therefore needs a null check until a setter
     * has run.
     */
    private CoachLevelInfoBean coach_level_info;
    private NextLevelInfoBean next_level_info;

    public int getWeek_reward_merits() {
        return week_reward_merits;
    }

    public void setWeek_reward_merits(int week_reward_merits) {
        this.week_reward_merits = week_reward_merits;
    }

    /**
     * Declared below its accessors, which Java allows. As an int it reads 0 until set, so a real 0
     * can't be told apart from a missing value.
     */
    private int week_reward_merits;

    public CoachLevelInfoBean getCoach_level_info() {
        return coach_level_info;
    }

    public void setCoach_level_info(CoachLevelInfoBean coach_level_info) {
        this.coach_level_info = coach_level_info;
    }

    public NextLevelInfoBean getNext_level_info() {
        return next_level_info;
    }

    public void setNext_level_info(NextLevelInfoBean next_level_info) {
        this.next_level_info = next_level_info;
    }

    /**
     * Holds the current level's data. Its fields match NextLevelInfoBean's name for name and type
     * for type.
     */
    public static class CoachLevelInfoBean {

        private int id;
        private String name;
        private String descr;
        /**
         * The monthly merits and the daily amounts and limits are plain ints with no range checks,
         * so negative or zero values are stored as given.
         */
        private int month_merits;
        /**
         * Stored as an int, with no scaling applied in this class.
         */
        private int bonus_ratio;
        private int daily_reward_amount;
        private int daily_amount_limit;
        private int daily_count_limit;
        /**
         * Level ids are held as ints. Nothing in this class resolves them to other level objects,
         * so moving from one level to the next means looking up the id.
         */
        private int prev_level_id;
        private int next_level_id;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public int getMonth_merits() {
            return month_merits;
        }

        public void setMonth_merits(int month_merits) {
            this.month_merits = month_merits;
        }

        public int getBonus_ratio() {
            return bonus_ratio;
        }

        public void setBonus_ratio(int bonus_ratio) {
            this.bonus_ratio = bonus_ratio;
        }

        public int getDaily_reward_amount() {
            return daily_reward_amount;
        }

        public void setDaily_reward_amount(int daily_reward_amount) {
            this.daily_reward_amount = daily_reward_amount;
        }

        public int getDaily_amount_limit() {
            return daily_amount_limit;
        }

        public void setDaily_amount_limit(int daily_amount_limit) {
            this.daily_amount_limit = daily_amount_limit;
        }

        public int getDaily_count_limit() {
            return daily_count_limit;
        }

        public void setDaily_count_limit(int daily_count_limit) {
            this.daily_count_limit = daily_count_limit;
        }

        public int getPrev_level_id() {
            return prev_level_id;
        }

        public void setPrev_level_id(int prev_level_id) {
            this.prev_level_id = prev_level_id;
        }

        public int getNext_level_id() {
            return next_level_id;
        }

        public void setNext_level_id(int next_level_id) {
            this.next_level_id = next_level_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Holds the next level's data, with the same fields and accessors as CoachLevelInfoBean. The
     * two classes are independent, so a field added to one does not appear in the other.
     */
    public static class NextLevelInfoBean {

        private int id;
        private String name;
        private String descr;
        private int month_merits;
        private int bonus_ratio;
        private int daily_reward_amount;
        private int daily_amount_limit;
        private int daily_count_limit;
        private int prev_level_id;
        private int next_level_id;
        /**
         * Passed through unchanged, and null when unset.
         */
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public int getMonth_merits() {
            return month_merits;
        }

        public void setMonth_merits(int month_merits) {
            this.month_merits = month_merits;
        }

        public int getBonus_ratio() {
            return bonus_ratio;
        }

        public void setBonus_ratio(int bonus_ratio) {
            this.bonus_ratio = bonus_ratio;
        }

        public int getDaily_reward_amount() {
            return daily_reward_amount;
        }

        public void setDaily_reward_amount(int daily_reward_amount) {
            this.daily_reward_amount = daily_reward_amount;
        }

        public int getDaily_amount_limit() {
            return daily_amount_limit;
        }

        public void setDaily_amount_limit(int daily_amount_limit) {
            this.daily_amount_limit = daily_amount_limit;
        }

        public int getDaily_count_limit() {
            return daily_count_limit;
        }

        public void setDaily_count_limit(int daily_count_limit) {
            this.daily_count_limit = daily_count_limit;
        }

        public int getPrev_level_id() {
            return prev_level_id;
        }

        public void setPrev_level_id(int prev_level_id) {
            this.prev_level_id = prev_level_id;
        }

        public int getNext_level_id() {
            return next_level_id;
        }

        public void setNext_level_id(int next_level_id) {
            this.next_level_id = next_level_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
