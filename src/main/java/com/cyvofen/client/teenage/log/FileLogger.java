/*
 * Writes Logger output to dated files and to logcat. The constructor picks today's file, starts
 * LogCleaner in the background and starts a worker thread whose handler appends queued records in
 * order. Records below the minimum level reach only logcat. Critical records skip the queue and go
 * straight into both the crash log and today's log.
 */
package com.cyvofen.client.teenage.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cyvofen.client.teenage.common.FileUtils;
import com.orhanobut.logger.LogAdapter;

import rx.Single;
import rx.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogger implements LogAdapter, Closeable {

    /**
     * LogCleaner deletes the crash log once it grows past this many bytes.
     */
    static final long MAX_FILE_SIZE = 1024 * 1024;
    static final long MAX_LOG_FILES = 5;

    static final String LOG_PREFIX = "output.log.";
    private static final String CRASH_LOG_NAME = "crash.log";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyMMdd", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    private File currentLogFile;
    private File crashLogFile;

    private int minLevel;

    private Handler handler;
    private HandlerThread workerThread;

    public FileLogger(File logDir, int minimalLogLevel) {
        FileUtils.ensureDirectory(logDir);

        // One file per day: FileLoggers created on the same day append to the same file.
        final String currentLogName = LOG_PREFIX + DATE_FORMAT.format(new Date());
        currentLogFile = new File(logDir, currentLogName);
        crashLogFile = new File(logDir, CRASH_LOG_NAME);

        // Runs on the io scheduler, so construction does not wait for old files to be deleted.
        scheduleLogCleanup(logDir, currentLogFile, crashLogFile).subscribe(); // drop result

        minLevel = minimalLogLevel;
        workerThread = new HandlerThread("file-logger-worker", 1);
        workerThread.start();
        handler = new LogWriterHandler(workerThread.getLooper(), currentLogFile);
    }

    /**
     * A name too short to hold the suffix, or whose suffix does not parse as yyMMdd, yields the
     * epoch, so output.log.bak sorts before every dated log.
     */
    static Date parseLogDate(File logFile) {
        Date date;
        try {
            String dateAsName = logFile.getName().substring(LOG_PREFIX.length());
            date = DATE_FORMAT.parse(dateAsName);
        } catch (Exception ex) {
            date = new Date(0);
        }
        return date;
    }

    private Single<Integer> scheduleLogCleanup(final File logDir, final File currentLog, final File crashLog) {
        return Single.fromCallable(new LogCleaner(this, crashLog, logDir, currentLog)).subscribeOn(Schedulers.io());
    }

    @Override
    public void close() throws IOException {
        // Records still waiting in the queue are dropped, not written.
        handler.removeCallbacksAndMessages(null);
        workerThread.quit();
    }

    @Override
    public void d(String tag, String msg) {
        writeLog(Log.DEBUG, "Debug", tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        writeLog(Log.ERROR, "Error", tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        writeLog(Log.WARN, "Warn", tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        writeLog(Log.INFO, "Info", tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        writeLog(Log.VERBOSE, "Trace", tag, msg);
    }

    @Override
    public void wtf(String tag, String msg) {
        writeLog(Log.ASSERT, "Critical", tag, msg);
    }

    private void writeLog(int level, String alias, String tag, String msg) {
        // Critical records pass whatever minLevel is. With minLevel set to Log.INFO, d calls
        // (Log.DEBUG) skip the files while w calls (Log.WARN) are queued.
        if (level == Log.ASSERT || level >= minLevel) {
            final String record = String.format(Locale.CHINA,
                    "[%s][%s][%s] %s\n", TIME_FORMAT.format(new Date()), alias, tag, msg);
            // A critical record is written on the calling thread, so it is already in both files
            // when writeLog returns rather than waiting behind queued records.
            if (level == Log.ASSERT) {
                writeToFile(crashLogFile, record);
                writeToFile(currentLogFile, record);
            } else  {
                // The worker ignores the what field and writes only the record string.
                Message logEntry = handler.obtainMessage(level, record);
                handler.sendMessage(logEntry);
            }
        }
        Log.println(level, tag, msg);
    }

    /**
     * Reopens the file in append mode for each record; an IOException drops the record silently.
     */
    private static void writeToFile(File targetFile, String record) {
        Writer writer = null;
        BufferedWriter bufferedWriter = null;
        try {
            writer = new FileWriter(targetFile, true);
            bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write(record);
            bufferedWriter.close();
        } catch (IOException ex) {
            // ignore
        } finally {
            FileUtils.closeQuietly(writer);
            FileUtils.closeQuietly(bufferedWriter);
        }
    }

    /**
     * dispatchMessage is overridden, so every message sent to this handler is written straight to
     * the file; obj must be a String.
     */
    private static class LogWriterHandler extends Handler {
        private File logFile;
        LogWriterHandler(Looper looper, File file) {
            super(looper);
            logFile = file.getAbsoluteFile();
        }

        @Override
        public void dispatchMessage(Message msg) {
            writeToFile(logFile, (String)msg.obj);
        }
    }

}
