/*
 * Describes a general booking profile through public fields, three of which are read from
 * snake_case JSON keys through Gson's @SerializedName. Only summary has accessors.
 */
package com.garralix.gogosuandroid.model.BookingProfile;

import com.garralix.gogosuandroid.model.UserProfile.User;
import com.google.gson.annotations.SerializedName;

public class GeneralBookingProfile {

    public int category, length, id;
    public String name, descr, background, summary;
    public User userProfile;
    @SerializedName("is_fix")
    public int isFix;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("is_coupon_class")
    public int isCouponClass;

    /**
     * Returns "" in place of null, so callers can use the summary without a null check.
     */
    public String getSummary() {
        if (summary == null)
            return "";
        else
            return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
