/*
 * Maps QuizRecord objects to StorIO put operations on "quiz_records". The casting overrides
 * forward to the typed builders, and a put finds the existing row by its course and quiz pair and
 * writes all four columns. Saving a new score for the same pair therefore replaces the old one
 * instead of adding a row.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Writes quiz_records rows. Update matches course_id and quiz_id together.
 */
public class QuizRecordPutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((QuizRecord) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((QuizRecord) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((QuizRecord) object);
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull QuizRecord object) {
        return InsertQuery.builder().table("quiz_records").build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull QuizRecord object) {
        // Arguments bind in placeholder order: course id first, then quiz id.
        return UpdateQuery.builder()
                .table("quiz_records")
                .where("course_id = ? AND quiz_id = ?")
                .whereArgs(object.courseId, object.quizId)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull QuizRecord object) {
        // Capacity 4 fits the four columns; both key columns are written too, so an insert carries
        // the full key.
        ContentValues values = new ContentValues(4);

        values.put("course_id", object.courseId);
        values.put("quiz_id", object.quizId);
        values.put("updated_at", object.updatedAt);
        values.put("quiz_score", object.score);

        return values;
    }
}
