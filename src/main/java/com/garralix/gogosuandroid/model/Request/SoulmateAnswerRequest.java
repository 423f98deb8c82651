/*
 * Holds a list of SoulmateAnswer objects as a Parcelable. writeToParcel writes the list, and each
 * answer parcels itself through its own writeToParcel.
 */
package com.garralix.gogosuandroid.model.Request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SoulmateAnswerRequest implements Parcelable {
    private List<SoulmateAnswer> answers;

    /**
     * Stores the caller's list as given; later changes to that list show through getAnswers.
     */
    public SoulmateAnswerRequest(List<SoulmateAnswer> answers){
        this.answers = answers;
    }

    protected SoulmateAnswerRequest(Parcel in) {
    }

    public void setAnswers(List<SoulmateAnswer> answers) {
        this.answers = answers;
    }

    public List<SoulmateAnswer> getAnswers() {
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes the size and then each element with its class name; a null list is
        // written as a length of -1.
        parcel.writeList(answers);
    }

    /**
     * Android builds instances from a Parcel through this field, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<SoulmateAnswerRequest> CREATOR = new Creator<SoulmateAnswerRequest>() {
        @Override
        public SoulmateAnswerRequest createFromParcel(Parcel in) {
            return new SoulmateAnswerRequest(in);
        }

        @Override
        public SoulmateAnswerRequest[] newArray(int size) {
            return new SoulmateAnswerRequest[size];
        }
    };
}
