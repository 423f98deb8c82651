/*
 * Holds one booking record as eighteen public fields, each with a plain getter and setter. Values
 * can be supplied only through the all-fields constructor, because the class declares no
 * no-argument constructor. Afterwards each field can be changed directly or through its setter. No
 * accessor validates, converts or defaults a value, so a null status passes through unchanged.
 */
package com.garralix.gogosuandroid.model.Booking;

public class Booking {
    /**
     * Fields are public as well as wrapped by accessors, so writes can bypass the setters
     * entirely; nothing here relies on the setters being used.
     */
    public int id;
    public int users_id;
    public int schedules_id;
    /**
     * start and end are plain ints; this class enforces no unit and does not require start to come
     * before end.
     */
    public int start;
    public int end;
    /**
     * The only reference-typed field, so it is the only one that can be null; getStatus returns it
     * as stored.
     */
    public String status;
    public int deposit_id;
    public int credit_transaction_id;
    public int debit_transaction_id;
    public int booking_profile_id;
    /**
     * Amounts are doubles; this class does no rounding, and currency_id is only stored, not
     * applied to them.
     */
    public double price;
    public double coach_fee;
    public int currency_id;
    public int credit_coach_transaction_id;
    /**
     * Stored as a double, separately from start and end; nothing here checks that it matches end
     * minus start.
     */
    public double booking_length;
    public int category;
    public int type_id;
    /**
     * An int flag rather than a boolean; no range of allowed values is checked.
     */
    public int is_active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUsers_id() {
        return users_id;
    }

    public void setUsers_id(int users_id) {
        this.users_id = users_id;
    }

    public int getSchedules_id() {
        return schedules_id;
    }

    public void setSchedules_id(int schedules_id) {
        this.schedules_id = schedules_id;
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

    public int getDeposit_id() {
        return deposit_id;
    }

    public void setDeposit_id(int deposit_id) {
        this.deposit_id = deposit_id;
    }

    public int getCredit_transaction_id() {
        return credit_transaction_id;
    }

    public void setCredit_transaction_id(int credit_transaction_id) {
        this.credit_transaction_id = credit_transaction_id;
    }

    public int getDebit_transaction_id() {
        return debit_transaction_id;
    }

    public void setDebit_transaction_id(int debit_transaction_id) {
        this.debit_transaction_id = debit_transaction_id;
    }

    public int getBooking_profile_id() {
        return booking_profile_id;
    }

    public void setBooking_profile_id(int booking_profile_id) {
        this.booking_profile_id = booking_profile_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCoach_fee() {
        return coach_fee;
    }

    public void setCoach_fee(double coach_fee) {
        this.coach_fee = coach_fee;
    }

    public int getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(int currency_id) {
        this.currency_id = currency_id;
    }

    public int getCredit_coach_transaction_id() {
        return credit_coach_transaction_id;
    }

    public void setCredit_coach_transaction_id(int credit_coach_transaction_id) {
        this.credit_coach_transaction_id = credit_coach_transaction_id;
    }

    public double getBooking_length() {
        return booking_length;
    }

    public void setBooking_length(double booking_length) {
        this.booking_length = booking_length;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    /**
     * This is the only constructor, and it takes all eighteen fields in declaration order. Many
     * adjacent parameters share a type, so swapping two ints or doubles still compiles and
     * silently fills the wrong fields.
     */
    public Booking(int id, int users_id, int schedules_id, int start,
                   int end, String status, int deposit_id,
                   int credit_transaction_id, int debit_transaction_id,
                   int booking_profile_id, double price, double coach_fee,
                   int currency_id, int credit_coach_transaction_id,
                   double booking_length, int category, int type_id, int is_active) {
        this.id = id;
        this.users_id = users_id;
        this.schedules_id = schedules_id;
        this.start = start;
        this.end = end;
        this.status = status;
        this.deposit_id = deposit_id;
        this.credit_transaction_id = credit_transaction_id;
        this.debit_transaction_id = debit_transaction_id;
        this.booking_profile_id = booking_profile_id;
        this.price = price;
        this.coach_fee = coach_fee;
        this.currency_id = currency_id;
        this.credit_coach_transaction_id = credit_coach_transaction_id;
        this.booking_length = booking_length;
        this.category = category;
        this.type_id = type_id;
        this.is_active = is_active;
    }
}
