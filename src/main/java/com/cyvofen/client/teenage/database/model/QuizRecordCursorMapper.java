/*
 * Reads a QuizRecord from the current "quiz_records" cursor row, taking all four columns as
 * strings by name, quiz_score and updated_at included, so nothing is converted to a number on
 * read.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class QuizRecordCursorMapper extends DefaultGetResolver {

    @NonNull
    public QuizRecord mapFromCursor(@NonNull Cursor cursor) {
        QuizRecord object = new QuizRecord();
        object.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
        object.quizId = cursor.getString(cursor.getColumnIndex("quiz_id"));
        object.updatedAt = cursor.getString(cursor.getColumnIndex("updated_at"));
        object.score = cursor.getString(cursor.getColumnIndex("quiz_score"));
        return object;
    }
}
