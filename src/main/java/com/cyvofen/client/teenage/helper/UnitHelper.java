package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Unit;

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
        return AppDatabase.getInstance()
                .b()
                .a(Unit.class)
                .a(com.g.a.c.d.e_2.k()
                        .a("units")
                        .b("course_id = ?")
                        .a(new Object[]{courseId})
                        .a())
                .a()
                .d()
                .map(new UnitListLoader(courseId))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<List<Unit>> listUnits(int courseId) {
        return loadUnits(courseId).toObservable();
    }

    public static Single<Unit> getUnit(int courseId, int unitId) {
        return AppDatabase.getInstance()
                .b()
                .b(Unit.class)
                .a(com.g.a.c.d.e_2.k()
                        .a("units")
                        .b("course_id = ? AND unit_id = ?")
                        .a(new Object[]{courseId, unitId})
                        .a())
                .a()
                .d();
    }

    /**
     * Clears the course's stored units, so a fresh fetch adds no duplicates; run it with f().
     */
    public static com.g.a.c.d_2.DeleteByQuery countUnits(int courseId) {
        return AppDatabase.getInstance()
                .d()
                .a(com.g.a.c.d.a_2.e()
                        .a("units")
                        .b("course_id = ?")
                        .a(new Object[]{courseId})
                        .a())
                .a();
    }
}
