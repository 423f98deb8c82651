/*
 * Wraps one integer answer id as a Parcelable. It writes that single int and reads it back, so a
 * parcel round trip returns the same id.
 */
package com.garralix.gogosuandroid.model.Request;

import android.os.Parcel;
import android.os.Parcelable;

public class SoulmateAnswer implements Parcelable{
    public int answer_id;

    public SoulmateAnswer(int answer_id){
        this.answer_id = answer_id;
    }

    protected SoulmateAnswer(Parcel in) {
        // Reads the one int written by writeToParcel.
        answer_id = in.readInt();
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(answer_id);
    }

    /**
     * Android rebuilds an answer from a Parcel through this field, using the protected
     * constructor.
     */
    public static final Creator<SoulmateAnswer> CREATOR = new Creator<SoulmateAnswer>() {
        @Override
        public SoulmateAnswer createFromParcel(Parcel in) {
            return new SoulmateAnswer(in);
        }

        @Override
        public SoulmateAnswer[] newArray(int size) {
            return new SoulmateAnswer[size];
        }
    };
}
