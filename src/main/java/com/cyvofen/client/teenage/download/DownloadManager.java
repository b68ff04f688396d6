/*
 * Coordinates resumable HTTP downloads of one URL into one file. download marks the URL as running
 * and loads its saved slices from the database. ResumeOrStartFunc then either resumes those slices
 * through runSlices, or probes the server and starts a single-stream download or a new sliced one.
 * Sliced downloads run every slice on a shared pool of six threads and emit the summed bytes done,
 * and the slice rows are deleted on completion. The runningUrls set, guarded by this object's
 * monitor, rejects a second download of the same URL until the first Observable is unsubscribed.
 */
package com.cyvofen.client.teenage.download;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.teenage.common.FileUtils;
import com.orhanobut.logger.Logger;
import com.pushtorefresh.storio.sqlite.queries.Query;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

public class DownloadManager {

    /**
     * Connect and read timeout in milliseconds (10 seconds), used by the probe request in
     * ResumeOrStartFunc and by each SliceDownloader.
     */
    static final int TIMEOUT_MS = 10 * 1000;

    /**
     * Largest slice size, 5 MiB. Files of 10 MiB or more are cut into slices of this size, and
     * only the last slice may be shorter.
     */
    public static final int MAX_SLICE_SIZE = 5 * 1024 * 1024;

    private static final String TAG = DownloadManager.class.getSimpleName();

    private static DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Six threads shared by all slice and single-stream transfers, so at most six run at once
     * across every download; further subscriptions wait for a free thread.
     */
    private Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(6));

    /**
     * URLs with a download in progress. The set is only touched through the synchronized
     * addRunning and removeRunning.
     */
    private Set<String> runningUrls = new HashSet<>();

    private DownloadManager() {}

    /**
     * 清理exportDir下超过7天的文件
     * @param exportDir
     */
    public void clearExpiredFiles(@NonNull File exportDir) {
        // Runs on the io scheduler, and the result code from ExpiredFileCleaner is ignored.
        Single.fromCallable(new ExpiredFileCleaner(this, exportDir))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Emits the total bytes downloaded across all slices. Each slice first emits its saved
     * progress and then SliceDownloader's updates on the pool. combineLatest emits only after
     * every source has emitted once, and the leading just(progress) makes that happen at once.
     * Example: slices at progress 3 and 5 give an initial total of 8.
     */
    Observable<Integer> runSlices(String url, List<Slice> slices) {
        Logger.t(TAG).v("newTask %s", slices);

        List<Observable<Integer>> list = new ArrayList<>(slices.size());
        for (Slice slice : slices) {
            list.add(Observable.just(slice.progress).concatWith(Observable.create(new SliceDownloader(slice)).subscribeOn(scheduler)));
        }

        // combineLatest completes only when every slice completes. An error from any slice fails
        // the whole stream and skips DeleteSlicesAction, so the slice rows stay for a later
        // resume.
        return Observable.combineLatest(list, new SumFunction())
                // 确认下载过程完成后，将端记录在数据库中清除调
                .doOnCompleted(new DeleteSlicesAction(this, url))
                // 无论最后如何都要将处于Running状态的url清除掉
                .doOnUnsubscribe(new RemoveRunningAction(this, url));
    }

    /**
     * Fails at once with IllegalStateException for a running URL. Otherwise it marks the URL as
     * running until the download ends, loads the saved slices, and ResumeOrStartFunc decides
     * whether to resume or start over.
     */
    public Observable<Integer> download(String url, File file) {
        if (!addRunning(url)) {
            return Observable.error(new IllegalStateException("repeat running task with url " + url));
        }

        // RemoveRunningAction is attached here and again inside runSlices and downloadSingle.
        // Removing a URL that is already absent changes nothing.
        return loadSlices(url)
                .toObservable()
                .flatMap(new ResumeOrStartFunc(this, file, url))
                .doOnUnsubscribe(new RemoveRunningAction(this, url));
    }

    /**
     * Returns Content-Length as an int, or -1 for a chunked response. Content-Length is parsed
     * only when Transfer-Encoding is absent, and a missing or unparsable value leaves -1, which
     * then throws. Any non-chunked Transfer-Encoding also throws, because Content-Length is never
     * read in that case.
     */
    int getContentLength(HttpURLConnection connection) {
        int length = -1;
        String transferEncoding = connection.getHeaderField("Transfer-Encoding");
        if (TextUtils.isEmpty(transferEncoding)) {
            try {
                length = Integer.parseInt(connection.getHeaderField("Content-Length"));
            } catch (NumberFormatException e) {

            }
        }

        if (length == -1 && (TextUtils.isEmpty(transferEncoding) || !transferEncoding.equalsIgnoreCase("chunked"))) {
            throw new RuntimeException("Can not obtain size of download file.");
        }

        return length;
    }

    /**
     * Streams the whole body of an already opened connection on the pool, and unmarks the URL on
     * unsubscribe.
     */
    Observable<Integer> downloadSingle(HttpURLConnection connection, String url, File file) {
        return Observable.create(new SingleStreamDownloader(connection, file))
                .subscribeOn(scheduler)
                .doOnUnsubscribe(new RemoveRunningAction(this, url));
    }

    /**
     * Starts a fresh sliced download. It deletes any existing file, cuts [0, totalSize) into
     * consecutive half-open slices, stores their rows, then runs them.
     */
    Observable<Integer> downloadSlices(String url, File file, int totalSize) {
        try {
            FileUtils.deleteRecursively(file);
        } catch (Throwable throwable) {
            throw Exceptions.propagate(throwable);
        }
        // Below 10 MiB the file is split in two, with the first half rounded up; otherwise slices
        // are 5 MiB. Example: totalSize 7 gives sliceSize 4 and the slices [0,4) and [4,7); 12 MiB
        // gives slices of 5, 5 and 2 MiB.
        int sliceSize = (totalSize < 10 * 1024 * 1024 ? (totalSize / 2 + totalSize % 2) : MAX_SLICE_SIZE);

        List<Slice> slices = new ArrayList<>();
        int i = 0;
        int start = 0;

        // Each slice ends where the next one starts, and the last is clamped to totalSize, so
        // every byte is covered exactly once.
        while (start < totalSize) {
            int end = Math.min(start+ sliceSize, totalSize);

            Slice slice = new Slice();
            slice.id = i;
            slice.url = url;
            slice.start = start;
            slice.end = end;
            slice.progress = 0;
            slice.file = file;

            slices.add(slice);
            ++i;

            start = end;
        }

        // Rows are written with a blocking call before any slice starts, so the progress UPDATEs
        // in SliceDownloader find a row to change.
        DownloadDatabase.getInstance().put()
                .objects(slices)
                .prepare().executeAsBlocking();

        return runSlices(url, slices);
    }

    /**
     * Common headers for both the probe request and each slice request. Accept-Encoding identity
     * asks for an uncompressed body, so the byte counts match file offsets.
     */
    static void setRequestHeaders(HttpURLConnection connection) {
        connection.addRequestProperty("Accept",
                "image/gif, image/jpeg, image/pjpeg, image/pjpeg,"
                        + "application/x-shockwave-flash, application/xaml+xml,"
                        + "application/vnd.ms-xpsdocument, application/x-ms-xbap,"
                        + "application/x-ms-application, application/vnd.ms-excel,"
                        + "application/vnd.ms-powerpoint, application/msword, */*");

        connection.addRequestProperty("Accept-Ranges", "bytes");
        connection.addRequestProperty("Charset", "UTF-8");
        connection.addRequestProperty("Connection", "Keep-Alive");
        connection.addRequestProperty("Accept-Encoding", "identity");
    }

    /**
     * Synchronized on the same monitor as addRunning.
     */
    synchronized void removeRunning(String url) {
        runningUrls.remove(url);
    }

    /**
     * Returns false, changing nothing, when the URL is already running.
     */
    private synchronized boolean addRunning(String url) {
        return runningUrls.add(url);
    }

    /**
     * Reads this URL's saved slices in id order, which is also byte order because downloadSlices
     * numbers slices by ascending start. An empty list means there is nothing to resume. file is
     * not a column, so callers must set it.
     */
    private Single<List<Slice>> loadSlices(String url) {
        return DownloadDatabase.getInstance().get()
                .listOfObjects(Slice.class)
                .withQuery(Query.builder().table("slices")
                        .where("url = ?")
                        .whereArgs(new Object[]{url})
                        .orderBy("id ASC")
                        .build())
                .prepare()
                .asRxSingle();
    }
}
