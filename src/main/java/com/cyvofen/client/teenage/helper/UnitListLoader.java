/*
 * Fills an empty unit cache for one course. When the database read returns no units, it clears
 * that course's rows, fetches the list from the server through UnitListFetcher, stores it and
 * returns it. A non-empty list passes through untouched. Every step blocks the calling thread.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Unit;
import com.cyvofen.client.teenage.rpc.ApiServices;

import java.util.List;

import rx.functions.Func1;

/**
 * 自动加载的 Loader：用于加载单元列表
 */
final class UnitListLoader implements Func1<List<Unit>, List<Unit>> {

    final int courseId;

    UnitListLoader(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public List<Unit> call(List<Unit> units) {
        // A null list is treated like an empty one and triggers the fetch.
        if (units == null || units.size() == 0) {
            // Removes any rows for this course before the fresh list is written.
            UnitHelper.deleteUnits(courseId).executeAsBlocking();

            // single() throws if the users service emits no client or more than one.
            units = ApiServices.getUsersService()
                    .map(new UnitListFetcher(this))
                    .toBlocking()
                    .single();

            AppDatabase.getInstance()
                    .put()
                    .objects(units)
                    .prepare()
                    .executeAsBlocking();
        }

        return units;
    }
}
