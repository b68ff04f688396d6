/*
 * Builds the StorIO delete for a quiz record, keyed by the pair of course and quiz ids in
 * quiz_records.
 */
package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class QuizRecordDeleteResolver extends DefaultDeleteResolver<QuizRecord> {

    /**
     * Both conditions must hold, so a record with the same quiz id in another course is left
     * untouched.
     */
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull QuizRecord object) {
        // Both ids are bound as strings, in placeholder order: course_id, then quiz_id.
        return DeleteQuery.builder()
                .table("quiz_records")
                .where("course_id = ? AND quiz_id = ?")
                .whereArgs(object.courseId, object.quizId)
                .build();
    }
}
