package com.cyvofen.client.teenage.common;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private TimeUtils() {}

    /**
     * Whole days from the second timestamp to the first.
     */
    public static long daysBetween(long later, long earlier) {
        return TimeUnit.MILLISECONDS.toDays(later - earlier);
    }
}
