package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

public class UnitRecordPutResolver extends com.g.a.c.c.d.a_2 {

    @Override
    public
    @NonNull
    ContentValues a(@NonNull Object object) {
        // The object must be a UnitRecord; anything else throws ClassCastException.
        return toContentValues((UnitRecord) object);
    }

    @Override
    protected
    @NonNull
    com.g.a.c.d.i b(@NonNull Object object) {
        return buildUpdateQuery((UnitRecord) object);
    }

    @Override
    protected
    @NonNull
    com.g.a.c.d.c_2 c(@NonNull Object object) {
        return buildInsertQuery((UnitRecord) object);
    }

    /**
     * Only the table is named here; the row values come from toContentValues.
     */
    protected
    @NonNull
    com.g.a.c.d.c_2 buildInsertQuery(@NonNull UnitRecord unitRecord) {
        return com.g.a.c.d.c_2.d()
                .a("unit_records")
                .a();
    }

    protected
    @NonNull
    com.g.a.c.d.i buildUpdateQuery(@NonNull UnitRecord unitRecord) {
        // Matches on the course_id and unit_id pair. toContentValues also includes both columns,
        // so an update rewrites them with the same values.
        return com.g.a.c.d.i.e()
                .a("unit_records")
                .b("course_id = ? AND unit_id = ?")
                .a(unitRecord.courseId, unitRecord.unitId)
                .a();
    }

    public
    @NonNull
    ContentValues toContentValues(@NonNull UnitRecord unitRecord) {
        // Capacity 5 matches the five columns put below.
        ContentValues contentValues = new ContentValues(5);
        contentValues.put("course_id", unitRecord.courseId);
        contentValues.put("flag", unitRecord.flag);
        contentValues.put("learned_at", unitRecord.learnedAt);
        contentValues.put("state", unitRecord.state);
        contentValues.put("unit_id", unitRecord.unitId);
        return contentValues;
    }
}
