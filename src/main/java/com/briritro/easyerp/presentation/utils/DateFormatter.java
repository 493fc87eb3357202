/*
 * Turns server date strings into Dates by trying a fixed list of patterns in turn, and formats
 * those Dates with a chosen pattern in the US locale. The helper methods each build a
 * DateFormatBuilder and return its text. getDaysInMonth and getWeekdaysInMonth count days with a
 * GregorianCalendar.
 */
package com.briritro.easyerp.presentation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the server's dates (ISO 8601 strings, e.g. "2017-03-10T12:30:00.000Z") for display.
 * A DateFormatBuilder is made from a date (string or calendar) with of(), given a pattern with
 * withPattern(), and read with toString(). An unreadable date shows as the text it came as.
 */
public final class DateFormatter {

    /** The pattern toString() uses when none is set. */
    public static final String DEFAULT_PATTERN = "dd MMM, yyyy";

    /**
     * Order matters: parse(String) need not consume the whole text, so "yyyy-MM-dd" placed first
     * would accept a full timestamp and drop its time. The fuller patterns therefore come first.
     */
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "E MMM dd yyyy HH:mm:ss z"};

    private DateFormatter() {
    }

    /** The server date as a Date, or null when it can't be read. */
    public static Date toDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // A quoted 'Z' is matched only as a literal letter and gives no offset, so these
            // patterns are read as UTC. Patterns with a bare Z take the offset from the text, and
            // the rest use the device's default time zone.
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return format.parse(serverDate);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    public static boolean isValid(String serverDate) {
        return toDate(serverDate) != null;
    }

    public static DateFormatBuilder of(String date) {
        return new DateFormatBuilder(date);
    }

    public static DateFormatBuilder of(Calendar date) {
        return new DateFormatBuilder(date);
    }

    /** The day of the month, e.g. "7". */
    public static String dayOfMonth(String date) {
        return new DateFormatBuilder(date).withPattern("d").toString();
    }

    /** The date part, e.g. "10 Mar, 2017". */
    public static String formatDate(String date) {
        return new DateFormatBuilder(date).withPattern(DEFAULT_PATTERN).toString();
    }

    /** The time part, e.g. "12:30". */
    public static String formatTime(String date) {
        return new DateFormatBuilder(date).withPattern("HH:mm").toString();
    }

    /** Days in a month; month is 0-based. */
    public static int getDaysInMonth(int year, int month) {
        // getActualMaximum accounts for leap years: month 1, February, gives 29 in a leap year and
        // 28 otherwise.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days from Monday to Friday in a month; month is 0-based. */
    public static int getWeekdaysInMonth(int year, int month) {
        Calendar day = new GregorianCalendar(year, month, 1);
        int weekdays = 0;
        // Walks the month one day at a time from the 1st. Example: a 31-day month starting on a
        // Wednesday has four full weeks, which give 20, and the remaining Wednesday, Thursday and
        // Friday bring it to 23.
        for (int d = getDaysInMonth(year, month); d > 0; d--) {
            int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY) {
                weekdays++;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weekdays;
    }

    public static class DateFormatBuilder {
        private final Date date;
        private final String source;
        private String pattern = DEFAULT_PATTERN;

        public DateFormatBuilder(String date) {
            this.source = date;
            this.date = toDate(date);
        }

        public DateFormatBuilder(Calendar date) {
            this.source = null;
            this.date = date == null ? null : date.getTime();
        }

        public DateFormatBuilder withPattern(String pattern) {
            this.pattern = pattern;
            return this;
        }

        @Override
        public String toString() {
            // An unreadable string comes back unchanged, and a null string or a null Calendar
            // gives null.
            if (date == null) {
                return source;
            }
            // Formatting uses the device's default time zone, so a UTC server time is shown in
            // local time.
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        }
    }
}
