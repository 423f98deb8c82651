/*
 * Carries one student booking record. When Gson parses it, @SerializedName ties snake_case keys
 * such as users_id and date_start to camelCase fields. Fields without the annotation, such as id,
 * start, status and price, match JSON keys of the same name. Every field is public and also has a
 * getter and setter, and both paths read and write the same storage. Gson can create instances
 * without calling the constructor, so any key absent from the JSON leaves a number at 0 and a
 * String at null.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

import com.google.gson.annotations.SerializedName;

public class BookingManagementStudentBookingData {

    public int id;
    @SerializedName("users_id")
    public int usersId;
    @SerializedName("schedules_id")
    public int schedulesId;
    /**
     * start and end are int, while created_at, date_start and date_end are long, so a value above
     * 2147483647 fits the date fields but not these two.
     */
    public int start;
    public int end;
    public String status;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("deposit_id")
    public int depositId;
    @SerializedName("credit_transaction_id")
    public int creditTransactionId;
    @SerializedName("debit_transaction_id")
    public int debitTransactionId;
    @SerializedName("booking_profile_id")
    public int bookingProfileId;
    /**
     * price and coach_fee are doubles, so amounts can hold fractions but are subject to binary
     * rounding; 0.1, for example, is not stored exactly.
     */
    public double price;
    @SerializedName("coach_fee")
    public double coachFee;
    @SerializedName("currency_id")
    public int currencyId;
    @SerializedName("credit_coach_transaction_id")
    public int creditCoachTransactionId;
    public String sign;
    public String code;
    @SerializedName("profile_pic")
    public String profilePic;
    /**
     * The field is capitalised CoachUserId, but its JSON key is coach_user_id and its accessors
     * are getCoachUserId and setCoachUserId. Renaming the field does not affect parsing as long as
     * the annotation stays.
     */
    @SerializedName("coach_user_id")
    public int CoachUserId;
    /**
     * coachname and qq carry no annotation, so their JSON keys must be exactly "coachname" and
     * "qq".
     */
    public String coachname;
    public String qq;
    public int category;
    @SerializedName("type_id")
    public int typeId;
    /**
     * Declared as an int rather than a boolean, so the JSON value must be a number.
     */
    @SerializedName("has_skill_feedback")
    public int hasSkillFeedback;
    public String review;
    @SerializedName("date_start")
    public long dateStart;
    @SerializedName("date_end")
    public long dateEnd;
    /**
     * Stored as given; nothing here derives duration from dateStart and dateEnd or from start and
     * end.
     */
    public double duration;
    public String description;
    @SerializedName("game_id")
    public int gameId;

    /**
     * Takes all thirty values by position, in field order. Many neighbouring parameters share a
     * type, such as the ints depositId, creditTransactionId and debitTransactionId. Swapping two
     * of them still compiles but stores the wrong ids.
     */
    public BookingManagementStudentBookingData(int id, int usersId, int schedulesId, int start, int end, String status, long createdAt, int depositId, int creditTransactionId, int debitTransactionId, int bookingProfileId, double price, double coachFee, int currencyId, int creditCoachTransactionId, String sign, String code, String profilePic, int coachUserId, String coachname, String qq, int category, int typeId, int hasSkillFeedback, String review, long dateStart, long dateEnd, double duration, String description, int gameId) {
        this.id = id;
        this.usersId = usersId;
        this.schedulesId = schedulesId;
        this.start = start;
        this.end = end;
        this.status = status;
        this.createdAt = createdAt;
        this.depositId = depositId;
        this.creditTransactionId = creditTransactionId;
        this.debitTransactionId = debitTransactionId;
        this.bookingProfileId = bookingProfileId;
        this.price = price;
        this.coachFee = coachFee;
        this.currencyId = currencyId;
        this.creditCoachTransactionId = creditCoachTransactionId;
        this.sign = sign;
        this.code = code;
        this.profilePic = profilePic;
        // No "this." is needed here because the field CoachUserId and the parameter coachUserId
        // differ in case.
        CoachUserId = coachUserId;
        this.coachname = coachname;
        this.qq = qq;
        this.category = category;
        this.typeId = typeId;
        this.hasSkillFeedback = hasSkillFeedback;
        this.review = review;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.duration = duration;
        this.description = description;
        this.gameId = gameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUsersId() {
        return usersId;
    }

    public void setUsersId(int usersId) {
        this.usersId = usersId;
    }

    public int getSchedulesId() {
        return schedulesId;
    }

    public void setSchedulesId(int schedulesId) {
        this.schedulesId = schedulesId;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getDepositId() {
        return depositId;
    }

    public void setDepositId(int depositId) {
        this.depositId = depositId;
    }

    public int getCreditTransactionId() {
        return creditTransactionId;
    }

    public void setCreditTransactionId(int creditTransactionId) {
        this.creditTransactionId = creditTransactionId;
    }

    public int getDebitTransactionId() {
        return debitTransactionId;
    }

    public void setDebitTransactionId(int debitTransactionId) {
        this.debitTransactionId = debitTransactionId;
    }

    public int getBookingProfileId() {
        return bookingProfileId;
    }

    public void setBookingProfileId(int bookingProfileId) {
        this.bookingProfileId = bookingProfileId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCoachFee() {
        return coachFee;
    }

    public void setCoachFee(double coachFee) {
        this.coachFee = coachFee;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCreditCoachTransactionId() {
        return creditCoachTransactionId;
    }

    public void setCreditCoachTransactionId(int creditCoachTransactionId) {
        this.creditCoachTransactionId = creditCoachTransactionId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * Returns the capitalised CoachUserId field, which Gson fills from coach_user_id.
     */
    public int getCoachUserId() {
        return CoachUserId;
    }

    public void setCoachUserId(int coachUserId) {
        CoachUserId = coachUserId;
    }

    public String getCoachname() {
        return coachname;
    }

    public void setCoachname(String coachname) {
        this.coachname = coachname;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the raw int as stored; nothing in this class turns it into a yes/no value.
     */
    public int getHasSkillFeedback() {
        return hasSkillFeedback;
    }

    public void setHasSkillFeedback(int hasSkillFeedback) {
        this.hasSkillFeedback = hasSkillFeedback;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    /**
     * Returned exactly as stored; no unit conversion happens in this class.
     */
    public long getDateStart() {
        return dateStart;
    }

    public void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Filled from the game_id key, and stays 0 when that key is absent.
     */
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
