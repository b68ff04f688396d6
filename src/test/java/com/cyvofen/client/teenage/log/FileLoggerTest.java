/*
 * Drives the file logger through Logger and through an uncaught exception on a plain thread. It
 * reads the resulting files back from the app's log directory, and read treats a missing file as
 * empty so polling waits instead of failing.
 */
package com.cyvofen.client.teenage.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.TeenageApp;
import com.orhanobut.logger.Logger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The app's file log: the day's file, old files cleaned up, crashes logged and handed on. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {

    /**
     * Collects every exception that reaches the first-installed handler. It is static because that
     * handler is set once for the whole class.
     */
    private static final List<Throwable> handedOn = new ArrayList<>();

    /** The handler the system has before the app starts. */
    @BeforeClass
    public static void systemHandler() {
        // Installed before the tests run. The crash test expects exactly one exception to arrive
        // here after the app's handler has logged it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
    }

    @Test
    public void linesGoToTheDaysFileAndOldFilesAreRemoved() throws Exception {
        File dir = TeenageApp.getLogDir();
        Logger.i("opened unit %d", 101);
        Backend.waitFor(() -> read(log(dir, 0)).contains("opened unit 101"));

        // Creates empty day files dated one to six days back. After a new logger is created and
        // closed, the six-day file is gone and days one to five remain.
        for (int days = 1; days <= 6; days++) {
            assertTrue(log(dir, days).createNewFile());
        }
        // Creating and closing a logger on the directory triggers the cleanup. The wait allows the
        // cleanup to finish off the calling thread.
        new FileLogger(dir, Log.DEBUG).close();
        Backend.waitFor(() -> !log(dir, 6).exists());
        for (int days = 1; days <= 5; days++) {
            assertTrue(log(dir, days).exists());
        }
    }

    @Test
    public void crashIsLoggedAndHandedOn() throws Exception {
        IllegalStateException crash = new IllegalStateException("lecture crashed");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
        // Exactly one exception arrives, and it is the same instance that was thrown, so it was
        // passed on without being wrapped.
        assertEquals(1, handedOn.size());
        assertEquals(crash, handedOn.get(0));
        assertTrue(read(new File(TeenageApp.getLogDir(), "crash.log")).contains("lecture crashed"));
        assertTrue(read(log(TeenageApp.getLogDir(), 0)).contains("lecture crashed"));
    }

    private static File log(File dir, int daysAgo) {
        // The 1000L makes the final multiplication long. For example, daysAgo 6 subtracts
        // 518,400,000 milliseconds.
        Date day = new Date(System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000L);
        // The date is appended to output.log. in yyMMdd form, so each day's lines go to a separate
        // file.
        return new File(dir, "output.log." + new SimpleDateFormat("yyMMdd", Locale.CHINA).format(day));
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
