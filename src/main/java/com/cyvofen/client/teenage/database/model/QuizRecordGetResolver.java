package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.a_2;

public class QuizRecordGetResolver extends a_2<QuizRecord> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull QuizRecord object) {
        // Both ids are bound as strings, in placeholder order: course_id, then quiz_id.
        return com.g.a.c.d.a_2.e()
                .a("quiz_records")
                .b("course_id = ? AND quiz_id = ?")
                .a(object.courseId, object.quizId)
                .a();
    }
}
