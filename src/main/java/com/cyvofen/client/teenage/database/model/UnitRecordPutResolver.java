/*
 * Writes a UnitRecord into unit_records. The library's DefaultPutResolver uses the update query's
 * where clause to decide between updating the matching row and inserting a new one. The overrides
 * take Object because the class extends the raw resolver type, and each one casts to UnitRecord
 * before delegating to a typed helper. The same ContentValues, holding all five columns, serve
 * both the update and the insert.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class UnitRecordPutResolver extends DefaultPutResolver {

    @Override
    public
    @NonNull
    ContentValues mapToContentValues(@NonNull Object object) {
        // The cast throws ClassCastException for any object that is not a UnitRecord. The type
        // mapping registers this resolver only for UnitRecord.
        return toContentValues((UnitRecord) object);
    }

    @Override
    protected
    @NonNull
    UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((UnitRecord) object);
    }

    @Override
    protected
    @NonNull
    InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((UnitRecord) object);
    }

    protected
    @NonNull
    InsertQuery buildInsertQuery(@NonNull UnitRecord unitRecord) {
        // Only the table is needed. The row's values, including both key columns, come from
        // toContentValues.
        return InsertQuery.builder()
                .table("unit_records")
                .build();
    }

    protected
    @NonNull
    UpdateQuery buildUpdateQuery(@NonNull UnitRecord unitRecord) {
        // Targets the single row with this composite key. The key columns are also in the
        // ContentValues, so an update rewrites them with the same values.
        return UpdateQuery.builder()
                .table("unit_records")
                .where("course_id = ? AND unit_id = ?")
                .whereArgs(unitRecord.courseId, unitRecord.unitId)
                .build();
    }

    public
    @NonNull
    ContentValues toContentValues(@NonNull UnitRecord unitRecord) {
        // The capacity of 5 matches the five columns put below.
        ContentValues contentValues = new ContentValues(5);
        contentValues.put("course_id", unitRecord.courseId);
        contentValues.put("flag", unitRecord.flag);
        contentValues.put("learned_at", unitRecord.learnedAt);
        contentValues.put("state", unitRecord.state);
        contentValues.put("unit_id", unitRecord.unitId);
        return contentValues;
    }
}
