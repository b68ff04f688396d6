package com.cyvofen.client.teenage.common;

import java.util.Calendar;

public final class DateUtils {

    private DateUtils() {}

    /**
     * Compares the calendar days of two timestamps: 0 on the same day, else -1 or 1.
     */
    public static int compare(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        int byYear = Integer.compare(a.get(Calendar.YEAR), b.get(Calendar.YEAR));
        return byYear != 0 ? byYear : Integer.compare(a.get(Calendar.DAY_OF_YEAR), b.get(Calendar.DAY_OF_YEAR));
    }
}
