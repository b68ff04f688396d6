/*
 * Stores per-unit learning records in the unit_records table and pushes them to the server.
 * commitUnitRecord stamps a record and saves it. FlaggedRecordsUploader later collects records
 * carrying FLAG_LEARNED, groups them by course, sends each group with updateUserUnits, then saves
 * them back with the flag removed. The counts the server returns are written to the two KvStore
 * keys declared in UserHelper. The other queries and deletes filter by course id, except
 * deleteAllUnitRecords, which logout uses to empty the table.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.api.course.BBFinishInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.api.course.UserUnit;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.UnitRecord;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.orhanobut.logger.Logger;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;

import rx.Single;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 单元学习记录：本地保存、标记、上传
 */
public final class UnitRecordHelper {

    private UnitRecordHelper() {}

    /**
     * Shared query helper: where is raw SQL with ? placeholders, bound in order from args.
     */
    private static Single<List<UnitRecord>> list(String where, Object... args) {
        return AppDatabase.getInstance()
                .get()
                .listOfObjects(UnitRecord.class)
                .withQuery(Query.builder()
                        .table("unit_records")
                        .where(where)
                        .whereArgs(args)
                        .build())
                .prepare()
                .asRxSingle();
    }

    /**
     * The course's records keyed by unit id.
     */
    public static Single<Map<Integer, UnitRecord>> mapUnitRecords(int courseId) {
        return list("course_id = ?", courseId).map(new Func1<List<UnitRecord>, Map<Integer, UnitRecord>>() {
            @Override
            public Map<Integer, UnitRecord> call(List<UnitRecord> records) {
                // If two rows share a unitId, the one that comes later in query order wins.
                Map<Integer, UnitRecord> map = new HashMap<>();
                for (UnitRecord record : records) {
                    map.put(record.unitId, record);
                }
                return map;
            }
        });
    }

    public static Single<Integer> countLearnedUnitRecords(int courseId) {
        // Counts rows whose state is 1; a course with no records gives 0.
        return list("course_id = ? AND state = ?", courseId, 1).map(new Func1<List<UnitRecord>, Integer>() {
            @Override
            public Integer call(List<UnitRecord> records) {
                return records.size();
            }
        });
    }

    /**
     * Saves the record with the time it was learned; a flagged record goes up with the next upload.
     */
    public static Single<PutResult> commitUnitRecord(UnitRecord record) {
        // Runs when the method is called, not when the Single is subscribed, and it changes the
        // caller's own object.
        record.learnedAt = System.currentTimeMillis();
        return AppDatabase.getInstance()
                .put()
                .object(record)
                .prepare()
                .asRxSingle();
    }

    /**
     * Uploads the flagged records course by course and clears their flags; emits how many went up.
     */
    public static Single<Integer> uploadFlaggedRecords() {
        // The upload runs inside map on the emitted client, so its blocking calls run on the
        // thread that getUsersService emits on; toSingle fails unless exactly one client is
        // emitted.
        return ApiServices.getUsersService().map(new FlaggedRecordsUploader()).toSingle();
    }

    public static void uploadFlaggedRecordsAsync() {
        // Fire-and-forget: the count is discarded and a failure is only logged, so the records
        // keep their flags for the next upload.
        uploadFlaggedRecords().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer count) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable, "upload unit records");
            }
        });
    }

    /**
     * Deletes the records of one course.
     */
    public static Single<DeleteResult> deleteUnitRecords(int courseId) {
        return AppDatabase.getInstance()
                .delete()
                .byQuery(DeleteQuery.builder()
                        .table("unit_records")
                        .where("course_id = ?")
                        .whereArgs(new Object[]{courseId})
                        .build())
                .prepare()
                .asRxSingle();
    }

    /**
     * Deletes every record.
     */
    public static Single<DeleteResult> deleteAllUnitRecords() {
        return AppDatabase.getInstance()
                .delete()
                .byQuery(DeleteQuery.builder().table("unit_records").build())
                .prepare()
                .asRxSingle();
    }

    static final class FlaggedRecordsUploader implements Func1<UserRpcClient, Integer> {
        @Override
        public Integer call(UserRpcClient client) {
            try {
                // (flag & ?) > 0 picks records whose FLAG_LEARNED bit is set, whatever other bits
                // they carry.
                List<UnitRecord> records = list("(flag & ?) > 0", UnitRecord.FLAG_LEARNED).toBlocking().value();
                // LinkedHashMap keeps courses in the order their first record appears, so uploads
                // go out in query order.
                Map<Integer, List<UserUnit>> byCourse = new LinkedHashMap<>();
                for (UnitRecord record : records) {
                    List<UserUnit> units = byCourse.get(record.courseId);
                    if (units == null) {
                        units = new ArrayList<>();
                        byCourse.put(record.courseId, units);
                    }
                    units.add(new UserUnit.Builder()
                            .setUnitId(record.unitId)
                            .setLearnedStatus(record.state)
                            .setLearnedAt(record.learnedAt)
                            .build());
                }
                for (Map.Entry<Integer, List<UserUnit>> entry : byCourse.entrySet()) {
                    // Each response overwrites both counters, so after the loop they hold the
                    // values returned for the last course sent.
                    BBFinishInfo finishInfo = client.updateUserUnits(entry.getKey(), entry.getValue());
                    KvStore.putInt(UserHelper.DONE_UNIT_COUNT_KEY, finishInfo.unitsCount).toBlocking().value();
                    KvStore.putInt(UserHelper.FINISH_DAY_COUNT_KEY, finishInfo.daysCount).toBlocking().value();
                }
                // Flags are cleared only after every course has been sent; if any call throws,
                // nothing is saved and every record keeps its flag for a retry.
                for (UnitRecord record : records) {
                    record.removeFlag(UnitRecord.FLAG_LEARNED);
                }
                // With no flagged records the write is skipped and 0 is returned.
                if (!records.isEmpty()) {
                    AppDatabase.getInstance().put().objects(records).prepare().executeAsBlocking();
                }
                return records.size();
            } catch (Throwable throwable) {
                // Wraps checked exceptions as runtime ones, so they reach the Single's onError.
                throw Exceptions.propagate(throwable);
            }
        }
    }
}
