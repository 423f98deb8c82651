/*
 * Describes one booking slot: start and end times as longs, a schedule id, a profile id, a
 * preference string, a coach id, and a rank name with two star counts. Its three constructors fill
 * growing subsets of these, and the rest keep their defaults. It parcels all nine fields, and its
 * Parcel constructor reads them back in the same order. CreateBookingRequest carries a list of
 * these and rebuilds them through CREATOR.
 */
package com.garralix.gogosuandroid.model.Request;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateBookingRequestData implements Parcelable {
    public long start;
    public long end;
    public int scheduleId;
    public int profile_id;
    /**
     * Defaults to "", although a parceled copy can hold null if null was written.
     */
    public String preference = "";

    public int coach_user_id = 0;
    public String rank_name;
    public int star;
    public int aquire_star;

    /**
     * Leaves profile_id and coach_user_id at 0, rank_name null and both star counts 0.
     */
    public CreateBookingRequestData(long start, long end, int scheduleId) {
        this.start = start;
        this.end = end;
        this.scheduleId = scheduleId;
    }

    public CreateBookingRequestData(long start, long end, int scheduleId, int profile_id) {
        this.start = start;
        this.end = end;
        this.scheduleId = scheduleId;
        this.profile_id = profile_id;
    }

    /**
     * The parameter order differs from the other constructors: profile_id comes third and
     * scheduleId comes last. For example, (s, e, 7, 3, name, 2, 1, 9) sets profile_id 7,
     * coach_user_id 3, star 2, aquire_star 1 and scheduleId 9.
     */
    public CreateBookingRequestData(long start, long end, int profile_id, int coach_user_id, String rank_name, int star, int aquire_star, int scheduleId) {
        this.start = start;
        this.end = end;
        this.profile_id = profile_id;
        this.coach_user_id = coach_user_id;
        this.rank_name = rank_name;
        this.star = star;
        this.aquire_star = aquire_star;
        this.scheduleId = scheduleId;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public int getCoach_user_id() {
        return coach_user_id;
    }

    public void setCoach_user_id(int coach_user_id) {
        this.coach_user_id = coach_user_id;
    }

    public int getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(int profile_id) {
        this.profile_id = profile_id;
    }

    public long getStart() {
        return start;
    }

    /**
     * Takes an int that is widened to long, so only values within int range can be set through
     * this method, while the constructors accept a full long.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    /**
     * Like setStart, takes an int that is widened into the long field.
     */
    public void setEnd(int end) {
        this.end = end;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Reads the nine values in the exact order writeToParcel writes them; a change to one side
     * must be made on the other.
     */
    protected CreateBookingRequestData(Parcel in) {
        start = in.readLong();
        end = in.readLong();
        scheduleId = in.readInt();
        profile_id = in.readInt();
        preference = in.readString();
        coach_user_id = in.readInt();
        rank_name = in.readString();
        star = in.readInt();
        aquire_star = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as the Parcel constructor reads
        parcel.writeLong(start);
        parcel.writeLong(end);
        parcel.writeInt(scheduleId);
        parcel.writeInt(profile_id);
        parcel.writeString(preference);
        parcel.writeInt(coach_user_id);
        // rank_name may be null; writeString stores null and readString returns it as null.
        parcel.writeString(rank_name);
        parcel.writeInt(star);
        parcel.writeInt(aquire_star);
    }

    /**
     * Builds instances through the Parcel constructor. CreateBookingRequest's readArrayList also
     * finds this field to rebuild each list element.
     */
    public static final Creator<CreateBookingRequestData> CREATOR =
            new Creator<CreateBookingRequestData>() {
                @Override
                public CreateBookingRequestData createFromParcel(Parcel in) {
                    return new CreateBookingRequestData(in);
                }

                @Override
                public CreateBookingRequestData[] newArray(int size) {
                    return new CreateBookingRequestData[size];
                }
            };

}
