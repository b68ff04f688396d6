/*
 * Turns a Unit into StorIO put operations on the "units" table. The casting overrides hand the
 * object to the typed builders, and a put matches the existing row by course id and unit id
 * together. It writes ten columns covering the unit's name and image, its quiz file details and
 * its lecture file details.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class UnitPutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((Unit) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((Unit) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((Unit) object);
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull Unit object) {
        // Only the table is named; the ten columns come from toContentValues.
        return InsertQuery.builder().table("units").build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull Unit object) {
        // Course id binds the first placeholder and unit id the second, so the same unit id under
        // two courses stays as two separate rows.
        return UpdateQuery.builder()
                .table("units")
                .where("course_id = ? AND unit_id = ?")
                .whereArgs(object.courseId, object.unitId)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Unit object) {
        // Capacity 10 equals the number of puts below, both key columns included.
        ContentValues values = new ContentValues(10);

        values.put("course_id", object.courseId);
        values.put("quiz_path", object.quizPath);
        values.put("head_img", object.headImg);
        values.put("name", object.name);
        values.put("quiz_type", object.quizType);
        values.put("quiz_md5", object.quizMd5);
        values.put("lecture_path", object.lecturePath);
        values.put("lecture_duration", object.lectureDuration);
        values.put("lecture_md5", object.lectureMd5);
        values.put("unit_id", object.unitId);

        return values;
    }
}
