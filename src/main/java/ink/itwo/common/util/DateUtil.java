/*
 * Formats and parses dates with a new SimpleDateFormat in the default locale on each call, and
 * shifts or measures dates through Calendar and millisecond arithmetic; the overloads without a
 * pattern use yyyy-MM-dd.
 */
package ink.itwo.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and arithmetic; the default pattern is yyyy-MM-dd.
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    /**
     * 86,400,000 ms, a fixed day length; a span crossing a daylight-saving change is an hour off,
     * which the rounding in getDaysBetweenDates absorbs.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Today as yyyy-MM-dd.
     */
    public static String format() {
        return format(new Date());
    }

    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        // A fresh formatter per call, since SimpleDateFormat keeps mutable state and must not be
        // shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parse(String date) {
        return parse(date, DEFAULT_PATTERN);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date moved by days (negative: earlier).
     */
    public static Date getDateBeforeOrAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over month and year boundaries, e.g. the 31st of a 31-day month
        // plus 1 becomes the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Whole days from start to end, negative when end is earlier.
     */
    public static int getDaysBetweenDates(Date start, Date end) {
        // Rounds instead of truncating: a 23-hour span gives 0.96 and counts as 1 day, while 11
        // hours gives 0.46 and counts as 0.
        return (int) Math.round((end.getTime() - start.getTime()) / (double) DAY_MILLIS);
    }

    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day changes; the time of day of the input date is kept, here and in
        // getLastDayOfMonth.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}
