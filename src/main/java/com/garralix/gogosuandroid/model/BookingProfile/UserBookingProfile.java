package com.garralix.gogosuandroid.model.BookingProfile;

import com.garralix.gogosuandroid.model.UserProfile.User;
import com.google.gson.annotations.SerializedName;

public class UserBookingProfile extends GeneralBookingProfile {

    public int category, id;
    public String name, descr, background;
    public User userProfile;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("is_fix")
    public int isFix;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("is_coupon_class")
    public int isCouponClass;

}
