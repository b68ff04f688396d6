/*
 * One quiz result per course and quiz in "quiz_records", where course_id and quiz_id together form
 * the key and every field, score and timestamp included, is kept as a string.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "quiz_records")
// NOTE every field here is stored as string
public class QuizRecord {
    @StorIOSQLiteColumn(name = "course_id", key = true)
    public String courseId;

    @StorIOSQLiteColumn(name = "quiz_id", key = true)
    public String quizId;

    @StorIOSQLiteColumn(name = "updated_at")
    public String updatedAt;

    @StorIOSQLiteColumn(name = "quiz_score")
    public String score;

    @Override
    public String toString() {
        // Prints all four fields in quotes, so an empty string shows as '' and a null as 'null'.
        return "QuizRecord{" +
                "courseId='" + courseId + '\'' +
                ", quizId='" + quizId + '\'' +
                ", score='" + score + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
