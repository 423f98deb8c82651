/*
 * Holds one skill feedback detail: operated and aware groups of text entries, a text total and a
 * summary. Each nested object is null when unset.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

public class SkillFeedbackOverwatchData {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private OperatedBean operated;
        private AwareBean aware;
        /**
         * total is a String and is null when unset.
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
         * This group has four text fields, versus three in SkillFeedbackData's operated group, so
         * the two types are not interchangeable.
         */
        public static class OperatedBean {
            private String shotting;
            private String position;
            private String response;
            private String skill;

            public String getShotting() {
                return shotting;
            }

            public String getPosition() {
                return position;
            }

            public String getResponse() {
                return response;
            }

            public String getSkill() {
                return skill;
            }
        }

        /**
         * Three text fields, with names unlike the five in SkillFeedbackData's aware group.
         */
        public static class AwareBean {
            private String understanding;
            private String vision;
            private String cooperation;

            public String getUnderstanding() {
                return understanding;
            }

            public String getVision() {
                return vision;
            }

            public String getCooperation() {
                return cooperation;
            }
        }

        /**
         * Holds the same single other field as the summary in SkillFeedbackData, but is a separate
         * nested class.
         */
        public static class SummaryBean {
            private String other;

            public String getOther() {
                return other;
            }
        }
    }
}
