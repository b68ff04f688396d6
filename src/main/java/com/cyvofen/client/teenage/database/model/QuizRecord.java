package com.cyvofen.client.teenage.database.model;

import com.g.a.c.a.a_2;
import com.g.a.c.a.b_2;

/**
 * A record is identified by course_id and quiz_id together.
 */
@b_2(a = "quiz_records")
// NOTE every field here is stored as string
public class QuizRecord {
    @a_2(a = "course_id", b = true)
    public String courseId;

    @a_2(a = "quiz_id", b = true)
    public String quizId;

    @a_2(a = "updated_at")
    public String updatedAt;

    /**
     * The score field maps to the column quiz_score, not "score".
     */
    @a_2(a = "quiz_score")
    public String score;

    @Override
    public String toString() {
        return "QuizRecord{" +
                "courseId='" + courseId + '\'' +
                ", quizId='" + quizId + '\'' +
                ", score='" + score + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
