/*
 * Deletes the "courses" row whose id equals the CourseState's courseId; because CourseState shares
 * that table with Course, the whole course row goes, not just its state.
 */
package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class CourseStateDeleteResolver extends DefaultDeleteResolver<CourseState> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull CourseState object) {
        return DeleteQuery.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(object.courseId)
                .build();
    }
}
