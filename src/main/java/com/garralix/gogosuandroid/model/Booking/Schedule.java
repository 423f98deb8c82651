package com.garralix.gogosuandroid.model.Booking;

import com.garralix.gogosuandroid.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Schedule {


    private List<ScheduleBean> schedule;

    public List<ScheduleBean> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleBean> schedule) {
        this.schedule = schedule;
    }

    /**
     * Non-static inner class, so every instance holds a reference to its enclosing Schedule.
     */
    public class ScheduleBean {

        private int id;
        private int users_id;
        /**
         * start and end are Unix timestamps in seconds, as the multiplications by 1000L when
         * building Date objects show.
         */
        private long start;
        private long end;
        private String status;
        private int type;
        private String created_at;
        private String updated_at;

        /**
         * Lists the start of each local day from the later of start and the next half-hour mark
         * after now up to end. Example: start 10:00 on day 1 and end 14:00 on day 3 give day 1 and
         * day 2 from the loop, then day 3 from the end check.
         */
        public ArrayList<Date> getDates() {
            ArrayList<Date> mList = new ArrayList<>();
            TimeZone mTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
            // TimeZone.setDefault changes the JVM-wide default zone, which affects all later date
            // handling in the process, not just this method.
            TimeZone.setDefault(mTimeZone);
            // The next half-hour mark is the earliest start the mappings below offer, so today is
            // not listed once no mark is left in it.
            long nextMark = (DateTimeUtil.getCurrentTimestamp() / 1800L + 1) * 1800L;
            long mStart = start > nextMark ? start : nextMark;
            // Steps one day (86400 s) at a time. If start is already past end, the loop adds
            // nothing.
            for (long i = mStart; i < end; i += 86400L) {
                Date date = DateTimeUtil.convertToStartOfLocalDate(i);
                mList.add(date);
            }
            Date date = DateTimeUtil.convertToStartOfLocalDate(end);
            // Adds the end day only when end is not at midnight and that day is not already
            // listed. An end at exactly midnight therefore adds no day without hours.
            if (!DateTimeUtil.isMidNightTime(end) && !mList.contains(date)) {
                mList.add(date);
            }
            return mList;

        }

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

        public long getStart() {
            return start;
        }

        /**
         * Maps every possible start time (half-hour steps) on the given day to the
         * end times reachable in steps of {@code length} hours.
         *
         * @param serviceDate start of the day to match
         * @param length      duration step in hours
         * @return start time to list of end times
         */
        public Map<Date, ArrayList<Date>> getStartEndMapping(Date serviceDate, int length) {

            TimeZone mTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
            TimeZone.setDefault(mTimeZone);

            Map<Date, ArrayList<Date>> mMap = new HashMap<Date, ArrayList<Date>>();
            // serviceDate is in milliseconds; dividing by 1000 converts it to seconds to match
            // start and end.
            long mStart = serviceDate.getTime() / 1000;

            mStart = start > mStart ? start : mStart;

            // Take the later of the start time and the next half-hour mark after now
            long temp = (DateTimeUtil.getCurrentTimestamp() / 1800L + 1) * 1800L;

            // Example: now 10:10 gives temp 10:30. Now exactly 10:00 also gives 10:30, because the
            // +1 always moves to the next mark.
            mStart = mStart > temp ? mStart : temp;

            long serviceTimeEnd = serviceDate.getTime() / 1000 + 86400L;  // end of the given day

            // Offers a start every 30 minutes within the service day while at least one hour fits
            // before end. Unlike the package variant, ends are not clamped to the service day.
            for (long i = mStart; i < serviceTimeEnd && ((i + 3600L) <= end); i += 1800L) {

                ArrayList<Date> mList = new ArrayList<>();

                // Ends step by length hours from i. Example: i 10:00, length 2, end 15:00 gives
                // 12:00 and 14:00.
                for (long j = i + length * 3600; j <= end; j += (long) (length * 3600)) {


                    mList.add(new Date(j * 1000L));

                }
                Collections.sort(mList, new DateTimeUtil.DateComparator());
                // A start is stored even when its list of ends is empty, e.g. i 10:00, length 2,
                // end 11:30.
                mMap.put(new Date(i * 1000L), mList);

            }

            return mMap;

        }



        /**
         * Maps each half-hour start within the service day to a single end exactly one hour later.
         */
        public Map<Date, ArrayList<Date>> getPackageStartEndMapping(Date serviceDate) {

            TimeZone mTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
            TimeZone.setDefault(mTimeZone);

            Map<Date, ArrayList<Date>> mMap = new HashMap<Date, ArrayList<Date>>();
            long startOfTheDay = serviceDate.getTime() / 1000;

            long mStart = start > startOfTheDay ? start : startOfTheDay;

            // Take the later of the start time and the next half-hour mark after now
            long temp = (DateTimeUtil.getCurrentTimestamp() / 1800L + 1) * 1800L;

            mStart = mStart > temp ? mStart : temp;

            long serviceTimeEnd = startOfTheDay + 86400L;  // end of the given day

            long mEnd = end > serviceTimeEnd ? serviceTimeEnd : end; // clamp to the end of the day

            // Example: mStart 20:00 and mEnd 21:30 give starts at 20:00 and 20:30, with ends at
            // 21:00 and 21:30.
            for (long i = mStart; ((i + 3600L) <= mEnd); i += 1800L) {

                ArrayList<Date> mList = new ArrayList<>();

                mList.add(new Date((i + 3600L) * 1000L));


                mMap.put(new Date(i * 1000L), mList);

            }

            return mMap;

        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    public static class ScheduleBeanComparator implements Comparator<ScheduleBean> {

        @Override
        public int compare(ScheduleBean scheduleBean1, ScheduleBean scheduleBean2) {

            return Long.compare(scheduleBean1.getStart(), scheduleBean2.getStart());

        }
    }


}
