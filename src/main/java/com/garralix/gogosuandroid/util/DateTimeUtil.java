package com.garralix.gogosuandroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Unix timestamps are in seconds unless a name or parameter says
 * milliseconds. The server writes dates as "yyyy-MM-dd HH:mm:ss"; formatting uses the default
 * time zone.
 */
public final class DateTimeUtil {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateTimeUtil() {
    }

    public static Long getCurrentTimestamp() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long getCurrentTimestampMilli() {
        return System.currentTimeMillis();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * e.g. "2018-03-01 09:30:00".
     */
    public static String convertUnixTimeStampToLocalTime(long timestamp) {
        return format(SERVER_PATTERN, timestamp * 1000L);
    }

    public static String convertUnixTimeStampToChineseTime(long timestamp) {
        return format("yyyy年MM月dd日 HH:mm", timestamp * 1000L);
    }

    public static String convertTimeToYMD(long timestamp) {
        return format("yyyy-MM-dd", timestamp * 1000L);
    }

    /**
     * The time of day only, e.g. "20:30".
     */
    public static String formatUnixTime(long timestamp) {
        return format("HH:mm", timestamp * 1000L);
    }

    public static String formatDateTime(Date date) {
        return format("HH:mm", date.getTime());
    }

    public static String formatDateTimeForSelectedBooking(Date date) {
        return format("MM月dd日 HH:mm", date.getTime());
    }

    public static String getGrapOnDemandStartTime(long timestamp) {
        return format("MM月dd日 HH:mm", timestamp * 1000L);
    }

    public static String getDateForTransaction(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String getTimeForTransaction(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * The Unix timestamp of a server date as text; empty text when the date can't be read.
     */
    public static String date2TimeStamp(String date) {
        try {
            return String.valueOf(new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(date).getTime() / 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads a server date given in UTC and writes it in the local time zone.
     */
    public static String convertUTCDateStringToLocalDateString(String utcDate) throws ParseException {
        SimpleDateFormat utc = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format("yyyy-MM-dd HH:mm", utc.parse(utcDate).getTime());
    }

    public static Date convertToStartOfLocalDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isMidNightTime(long timestamp) {
        return convertToStartOfLocalDate(timestamp).getTime() == timestamp * 1000L;
    }

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", earlier this year "MM-dd HH:mm", else "yyyy-MM-dd".
     */
    public static String getDateTimeForChatting(long millis) {
        long today = convertToStartOfLocalDate(System.currentTimeMillis() / 1000L).getTime();
        if (millis >= today) {
            return format("HH:mm", millis);
        } else if (millis >= today - 86400000L) {
            return "昨天 " + format("HH:mm", millis);
        } else if (format("yyyy", millis).equals(format("yyyy", today))) {
            return format("MM-dd HH:mm", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    public static String calculateChatTime(long timestamp) {
        return getDateTimeForChatting(timestamp * 1000L);
    }

    /**
     * For a thread list: today "HH:mm", yesterday "昨天", else "MM-dd" or, in another year,
     * "yyyy-MM-dd". Takes a date as convertUnixTimeStampToLocalTime writes it.
     */
    public static String getDateTimeForThread(String date) throws ParseException {
        long millis = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(date).getTime();
        long today = convertToStartOfLocalDate(System.currentTimeMillis() / 1000L).getTime();
        if (millis >= today) {
            return format("HH:mm", millis);
        } else if (millis >= today - 86400000L) {
            return "昨天";
        } else if (format("yyyy", millis).equals(format("yyyy", today))) {
            return format("MM-dd", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * How long ago: "刚刚", "N分钟前", "N小时前", "N天前" within a week, else "yyyy-MM-dd".
     */
    public static String DiscoveryTimeFormat(long millis) {
        long seconds = (System.currentTimeMillis() - millis) / 1000L;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 7 * 86400) {
            return seconds / 86400 + "天前";
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * Empty while the mute end (in milliseconds) is not in the future; else the text that tells
     * until when the user is muted.
     */
    public static String GroupChatBannedTime(long millis) {
        if (millis <= System.currentTimeMillis()) {
            return "";
        }
        return "你已被禁言，解除时间：" + format("MM-dd HH:mm", millis);
    }

    /**
     * The half-hour start times of the day `dayOffset` days from today, labelled "HH:mm" and
     * mapped to their Unix timestamps in order. Today's list starts at the next half hour.
     */
    public static LinkedHashMap<String, Long> generateOndemandBookingSlot(int dayOffset) {
        LinkedHashMap<String, Long> slots = new LinkedHashMap<>();
        long dayStart = convertToStartOfLocalDate(getCurrentTimestamp() + dayOffset * 86400L).getTime() / 1000L;
        long first = dayOffset == 0 ? (getCurrentTimestamp() / 1800L + 1) * 1800L : dayStart;
        for (long t = first; t < dayStart + 86400L; t += 1800L) {
            slots.put(formatUnixTime(t), t);
        }
        return slots;
    }

    /**
     * Orders dates from the earliest.
     */
    public static class DateComparator implements Comparator<Date> {
        @Override
        public int compare(Date o1, Date o2) {
            return o1.compareTo(o2);
        }
    }
}
