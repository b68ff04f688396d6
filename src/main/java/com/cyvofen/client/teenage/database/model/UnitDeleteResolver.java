/*
 * Builds the delete statement for a Unit, matching its row by both parts of the composite key.
 */
package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class UnitDeleteResolver extends DefaultDeleteResolver<Unit> {

    @Override
    protected
    @NonNull
    DeleteQuery mapToDeleteQuery(@NonNull Unit unit) {
        // Both course_id and unit_id are bound as arguments. A unit id that is reused across
        // courses therefore deletes only the row of this course.
        return DeleteQuery.builder()
                .table("units")
                .where("course_id = ? AND unit_id = ?")
                .whereArgs(unit.courseId, unit.unitId)
                .build();
    }
}
