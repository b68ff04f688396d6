/*
 * Builds the delete statement for a UnitRecord, matching the row by course id and unit id
 * together.
 */
package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class UnitRecordDeleteResolver extends DefaultDeleteResolver<UnitRecord> {

    @Override
    protected
    @NonNull
    DeleteQuery mapToDeleteQuery(@NonNull UnitRecord unitRecord) {
        // Uses the same where clause as UnitRecordPutResolver's update query, so put and delete
        // target the same row.
        return DeleteQuery.builder()
                .table("unit_records")
                .where("course_id = ? AND unit_id = ?")
                .whereArgs(unitRecord.courseId, unitRecord.unitId)
                .build();
    }
}
