package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.z;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes quiz_records rows. Delete matches course_id and quiz_id together.
 */
public class QuizRecordPutResolver extends a_2 {

    @z
    @Override
    public ContentValues a(@z Object object) {
        return toContentValues((QuizRecord) object);
    }

    @z
    @Override
    protected i b(@z Object object) {
        return buildDeleteQuery((QuizRecord) object);
    }

    @z
    @Override
    protected c_2 c(@z Object object) {
        return buildQuery((QuizRecord) object);
    }

    @z
    protected c_2 buildQuery(@z QuizRecord object) {
        return c_2.d().a("quiz_records").a();
    }

    @z
    protected i buildDeleteQuery(@z QuizRecord object) {
        return i.e()
                .a("quiz_records")
                .b("course_id = ? AND quiz_id = ?")
                .a(object.courseId, object.quizId)
                .a();
    }

    @z
    public ContentValues toContentValues(@z QuizRecord object) {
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
