package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes quiz_records rows. Delete matches course_id and quiz_id together.
 */
public class QuizRecordPutResolver extends a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        return toContentValues((QuizRecord) object);
    }

    @NonNull
    @Override
    protected i b(@NonNull Object object) {
        return buildDeleteQuery((QuizRecord) object);
    }

    @NonNull
    @Override
    protected c_2 c(@NonNull Object object) {
        return buildQuery((QuizRecord) object);
    }

    @NonNull
    protected c_2 buildQuery(@NonNull QuizRecord object) {
        return c_2.d().a("quiz_records").a();
    }

    @NonNull
    protected i buildDeleteQuery(@NonNull QuizRecord object) {
        return i.e()
                .a("quiz_records")
                .b("course_id = ? AND quiz_id = ?")
                .a(object.courseId, object.quizId)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull QuizRecord object) {
        // Capacity 4 matches the columns below. score is stored as quiz_score, and every value is
        // a string.
        ContentValues values = new ContentValues(4);

        values.put("course_id", object.courseId);
        values.put("quiz_id", object.quizId);
        values.put("updated_at", object.updatedAt);
        values.put("quiz_score", object.score);

        return values;
    }
}
