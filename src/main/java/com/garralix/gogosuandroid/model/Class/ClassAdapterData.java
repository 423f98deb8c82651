/*
 * Holds one class or course entry for display, built through one of two constructors that fill
 * different sets of fields. The long constructor sets id, description, length, type, the coupon
 * and fix flags, and category. The short one sets hideDesc and category_id instead. Fields a
 * constructor skips keep Java defaults, which are null, 0 or false, and some of them can be filled
 * later through setters.
 */
package com.garralix.gogosuandroid.model.Class;

public class ClassAdapterData {
    private String id;
    private int userId;
    private String name;
    private String description;
    /**
     * length and price are Strings, so parse them before doing arithmetic.
     */
    private String length;
    private String price;
    private String type;
    private int isCouponClass;
    private int isFix;
    private int bookingProfileId;
    private boolean avail;
    /**
     * booking_start is a long; the no-arg constructor leaves it at 0.
     */
    private long booking_start;
    /**
     * category and category_id are separate ints, each set by a different constructor, so in any
     * instance the other one reads 0.
     */
    private int category;
    private int category_id;
    private String background;
    private int gameId;
    private String summary;
    private boolean hideDesc;
    private boolean hidePrice;

    /**
     * Leaves every field at its default; only the fields that have setters can be filled
     * afterwards.
     */
    public ClassAdapterData() {
    }

    /**
     * Leaves category_id, background, gameId, summary, hideDesc and hidePrice at their defaults.
     */
    public ClassAdapterData(String id, int userId, String name, String description, String length, String price, String type,
                            int isCouponClass, int isFix, int bookingProfileId, boolean avail, long booking_start, int category) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.description = description;
        this.length = length;
        this.price = price;
        this.type = type;
        this.isCouponClass = isCouponClass;
        this.isFix = isFix;
        this.bookingProfileId = bookingProfileId;
        this.avail = avail;
        this.booking_start = booking_start;
        this.category = category;
    }

    /**
     * Its argument order differs from the long constructor. id, description, length, type and
     * category stay at their defaults, so getId returns null.
     */
    public ClassAdapterData(String price, boolean hideDesc, String name, int userId, boolean avail, long booking_start,
                            int bookingProfileId, int category_id) {
        this.price = price;
        this.hideDesc = hideDesc;
        this.name = name;
        this.userId = userId;
        this.avail = avail;
        this.booking_start = booking_start;
        this.bookingProfileId = bookingProfileId;
        this.category_id = category_id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLength() {
        return length;
    }

    /**
     * Returns the same length field as getLength.
     */
    public String getCourseLength() {
        return length;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Named like a boolean check, but returns the stored int as it is, or 0 when unset.
     */
    public int isCouponClass() {
        return isCouponClass;
    }

    public void setIsCouponClass(int isCouponClass) {
        this.isCouponClass = isCouponClass;
    }

    /**
     * Follows the same int pattern as isCouponClass, so callers compare the int rather than test a
     * boolean.
     */
    public int isFix() {
        return isFix;
    }

    public void setIsFix(int isFix) {
        this.isFix = isFix;
    }

    public int getBookingProfileId() {
        return bookingProfileId;
    }

    public boolean isAvail() {
        return avail;
    }

    public String getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBookingProfileId(int bookingProfileId) {
        this.bookingProfileId = bookingProfileId;
    }

    public long getBooking_start() {
        return booking_start;
    }

    public int getCategory() {
        return category;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isHideDesc() {
        return hideDesc;
    }

    public boolean isHidePrice() {
        return hidePrice;
    }
}
