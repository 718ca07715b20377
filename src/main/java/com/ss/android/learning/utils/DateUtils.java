/*
 * Formats, parses and compares dates and times for display, and keeps the last-open date in
 * LocalSettingDataManager. Every public method first asks Robust's PatchProxy whether
 * quickRedirect supplies a replacement for that method's numeric id, and returns that result
 * instead of running its own body. The other methods take second-based timestamps, except
 * isSameDate, formatDateChinese and currentTimeMillis, which work in milliseconds. Time-window and
 * countdown helpers all read the clock through currentTimeMillis. updateLastOpenDate and
 * isNewDaySinceLastOpen share the stored "yyyy-MM-dd" string, so the order in which a caller
 * invokes them decides what the check reports.
 */
package com.ss.android.learning.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.models.setting.LocalSettingDataManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

    /**
     * Shared formatters take the default zone and locale when the class loads, while formatters
     * built inside a method take them at each call.
     */
    private final static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used by formatDateRange, which passes it a Long of milliseconds; DateFormat.format(Object)
     * accepts a Number as epoch millis.
     */
    private final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM.dd");

    /**
     * Used by formatSecondPart to pull only the seconds-of-minute field out of an elapsed-millis
     * value treated as an instant.
     */
    private final static SimpleDateFormat secondFormat = new SimpleDateFormat("ss");

    private final static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * Pattern that parseDateTime expects its text in.
     */
    private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Patch hook that PatchProxy checks at the top of every public method; while it is null, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static String getTodayString() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8478, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8478, new Class[0], String.class);
        }
        // Today's date in the default zone, in the same "yyyy-MM-dd" form stored as the last-open
        // date.
        Date currentTime = new Date();
        return dateFormat.format(currentTime);
    }

    /**
     * 更新本次开数据
     */
    public static void updateLastOpenDate() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8480, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8480, new Class[0], Void.TYPE);
            return;
        }
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().get(LocalSettingDataManager.class);
        // The stored value is rewritten only when it differs from today, so repeated calls on the
        // same day do no writes.
        if (!localSettingDataManager.getLastOpenDate().equals(getTodayString())) {
            //本地存储为空，或者更新日期
            localSettingDataManager.setLastOpenDate(getTodayString());
        }
    }

    /**
     * 检查本次开是否是新的一天
     */
    public static boolean isNewDaySinceLastOpen() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8481, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8481, new Class[0], Boolean.TYPE)).booleanValue();
        }
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().get(LocalSettingDataManager.class);
        // Reports true until updateLastOpenDate runs for today, so a caller must check this before
        // updating or it will always see false.
        return !localSettingDataManager.getLastOpenDate().equals(getTodayString());
    }

    /**
     * 秒转化为date对象
     */
    public static Date secondsToDate(long seconds) {
        if (PatchProxy.isSupport(new Object[]{new Long(seconds)}, null, quickRedirect, true, 8482, new Class[]{Long.TYPE}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{new Long(seconds)}, null, quickRedirect, true, 8482, new Class[]{Long.TYPE}, Date.class);
        }
        // Seconds to milliseconds; 1500 seconds becomes 1,500,000 ms after the epoch.
        return new Date(seconds * 1000L);
    }

    /**
     * 将日期转换成短样式的格式化时间
     */
    public static String formatDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, quickRedirect, true, 8483, new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, quickRedirect, true, 8483, new Class[]{Date.class}, String.class);
        }
        // Same result as formatDateShort, including the empty string for null.
        return formatDateShort(date);
    }

    public static Date parseDateTime(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, quickRedirect, true, 8485, new Class[]{String.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{text}, null, quickRedirect, true, 8485, new Class[]{String.class}, Date.class);
        }
        // Current time is the fallback result, returned both for empty text and for text that
        // fails to parse.
        Date parsedDate = new Date();
        if (TextUtils.isEmpty(text)) {
            return parsedDate;
        }
        SimpleDateFormat simpleDateFormat = dateTimeFormat;
        try {
            parsedDate = simpleDateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    /**
     * 格式化日期
     *
     * @param date Date
     * @return String
     */
    public static String formatDateShort(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, quickRedirect, true, 8486, new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, quickRedirect, true, 8486, new Class[]{Date.class}, String.class);
        } else if (date == null) {
            return "";
        } else {
            Date now = new Date();
            SimpleDateFormat format = null;
            // Only the year is compared: a date in the current year drops the year and keeps
            // zero-padded month and day, and any other year, past or future, shows all three
            // parts.
            if (now.getYear() == date.getYear()) {
                format = new SimpleDateFormat("MM月dd日");
            } else {
                format = new SimpleDateFormat("yyyy年MM月dd日");
            }

            return format.format(date);
        }
    }

    /**
     * 获取日期的详细时间信息
     *
     * @param timestamp 秒级时间戳
     * @return 刚刚、?分钟前、?小时前或日期
     */
    public static String formatRelativeTime(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, null, quickRedirect, true, 8487, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, null, quickRedirect, true, 8487, new Class[]{Long.TYPE}, String.class);
        }
        // Input is in seconds; zero or negative input gives the empty string.
        long srcTime = timestamp * 1000;
        if (srcTime <= 0) {
            return "";
        }
        Date now = new Date();
        long delta = now.getTime() - srcTime;
        // Under one day the label counts down to whole units. A delta of 150,000 ms gives "2分钟前"
        // and 7,200,000 ms gives "2小时前". A future timestamp has a negative delta and falls into
        // "刚刚".
        if (delta < 86400000) {
            if (delta < 60000) {
                return "刚刚";
            } else if (delta < 3600000) {
                return String.format("%s分钟前", (int) (delta / 60000));
            } else {
                return String.format("%s小时前", (int) (delta / 3600000));
            }
        } else {
            // Older than a day, the label switches to a calendar date with no zero padding, unlike
            // formatDateShort, and includes the year only when it differs from now.
            SimpleDateFormat format = null;
            Date date = new Date(srcTime);
            if (now.getYear() == date.getYear()) {
                format = new SimpleDateFormat("M月d日");
            } else {
                format = new SimpleDateFormat("yyyy年M月d日");
            }

            return format.format(date);
        }
    }

    /**
     * 格式化日期
     *
     * @param timestamp 毫秒时间戳
     */
    public static String formatDateChinese(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, null, quickRedirect, true, 8488, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, null, quickRedirect, true, 8488, new Class[]{Long.TYPE}, String.class);
        }
        // Always includes the year, and the timestamp here is already in milliseconds.
        return new SimpleDateFormat("yyyy年M月d日").format(new Date(timestamp));
    }

    /**
     * @return 返回系统时间
     */
    public static Long currentTimeMillis() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8491, new Class[0], Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8491, new Class[0], Long.class);
        }
        return new Date().getTime();
    }

    /**
     * 判断两个时间是否是同一天
     */
    public static boolean isSameDay(Date a, Date b) {
        if (PatchProxy.isSupport(new Object[]{a, b}, null, quickRedirect, true, 8492, new Class[]{Date.class, Date.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{a, b}, null, quickRedirect, true, 8492, new Class[]{Date.class, Date.class}, Boolean.TYPE)).booleanValue();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Both dates are reduced to "yyyyMMdd" in the default zone, so any two instants on the
        // same local day match; a null on either side gives false.
        return a != null && b != null && format.format(a).equals(format.format(b));
    }

    /**
     * 判断毫秒时间戳是否是同一天
     */
    public static boolean isSameDate(long time1, long time2) {
        if (PatchProxy.isSupport(new Object[]{new Long(time1), new Long(time2)}, null, quickRedirect, true, 8493, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(time1), new Long(time2)}, null, quickRedirect, true, 8493, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        //都是0直接返回true
        if (time1 == 0 && time2 == 0) {
            return true;
        }
        //有一个为0
        if (time1 == 0 || time2 == 0) {
            return false;
        }
        //相同日期判断考虑年月日
        Date date1 = new Date(time1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Date date2 = new Date(time2);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Year, month and day of month are compared in the default zone; the first field that
        // differs ends the loop with false.
        int[] calendarConstants = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int calendarConstant : calendarConstants) {
            if (calendar1.get(calendarConstant) != calendar2.get(calendarConstant)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取明天19点时间戳
     */
    public static long getTomorrowEveningMillis() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 8494, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 8494, new Class[0], Long.TYPE)).longValue();
        }
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // The day is advanced before the fields are set, so a call at 23:30 still targets the next
        // calendar day at 19:00:00.000 local time.
        gregorianCalendar.add(Calendar.DATE, 1);
        gregorianCalendar.set(Calendar.HOUR_OF_DAY, 19);
        gregorianCalendar.set(Calendar.MINUTE, 0);
        gregorianCalendar.set(Calendar.SECOND, 0);
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        return gregorianCalendar.getTimeInMillis();
    }

    /**
     * 判断现在是否在一个时间窗口内
     *
     * @param startTime       开始时间（秒）
     * @param endTime         结束时间（秒）
     * @param exceptStartTime 为true时始终返回false
     */
    public static boolean isInTimeWindow(long startTime, long endTime, boolean exceptStartTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime), new Byte(exceptStartTime ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 8498, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime), new Byte(exceptStartTime ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 8498, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Inputs arrive in seconds. After scaling, a start or end of zero or below disables the
        // window.
        startTime = startTime * 1000;
        endTime = endTime * 1000;
        if (startTime <= 0 || endTime <= 0) {
            return false;
        }
        long now = currentTimeMillis();
        // Both bounds are exclusive. With start 100 and end 200 seconds, only clock values
        // strictly between 100,000 and 200,000 ms return true.
        return now - startTime > 0 && now - endTime < 0 && !exceptStartTime;
    }

    /**
     * 现在是否在这个三天以上的时间窗口内
     *
     * @param startTime       开始时间（秒）
     * @param endTime         结束时间（秒）
     * @param exceptStartTime 为true时始终返回false
     */
    public static boolean isInWindowOverThreeDays(long startTime, long endTime, boolean exceptStartTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime), new Byte(exceptStartTime ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 8499, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime), new Byte(exceptStartTime ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 8499, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        long today = currentTimeMillis();
        // 3 days in milliseconds, 259,200,000, which still fits in an int before widening.
        long longHorizonInterval = 1000 * 3 * 24 * 3600;
        // endTime is still in seconds here and is scaled locally; isInTimeWindow does its own
        // scaling of the raw values.
        return isInTimeWindow(startTime, endTime, exceptStartTime) && (1000 * endTime - today) > longHorizonInterval;
    }

    /**
     * 格式化时间区间
     */
    public static String formatDateRange(long startTime, long endTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime)}, null, quickRedirect, true, 8500, new Class[]{Long.TYPE, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime)}, null, quickRedirect, true, 8500, new Class[]{Long.TYPE, Long.TYPE}, String.class);
        }
        // Produces "MM.dd-MM.dd" from two second-based timestamps, in the default zone captured
        // when the class loaded.
        return monthDayFormat.format(1000 * startTime) + "-" + monthDayFormat.format(1000 * endTime);
    }

    /**
     * 获取距离现在的时间长短
     */
    public static String getRemainingDaysLabel(long targetTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(targetTime)}, null, quickRedirect, true, 8501, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(targetTime)}, null, quickRedirect, true, 8501, new Class[]{Long.TYPE}, String.class);
        }
        // Remaining time in ms until the second-based target. 30 hours left gives "1天" and 50
        // hours gives "2天". Anything under 24 hours, 72 hours or more, or already past gives "".
        long interval = targetTime * 1000 - currentTimeMillis();
        if (interval >= 48 * 3600 * 1000 && interval < 72 * 3600 * 1000) {
            return "2天";
        }
        if (interval >= 24 * 3600 * 1000 && interval < 48 * 3600 * 1000) {
            return "1天";
        }
        return "";
    }

    /**
     * Returns the hours left over after the whole days in the remaining milliseconds (start - now),
     * independent of the default zone, so always 00–23 beside the "1天"/"2天" label of
     * getRemainingDaysLabel. A negative remainder gives "00".
     */
    public static String formatShiftedHour(long startTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, null, quickRedirect, true, 8502, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, null, quickRedirect, true, 8502, new Class[]{Long.TYPE}, String.class);
        }
        long now = currentTimeMillis();
        long hour = 0;
        DecimalFormat df1 = new DecimalFormat("00");
        //剩余时间中不足一天的小时数
        long temp = (1000 * startTime - now) / (3600 * 1000L) % 24;
        // Java's % keeps the dividend's sign, so a start already past gives a negative temp, which
        // is clamped here. With 30 hours left, 30 % 24 gives "06".
        if (temp < 0) {
            hour = 0;
        } else {
            hour = temp;
        }
        return df1.format(hour);
    }

    /**
     * Takes startTime in seconds like the other two part formatters. Each of the three reads the
     * clock separately, so calls that straddle a unit boundary can disagree by one.
     */
    public static String formatMinutePart(long startTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, null, quickRedirect, true, 8503, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, null, quickRedirect, true, 8503, new Class[]{Long.TYPE}, String.class);
        }
        long now = currentTimeMillis();
        // Minutes of the remaining time left over after the whole hours, independent of the default
        // zone. A remaining 125000 ms gives "02" here and "05" in formatSecondPart.
        return new DecimalFormat("00").format((1000 * startTime - now) / (60 * 1000L) % 60);
    }

    public static String formatSecondPart(long startTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, null, quickRedirect, true, 8504, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, null, quickRedirect, true, 8504, new Class[]{Long.TYPE}, String.class);
        }
        long now = currentTimeMillis();
        SimpleDateFormat format = secondFormat;
        // The remaining milliseconds are formatted as an instant through the shared "ss" pattern,
        // so only the seconds-of-minute field shows; 61,500 ms remaining gives "01".
        return format.format(1000 * startTime - now);
    }
}
