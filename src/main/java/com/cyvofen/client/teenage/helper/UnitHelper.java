/*
 * Reads and clears the units table for one course through StorIO. loadUnits queries the stored
 * rows and hands them to UnitListLoader, which per its contract fetches from the server when none
 * are stored. listUnits wraps that same Single as an Observable. getUnit looks up one row by
 * course and unit id. deleteUnits returns a prepared, unexecuted delete that the caller runs.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Unit;
import com.pushtorefresh.storio.sqlite.operations.delete.PreparedDeleteByQuery;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * 课程单元：本地读取，本地没有时从服务器拉取
 */
public final class UnitHelper {

    private UnitHelper() {}

    /**
     * The course's units in stored order, fetched from the server first when none are stored.
     */
    public static Single<List<Unit>> loadUnits(int courseId) {
        // subscribeOn(io) comes last, so both the query and UnitListLoader run on an io thread;
        // the caller chooses where results are observed.
        return AppDatabase.getInstance()
                .get()
                .listOfObjects(Unit.class)
                .withQuery(Query.builder()
                        .table("units")
                        .where("course_id = ?")
                        .whereArgs(new Object[]{courseId})
                        .build())
                .prepare()
                .asRxSingle()
                .map(new UnitListLoader(courseId))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<List<Unit>> listUnits(int courseId) {
        return loadUnits(courseId).toObservable();
    }

    /**
     * Both ids must match, so a unit id is looked up only within its own course.
     */
    public static Single<Unit> getUnit(int courseId, int unitId) {
        return AppDatabase.getInstance()
                .get()
                .object(Unit.class)
                .withQuery(Query.builder()
                        .table("units")
                        .where("course_id = ? AND unit_id = ?")
                        .whereArgs(new Object[]{courseId, unitId})
                        .build())
                .prepare()
                .asRxSingle();
    }

    /**
     * Clears the course's stored units, so a fresh fetch adds no duplicates; run it with
     * executeAsBlocking().
     */
    public static PreparedDeleteByQuery deleteUnits(int courseId) {
        return AppDatabase.getInstance()
                .delete()
                .byQuery(DeleteQuery.builder()
                        .table("units")
                        .where("course_id = ?")
                        .whereArgs(new Object[]{courseId})
                        .build())
                .prepare();
    }
}
