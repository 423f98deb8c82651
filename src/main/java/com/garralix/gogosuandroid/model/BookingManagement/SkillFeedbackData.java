/*
 * Holds skill feedback for a booking: learner name, avatar and gender, the booking description,
 * price and coach fee, and a nested detail. The detail splits into operated and aware groups of
 * text entries, plus a total and a summary. Each nested level is null when unset, so a read such
 * as getDetail().getAware().getLane() needs a check at every step.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

public class SkillFeedbackData {
    private String learner_name;
    private String learner_avatar;
    /**
     * gender is an int code and reads 0 when unset.
     */
    private int gender;
    private String booking_desc;
    /**
     * booking_price and coach_fee are separate doubles; neither is derived from the other here.
     */
    private double booking_price;
    private double coach_fee;
    private DetailBean detail;

    public String getLearner_name() {
        return learner_name;
    }

    public String getLearner_avatar() {
        return learner_avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getBooking_desc() {
        return booking_desc;
    }

    public double getBooking_price() {
        return booking_price;
    }

    public double getCoach_fee() {
        return coach_fee;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private OperatedBean operated;
        private AwareBean aware;
        /**
         * total is a String; nothing in this class computes it from the other entries.
         */
        private String total;
        private SummaryBean summary;

        public OperatedBean getOperated() {
            return operated;
        }

        public AwareBean getAware() {
            return aware;
        }

        public String getTotal() {
            return total;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        /**
         * This group has three text fields; SkillFeedbackOverwatchData uses a different set.
         */
        public static class OperatedBean {
            private String lasthit;
            private String skill;
            private String repressive;

            public String getLasthit() {
                return lasthit;
            }

            public String getSkill() {
                return skill;
            }

            public String getRepressive() {
                return repressive;
            }
        }

        /**
         * Five text fields, each null when unset.
         */
        public static class AwareBean {
            private String equipment;
            private String lane;
            private String support;
            private String money;
            private String team;

            public String getEquipment() {
                return equipment;
            }

            public String getLane() {
                return lane;
            }

            public String getSupport() {
                return support;
            }

            public String getMoney() {
                return money;
            }

            public String getTeam() {
                return team;
            }
        }

        public static class SummaryBean {
            private String other;

            public String getOther() {
                return other;
            }
        }
    }
}
