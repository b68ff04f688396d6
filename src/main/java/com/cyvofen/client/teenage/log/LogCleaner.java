/*
 * Deletes old log files in the background for FileLogger and returns 0 on success or -1 if any
 * step threw.
 */
package com.cyvofen.client.teenage.log;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class LogCleaner implements Callable<Integer> {

    final File crashLogFile;
    final File logDir;
    final File currentLogFile;
    final FileLogger owner;

    LogCleaner(final FileLogger owner, final File crashLog, final File logDir, final File currentLog) {
        this.owner = owner;
        this.crashLogFile = crashLog;
        this.logDir = logDir;
        this.currentLogFile = currentLog;
    }

    @Override
    public Integer call() throws Exception {
        return cleanOldLogs();
    }

    /**
     * Any Throwable is logged and turned into -1, including the case where listFiles returns null
     * because the directory cannot be read.
     */
    public Integer cleanOldLogs() throws Exception {
        int errCode = 0;
        try {
            // the crash log is dropped once it grows past 1 MB
            if (crashLogFile.exists()){
                if (crashLogFile.isFile() && crashLogFile.length() > FileLogger.MAX_FILE_SIZE) {
                    crashLogFile.delete();
                }
            }

            // keep only the five newest older output logs
            File[] logFiles = logDir.listFiles(new LogFileFilter(this));
            List<File> logList = new ArrayList<File>();
            Collections.addAll(logList, logFiles);
            // Sorted oldest first by the date in each name, so the loop deletes from the front.
            Collections.sort(logList, new LogFileComparator(this));
            // Deletes all but the last MAX_LOG_FILES entries. With seven older logs, i runs 0 and
            // 1, removing the two oldest; with five or fewer nothing is deleted. A failed delete
            // is logged and the loop goes on.
            for (int i = 0; i < logList.size() - FileLogger.MAX_LOG_FILES; ++i){
                if (!logList.get(i).delete()) {
                    Log.e("Logger", "cant not delete outputFile " + logList.get(i));
                }
            }
        } catch (Throwable e) {
            Log.e("Logger", "clearLog " + e.toString());
            errCode = -1;
        }
        return errCode;
    }
}
