package com.cyvofen.client.teenage.database.model;

import com.g.a.c.c_2;

public class QuizRecordTypeMapping extends c_2<QuizRecord> {

    /**
     * Handlers for QuizRecord. The put and get handlers match on course id and quiz id.
     */
    public QuizRecordTypeMapping() {
        super(new QuizRecordPutResolver(), new QuizRecordCursorMapper(), new QuizRecordGetResolver());
    }
}
