/*
 * Prepares the app when its process starts. It resolves the external files directory and creates
 * the download and course folders under it, sets up file logging and crash handling, opens the two
 * databases and prunes expired downloads. It fills the request headers and subscribes to
 * connectivity changes, so that each move to the connected state triggers an upload of flagged
 * records. Then it schedules stats pruning, records an app launch event and registers the share
 * platform keys. Static getters give the rest of the app the directories, the application context
 * and a table of versions per course.
 */
package com.cyvofen.client.teenage;

import android.app.Application;
import android.content.Context;
import android.net.NetworkInfo;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.cyvofen.client.teenage.common.FileUtils;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.download.DownloadDatabase;
import com.cyvofen.client.teenage.download.DownloadManager;
import com.cyvofen.client.teenage.log.CrashHandler;
import com.cyvofen.client.teenage.log.FileLogger;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.cyvofen.client.teenage.stats.CommonEvents;
import com.cyvofen.client.teenage.stats.EventLogger;
import com.cyvofen.client.teenage.stats.LogKeys;
import com.cyvofen.client.teenage.stats.PageEvents;
import com.cyvofen.client.teenage.merge.CountMerger;
import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import java.util.Map;

import rx.schedulers.Schedulers;

public class TeenageApp extends Application {

    /**
     * Set once in onCreate, and the directory getters build on it, so their results only mean
     * something after onCreate has run.
     */
    private static File rootDir;

    public static Context appContext;

    /**
     * Returns 0 for a course that has no recorded version.
     */
    public static long getCourseVersion(int courseId) {
        Long value = courseVersions.get(courseId);
        return value == null ? 0 : value;
    }

    public static Map<Integer, Long> courseVersions = new ArrayMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        // getExternalFilesDir can return null when shared storage is unavailable; a null parent
        // makes the getters below resolve to the bare relative names.
        rootDir = appContext.getExternalFilesDir(null);
        FileUtils.ensureDirectory(getDownloadDir());
        FileUtils.ensureDirectory(getCourseDir());

        // Initialized early so that the launch message below goes through FileLogger and that
        // logger is given the logs folder.
        Logger.init("Teen")
                .hideThreadInfo()
                .methodCount(0)
                .methodOffset(5)
                .logAdapter(new FileLogger(getLogDir(), Log.DEBUG));

        CrashHandler.install();

        Logger.i("App launch rooted at %s", rootDir);

        // Opened before the stats calls below, because EventLogger reads and writes its stats
        // table through AppDatabase.
        AppDatabase.init(getApplicationContext());
        DownloadDatabase.init(getApplicationContext());
        DownloadManager.getInstance().clearExpiredFiles(getDownloadDir());

        ApiServices.getHeaders().populate(this);

        // Only CONNECTED states pass the filter, so only a move into the connected state reaches
        // NetworkListener; the check runs on the io scheduler.
        ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .filter(Connectivity.hasState(new NetworkInfo.State[]{NetworkInfo.State.CONNECTED}))
                .subscribe(new NetworkListener(this));

        // schedule event upload
        EventLogger.schedulePrune();

        // log app launch
        EventLogger.newViewEvent()
                .setAction(CommonEvents.CLICK)
                .setTag(PageEvents.APP_LAUNCH)
                .addParam(LogKeys.NAME, PageEvents.APP_LAUNCH)
                .addParam(LogKeys.COUNT, 1)
                .setMerger(CountMerger.INSTANCE)
                .send();

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    public static File getRootDir() {
        return rootDir;
    }

    public static File getCourseDir() {
        return new File(rootDir, "course");
    }

    public static File getDownloadDir() {
        return new File(rootDir, "download");
    }

    public static File getLogDir() {
        return new File(TeenageApp.getRootDir(), "logs");
    }

}
