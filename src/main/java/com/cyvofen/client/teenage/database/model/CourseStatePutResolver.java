package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Writes only the state-related columns of "courses".
 */
public class CourseStatePutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((CourseState) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildDeleteQuery((CourseState) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildQuery((CourseState) object);
    }

    @NonNull
    protected InsertQuery buildQuery(@NonNull CourseState object) {
        return InsertQuery.builder().table("courses").build();
    }

    @NonNull
    protected UpdateQuery buildDeleteQuery(@NonNull CourseState object) {
        // Deleting a CourseState removes the whole course row, since both types share id.
        return UpdateQuery.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(object.courseId)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull CourseState object) {
        // Only these three columns are sent, so name, type and the other course columns are not
        // included.
        ContentValues values = new ContentValues(3);

        values.put("added_at", object.addedAt);
        values.put("id", object.courseId);
        values.put("state", object.state);
        return values;
    }
}
