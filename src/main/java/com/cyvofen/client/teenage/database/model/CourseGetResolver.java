package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class CourseGetResolver extends DefaultDeleteResolver<Course> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Course object) {
        // Looks a course up by its id in "courses".
        return DeleteQuery.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
    }
}
