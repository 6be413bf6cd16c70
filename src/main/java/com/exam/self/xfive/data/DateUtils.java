package com.exam.self.xfive.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as yyyyMMdd text, the form ExamDao and Main1Fragment use.
 */
public class DateUtils {

    public static String getToday() {
        return format(Calendar.getInstance());
    }

    /**
     * The day before today.
     */
    public static String getDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over months and years, so on the 1st this gives the last day of the
        // previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The fixed locale
        // keeps the digits the same on every device.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }
}
