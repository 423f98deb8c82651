/*
 * Holds applicant details for a first application step: qq_number, a real name, a national id, an
 * int gender code and a national-id picture string, each with plain accessors.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CoachApplyStep1Info {

    private String qq_number;
    private String real_name;
    private String national_id;
    private int gender;
    private String national_id_pic;

    public String getQq_number() {
        // Only this getter turns null into an empty string. The other string getters return null
        // when their field was never set.
        return qq_number == null ? "" : qq_number;
    }

    public void setQq_number(String qq_number) {
        this.qq_number = qq_number;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNational_id_pic() {
        return national_id_pic;
    }

    public void setNational_id_pic(String national_id_pic) {
        this.national_id_pic = national_id_pic;
    }
}
