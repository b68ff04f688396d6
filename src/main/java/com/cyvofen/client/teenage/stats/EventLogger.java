/*
 * Entry point for usage stats. Its factory methods hand out EventBuilders whose send ends in
 * mergeAndSave, which writes the event to the stats table on the computation scheduler. uploadAll
 * drains that table through UploadLoop and BatchUploader on the io scheduler. Screen timing keeps
 * start times in a static map keyed by tag or class name and reports the elapsed time as a merged
 * view_time event, and schedulePrune runs StatsPruner once in the background.
 */
package com.cyvofen.client.teenage.stats;

import android.support.v4.util.ArrayMap;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.cyvofen.client.teenage.merge.TimeCountMerger;
import com.pushtorefresh.storio.sqlite.queries.Query;

import rx.Single;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EventLogger {

    private EventLogger() {}

    public static void schedulePrune() {
        Single.fromCallable(new StatsPruner())
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    /**
     * Click and view events differ only in the level stored on the row, which is the column
     * loadByLevel filters on.
     */
    public static EventBuilder newClickEvent() {
        return new EventBuilder().setType(Stats.KIND_CLICK);
    }

    public static EventBuilder newViewEvent() {
        return new EventBuilder().setType(Stats.KIND_VIEW);
    }

    /**
     * Keyed by canonical class name, so two instances of one class share a timer and the later
     * start replaces the earlier one.
     */
    public static void startTiming(Object object) {
        startTiming(object.getClass().getCanonicalName());
    }

    public static void endTiming(Object object) {
        endTiming(object.getClass().getCanonicalName());
    }

    private static ArrayMap<String, Long> startTimes = new ArrayMap<>();

    public static void startTiming(String tag) {
        startTimes.put(tag, System.currentTimeMillis());
    }

    /**
     * Sends nothing when no start is recorded for the tag or when the clock went backwards. The
     * entry is removed either way, so a second end without a new start is ignored. Example: a
     * start at 1000 ms and an end at 4500 ms send time 3500 with count 1.
     */
    public static void endTiming(String tag) {
        Long start = startTimes.remove(tag);
        long startTime = 0;
        if (start != null) {
            startTime = start;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (start != null && duration >= 0) {
            EventLogger.newClickEvent()
                    .setAction(CommonEvents.VIEW_TIME)
                    .setTag(tag)
                    .addParam(LogKeys.NAME, tag)
                    .addParam(LogKeys.COUNT, 1)
                    .addParam(LogKeys.TIME, duration)
                    .setMerger(TimeCountMerger.INSTANCE)
                    .send();
        }
    }

    /**
     * save into database with given merger implementation
     * @param event
     * @param merger can be null
     */
    static void mergeAndSave(final Stats event, final Merger merger) {
        // Fire-and-forget: the caller returns before the row is written, and the Boolean that
        // EventSaver returns is discarded.
        Single.fromCallable(new EventSaver(event, merger))
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    /**
     * Runs on the io scheduler because each batch makes a blocking network call.
     */
    public static void uploadAll() {
        Single.fromCallable(new UploadLoop())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns the newest rows first, at most MAX_QUERY_ROWS (100) of them; UploadLoop sends each
     * result as one batch.
     */
    static List<Stats> loadRecentEvents() {
        return AppDatabase.getInstance()
                .get()
                .listOfObjects(Stats.class)
                .withQuery(Query.builder()
                        .table("stats")
                        .orderBy("ts DESC")
                        .limit(MAX_QUERY_ROWS)
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Same query as loadRecentEvents, limited to rows whose level matches, such as the click or
     * view level.
     */
    private static List<Stats> loadByLevel(int levelId) {
        return AppDatabase.getInstance()
                .get()
                .listOfObjects(Stats.class)
                .withQuery(Query.builder()
                        .table("stats")
                        .where("level = ?")
                        .whereArgs(new Object[]{levelId})
                        .orderBy("ts DESC")
                        .limit(MAX_QUERY_ROWS)
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Blocks the calling thread until the stats service observable emits and BatchUploader has
     * uploaded and deleted the rows; in RxJava single throws unless exactly one value is emitted.
     */
    static boolean uploadBatch(final List events) {
        return ApiServices.getStatsService()
                .map(new BatchUploader(events))
                .toBlocking()
                .single();
    }

    // generate a simple id
    private static final SimpleDateFormat ID_FORMAT = new SimpleDateFormat("MMddHHmmssSSS", Locale.US);
    private static final Random random = new Random();

    /**
     * Builds a 19-character string: the letter a, thirteen digits of month, day, hour, minute,
     * second and millisecond, then a random number from 0 to 99999 padded to five digits, so 42
     * becomes 00042.
     */
    public static String generateId() {
        return String.format(Locale.US, "a%s%05d", ID_FORMAT.format(new Date()), random.nextInt(100000));
    }

    private static final int MAX_QUERY_ROWS = 100;

    private static final int BATCH_SIZE = 10;
}
