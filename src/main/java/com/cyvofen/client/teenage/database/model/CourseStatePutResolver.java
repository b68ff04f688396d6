/*
 * Writes a CourseState into the "courses" table it shares with Course. The casting overrides hand
 * the object to the typed builders; a put finds the row by id and writes only added_at, id and
 * state.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CourseStatePutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((CourseState) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((CourseState) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((CourseState) object);
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull CourseState object) {
        // An insert made through here sets only three columns, so the other course columns of the
        // new row take whatever defaults the table defines.
        return InsertQuery.builder().table("courses").build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull CourseState object) {
        // Updates the course row with this id; CourseState shares the row with Course.
        return UpdateQuery.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(object.courseId)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull CourseState object) {
        // On update, columns missing from these values keep their stored contents, which lets a
        // state change leave name, type and the rest of the course intact.
        ContentValues values = new ContentValues(3);

        values.put("added_at", object.addedAt);
        values.put("id", object.courseId);
        values.put("state", object.state);
        return values;
    }
}
