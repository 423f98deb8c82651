/*
 * Group-booking offer: a user profile plus a list of group slots, each with a start and end in
 * epoch seconds. Three methods turn the slots into calendar views. getPreviewGroupsBeans formats
 * every start, getDates lists the distinct local days that have slots, and getStartEndMapping
 * groups one day's slots by start time. getStartEndMapping compares its argument with equals
 * against convertToStartOfLocalDate, the same call getDates uses, so a Date taken from getDates
 * matches that day's slots. All three loop over groups directly, so a null list makes each of them
 * throw NullPointerException.
 */
package com.garralix.gogosuandroid.model.GroupBooking;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBookingItem {
    private UserProfileBean user_profile;
    private List<GroupsBean> groups;

    /**
     * Starts are in seconds, so each is multiplied by 1000L in long arithmetic, which avoids int
     * overflow, before it becomes a Date; for example, start 90 becomes 90000 ms, which is then
     * formatted. The output keeps the order of groups, duplicates included.
     */
    public List<String> getPreviewGroupsBeans() {
        List<String> list = new ArrayList<>();
        for (GroupsBean group : groups) {
            list.add(DateTimeUtil.formatDateTime(new Date(group.getStart() * 1000L)));
        }
        return list;
    }

    /**
     * Passes the raw seconds to convertToStartOfLocalDate, which does no scaling here, and keeps
     * one Date per day in first-seen order. contains relies on Date.equals, so two slots fall into
     * one entry only when the call returns equal instants. Each contains scans the list, so the
     * work grows quadratically with the number of slots.
     */
    public ArrayList<Date> getDates() {
        ArrayList<Date> dates = new ArrayList<>();
        for (GroupsBean group : groups) {
            Date date = DateTimeUtil.convertToStartOfLocalDate(group.getStart());
            if (!dates.contains(date)) {
                dates.add(date);
            }
        }
        return dates;
    }

    /**
     * Keeps only slots whose local day equals serviceDate. Keys are exact start instants, and
     * values list each slot's end and group id. For example, starts 90, 90 and 120 on that day
     * give two keys, with lists of sizes 2 and 1. HashMap leaves key order unspecified, so callers
     * must sort if they need times in order. If no slot matches, the map is empty.
     */
    public Map<Date, ArrayList<Slot>> getStartEndMapping(Date serviceDate) {
        Map<Date, ArrayList<Slot>> map = new HashMap<>();
        for (GroupsBean group : groups) {
            if (DateTimeUtil.convertToStartOfLocalDate(group.getStart()).equals(serviceDate)) {
                Date start = new Date(group.getStart() * 1000L);
                // Creates the list on the first slot seen for a start, so later slots with the
                // same start append to it instead of replacing it.
                if (!map.containsKey(start)) {
                    map.put(start, new ArrayList<>());
                }
                map.get(start).add(new Slot(new Date(group.getEnd() * 1000L), group.getId()));
            }
        }
        return map;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public static class UserProfileBean {
        private int id;
        private int user_id;
        private String name;
        private String username;
        private String profile_pic;
        private String signature;
        private String teaching_time;
        private int review_count;
        private int game_id;
        /**
         * A float, while RecommendCoachData keeps its review average as a double.
         */
        private float average;
        private GetBookmarkCoachData.GameStatsBean game_stats;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getSignature() {
            return signature;
        }

        public String getTeaching_time() {
            return teaching_time;
        }

        public int getReview_count() {
            return review_count;
        }

        public int getGame_id() {
            return game_id;
        }

        public float getAverage() {
            return average;
        }

        public GetBookmarkCoachData.GameStatsBean getGame_stats() {
            return game_stats;
        }
    }

    public static class GroupsBean {
        private int id;
        /**
         * Epoch seconds. The methods above scale this value, and end, by 1000 when they build a
         * Date.
         */
        private long start;
        private long end;
        private int booking_profile_id;
        private BookingProfileBean booking_profile;

        public int getId() {
            return id;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public int getBooking_profile_id() {
            return booking_profile_id;
        }

        public BookingProfileBean getBooking_profile() {
            return booking_profile;
        }

        public static class BookingProfileBean {
            private double price;

            public double getPrice() {
                return price;
            }
        }
    }

    /**
     * Value type of getStartEndMapping: one slot's end instant and group id. The start is not
     * stored here because it is the map key.
     */
    public static class Slot {
        private Date end;
        private int groupId;

        public Slot(Date end, int groupId) {
            this.end = end;
            this.groupId = groupId;
        }

        public Date getEnd() {
            return end;
        }

        public int getGroupId() {
            return groupId;
        }
    }
}
