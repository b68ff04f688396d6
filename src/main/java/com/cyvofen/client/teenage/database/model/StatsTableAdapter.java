/*
 * Turns a Stats into the StorIO put queries for the stats table. The three overrides accept any
 * object and cast it to Stats, so another type fails with ClassCastException. Each then delegates
 * to a typed builder. Updates match on id, inserts name only the table, and both take the same
 * five columns from toContentValues.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Put resolver mapping {@link Stats} rows of the "stats" table.
 */
public class StatsTableAdapter extends DefaultPutResolver {

    @Override
    @NonNull
    public ContentValues mapToContentValues(@NonNull Object entity) {
        return toContentValues((Stats) entity);
    }

    @Override
    @NonNull
    protected UpdateQuery mapToUpdateQuery(@NonNull Object entity) {
        return buildUpdateQuery((Stats) entity);
    }

    @Override
    @NonNull
    protected InsertQuery mapToInsertQuery(@NonNull Object entity) {
        return buildInsertQuery((Stats) entity);
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull Stats entity) {
        return UpdateQuery.builder().table("stats").where("id = ?").whereArgs(entity.id).build();
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull Stats entity) {
        return InsertQuery.builder().table("stats").build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Stats entity) {
        // timestamp is stored under the ts column; id is written too, so an inserted row carries
        // the key that updates match on.
        ContentValues cv = new ContentValues(5);
        cv.put("level", entity.level);
        cv.put("id", entity.id);
        cv.put("tag", entity.tag);
        cv.put("content", entity.content);
        cv.put("ts", entity.timestamp);
        return cv;
    }

}
