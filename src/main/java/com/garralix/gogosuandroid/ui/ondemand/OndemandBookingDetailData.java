/*
 * Read-only data holder: an ExtraBean with icon, type and name strings, reachable only through
 * getters; nothing in these classes assigns the fields.
 */
package com.garralix.gogosuandroid.ui.ondemand;

public class OndemandBookingDetailData {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private String icon;

        private String type;

        private String name;

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
