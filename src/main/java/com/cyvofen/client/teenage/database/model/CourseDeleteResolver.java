/*
 * Tells StorIO which row of courses a Course maps to when deleted.
 */
package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class CourseDeleteResolver extends DefaultDeleteResolver<Course> {

    /**
     * The match uses id alone, so no other field of the Course affects which row is removed.
     */
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Course object) {
        // Deletes the course row with this id from "courses".
        return DeleteQuery.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
    }
}
