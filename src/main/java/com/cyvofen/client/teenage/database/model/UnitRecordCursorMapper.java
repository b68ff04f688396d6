/*
 * Turns one row of unit_records into a UnitRecord by reading all five columns by name. It is the
 * get side of UnitRecordTypeMapping.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class UnitRecordCursorMapper extends DefaultGetResolver {

    /**
     * Columns are found by name, so their order in the cursor is irrelevant. All five columns must
     * be in the projection. learned_at is read as a long to match the field.
     */
    public
    @NonNull
    UnitRecord mapFromCursor(@NonNull
                             Cursor cursor) {
        UnitRecord unitRecord = new UnitRecord();
        unitRecord.courseId = cursor.getInt(cursor.getColumnIndex("course_id"));
        unitRecord.flag = cursor.getInt(cursor.getColumnIndex("flag"));
        unitRecord.learnedAt = cursor.getLong(cursor.getColumnIndex("learned_at"));
        unitRecord.state = cursor.getInt(cursor.getColumnIndex("state"));
        unitRecord.unitId = cursor.getInt(cursor.getColumnIndex("unit_id"));
        return unitRecord;
    }
}
