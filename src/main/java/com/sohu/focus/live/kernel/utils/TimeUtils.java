package com.sohu.focus.live.kernel.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times shown on the screens. Times are milliseconds since the epoch, durations seconds unless
 * a method says otherwise.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String format(String time, String pattern) {
        return format(NumberUtils.parseLong(time, 0L), pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(String time) {
        return formatTime(NumberUtils.parseLong(time, 0L));
    }

    /**
     * How long ago: 刚刚 under a minute, N分钟前 under an hour, N小时前 under a day, 昨天 HH:mm the
     * day before, MM-dd HH:mm earlier this year, yyyy-MM-dd before that.
     */
    public static String formatTime(long time, Context context) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (diff < DAY && today.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return diff / HOUR + "小时前";
        }
        int year = today.get(Calendar.YEAR);
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format(time, "HH:mm");
        }
        if (year == then.get(Calendar.YEAR)) {
            return format(time, "MM-dd HH:mm");
        }
        return format(time, "yyyy-MM-dd");
    }

    public static String formatTime(String time, Context context) {
        return formatTime(NumberUtils.parseLong(time, 0L), context);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String formatDate(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDate(String time) {
        return formatDate(NumberUtils.parseLong(time, 0L));
    }

    /**
     * "MM月dd日 HH:mm".
     */
    public static String formatDateTime(long time) {
        return format(time, "MM月dd日 HH:mm");
    }

    public static String formatDateTime(String time) {
        return formatDateTime(NumberUtils.parseLong(time, 0L));
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from an hour up.
     */
    public static String formatDuration(long seconds) {
        return formatDuration(seconds, false);
    }

    /**
     * As formatDuration(long), with the hours always shown when withHours is set.
     */
    public static String formatDuration(long seconds, boolean withHours) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0 || withHours) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static String formatDuration(String seconds) {
        return formatDuration(NumberUtils.parseLong(seconds, 0L));
    }

    /**
     * A duration in milliseconds split into {days, hours, minutes, seconds}.
     */
    public static int[] splitDuration(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return new int[]{(int) (seconds / 86400), (int) (seconds % 86400 / 3600),
                (int) (seconds % 3600 / 60), (int) (seconds % 60)};
    }

    /**
     * A date as {"yyyy年", "MM月", "dd日"}.
     */
    public static String[] toDateArray(long time) {
        return format(time, "yyyy年,MM月,dd日").split(",");
    }

    public static String[] toDateArray(String time) {
        return toDateArray(NumberUtils.parseLong(time, 0L));
    }

    /**
     * A date as {"yyyy", "MM", "dd"}.
     */
    public static String[] splitDate(long time) {
        return format(time, "yyyy,MM,dd").split(",");
    }

    /**
     * A time as the trailer time picker's wheels show it: {"MM月dd日", "HH时", "mm分"}.
     */
    public static String[] splitDateTime(long time) {
        return format(time, "MM月dd日,HH时,mm分").split(",");
    }

    /**
     * A time as {"yyyy", "MM", "dd", "HH", "mm"}.
     */
    public static String[] toDateParts(long time) {
        return format(time, "yyyy,MM,dd,HH,mm").split(",");
    }

    /**
     * Milliseconds of a picked time after its year, "yyyyMM月dd日HH时mm分", 0 when it doesn't parse.
     */
    public static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyyMM月dd日HH时mm分", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0L;
        }
    }
}
