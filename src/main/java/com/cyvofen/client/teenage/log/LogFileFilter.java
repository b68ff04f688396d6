/*
 * Selects the output logs LogCleaner may delete: regular files with the output.log. prefix,
 * excluding today's file, so crash.log and the active log are never counted.
 */
package com.cyvofen.client.teenage.log;

import java.io.File;
import java.io.FileFilter;

class LogFileFilter implements FileFilter {

    final LogCleaner cleaner;

    LogFileFilter(LogCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile()
                && file.getName().startsWith(FileLogger.LOG_PREFIX)
                && !file.equals(cleaner.currentLogFile);
    }
}
