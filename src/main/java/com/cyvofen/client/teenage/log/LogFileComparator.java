/*
 * Orders log files by the date parsed from their names, oldest first; names that do not parse
 * count as the epoch and come before all others.
 */
package com.cyvofen.client.teenage.log;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

class LogFileComparator implements Comparator<File> {

    final LogCleaner cleaner;

    LogFileComparator(LogCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public int compare(File lhs, File rhs) {
        return compareByDate(lhs, rhs);
    }

    public int compareByDate(File o1, File o2) {
        Date l1 = FileLogger.parseLogDate(o1);
        Date l2 = FileLogger.parseLogDate(o2);
        return l1.compareTo(l2);
    }
}
