/*
 * Installs a process-wide uncaught-exception hook that logs the crash's stack trace through Logger
 * at the highest severity, then passes the exception on to whichever default handler was set
 * before install.
 */
package com.cyvofen.client.teenage.log;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance = null;

    /**
     * Repeat calls do nothing, so the handler is never chained to itself.
     */
    public static void install() {
        synchronized (CrashHandler.class) {
            if (instance == null) {
                instance = new CrashHandler();
            }
        }
    }

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String trace = Log.getStackTraceString(ex);
        Logger.wtf(trace);
        defaultHandler.uncaughtException(thread, ex);
    }
}
