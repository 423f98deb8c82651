/*
 * Extends GeneralBookingProfile and redeclares the inherited fields as transient. This hides the
 * parent's fields from code that uses this type, and Gson skips the new copies by default. The
 * only new value is userId, read from user_id.
 */
package com.garralix.gogosuandroid.model.BookingProfile;

import com.garralix.gogosuandroid.model.UserProfile.User;
import com.google.gson.annotations.SerializedName;

public class UserBookingProfile extends GeneralBookingProfile {

    public transient int category, id;
    public transient String name, descr, background;
    public transient User userProfile;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("is_fix")
    public transient int isFix;
    @SerializedName("game_id")
    public transient int gameId;
    @SerializedName("is_coupon_class")
    public transient int isCouponClass;

}
