package com.briritro.easyerp.presentation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the server sends them (ISO 8601 in UTC).
 */
public class DateFormatter {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static boolean isValid(String serverDate) {
        return toDate(serverDate) != null;
    }

    static Date toDate(String serverDate) {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return serverDate == null ? null : format.parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }
}
