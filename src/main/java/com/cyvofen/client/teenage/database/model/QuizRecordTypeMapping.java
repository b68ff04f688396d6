package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class QuizRecordTypeMapping extends SQLiteTypeMapping<QuizRecord> {

    /**
     * Handlers for QuizRecord. The put (update) and delete handlers match on course id and quiz id.
     */
    public QuizRecordTypeMapping() {
        super(new QuizRecordPutResolver(), new QuizRecordCursorMapper(), new QuizRecordDeleteResolver());
    }
}
